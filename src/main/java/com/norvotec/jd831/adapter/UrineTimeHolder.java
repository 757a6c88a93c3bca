/*
 * Shows the next urine-test period as a header row from the extra data of a paged result. The
 * framework inflates item_time_child_top through getLayout and create, and initView caches the two
 * text views. onBindData chooses the title and the range by whether a start time is present.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;

/**
 * 尿检时间holder
 */
public class UrineTimeHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_time_child_top;
    }

    public class ViewHolder extends XViewHolder<XResultPageData.ExtraBean> {

        private TextView mTvTimeTitle;
        private TextView mTvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvTimeTitle = view.findViewById(R.id.tv_time_title);
            mTvTime = view.findViewById(R.id.tv_time);
        }

        @Override
        protected void onBindData(XResultPageData.ExtraBean data) {
            // An empty start time means there is no period: the title says so and mTvTime is
            // cleared.
            if(!TextUtils.isEmpty(data.getStartTime())){
                mTvTimeTitle.setText("下次尿检周期：");
                // The end time is not checked, so the start time alone decides which branch runs.
                mTvTime.setText(data.getStartTime()+" 至 "+data.getEndTime());
            }else{
                mTvTimeTitle.setText("当前无检测周期：");
                mTvTime.setText("");
            }
        }
    }

}
