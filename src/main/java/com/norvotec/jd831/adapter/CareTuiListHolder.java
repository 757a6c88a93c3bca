/*
 * Binds one CareTuiListEntity into item_care_tui_list through the IViewHolder/XViewHolder pair.
 * create makes the inner ViewHolder, and initView looks up the name, info and time views once.
 * onBindData fills them from xm, the help type's name and tjsj.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.ui.works.care.CareInfoActivity;

/**
 * A person's care recommendations as one row (name, help type, time); a tap opens CareInfoActivity with the
 * person's xyrbh as bh.
 */
public class CareTuiListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        // Same layout as CareOnePeoCeListHolder, so both holders depend on the same view ids.
        return R.layout.item_care_tui_list;
    }

    public class ViewHolder extends XViewHolder<CareTuiListEntity> {

        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mTvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvTime = view.findViewById(R.id.tv_time);
        }

        @Override
        protected void onBindData(CareTuiListEntity entity) {
            mTvName.setText(entity.getXm());
            // A null help type leaves the info line empty rather than failing on getName.
            mTvInfo.setText(entity.getBfLx() == null ? "" : entity.getBfLx().getName());
            mTvTime.setText(entity.getTjsj());
            // Set anew on every bind so the single "bh" extra always holds the bound entity's
            // xyrbh, even in a recycled row.
            itemView.setOnClickListener(v ->
                    XIntentUtil.redirectToNextActivity(CareTuiListHolder.this.mContext, CareInfoActivity.class, "bh", entity.getXyrbh()));
        }
    }
}
