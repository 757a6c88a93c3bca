/*
 * Supplies the row layout and view holder for a list of place tasks. The framework takes the
 * layout from getLayout and a holder from create. The holder finds its five text views once in
 * initView, and each onBindData call fills those same views from a PlaceTaskListEntity.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.utils.StrUtils;

public class TaskPlaceListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_plcae_list;
    }

    public class ViewHolder extends XViewHolder<PlaceTaskListEntity> {

        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;
        private TextView mTvEndTime;
        private TextView tvTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvName = view.findViewById(R.id.tv_name);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mTvEndTime = view.findViewById(R.id.tv_end_time);
            tvTag = view.findViewById(R.id.tv_tag);
        }

        @Override
        protected void onBindData(PlaceTaskListEntity entity) {
            mTvTitle.setText(entity.getCsmc());
            // When the address from getCsdz has no usable value, StrUtils.getDev puts "无" in its
            // place.
            mTvName.setText(StrUtils.getDev(entity.getCsdz(), "无"));
            mTvKsTime.setText("场所类型：　" + entity.getCslxLxmc());
            // The end time decides what is shown. With an end time the row reads "start-end".
            // Without one it shows a single dash, even if a start time exists.
            if(!TextUtils.isEmpty(entity.getRwjssj())) {
                mTvEndTime.setText(entity.getRwkssj() + "-" + entity.getRwjssj());
            }else{
                mTvEndTime.setText("-");
            }
            // The tag is hidden only when getSflhpc is 0, and any other value shows it. Both
            // branches set the visibility, so a recycled row never keeps an earlier row's state.
            if(entity.getSflhpc()==0){
                tvTag.setVisibility(View.GONE);
            }else{
                tvTag.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(v -> {
                Bundle bundle=new Bundle();
                bundle.putSerializable("task",entity);
            });
        }
    }

}
