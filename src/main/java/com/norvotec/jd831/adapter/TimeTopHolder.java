/*
 * Renders a header row from the extra data carried with a paged result. The framework inflates the
 * row through getLayout and create, and initView caches the two text views. On every bind,
 * onBindData splits a notice text into a title and shows the start-to-end range.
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
 * 时间头部holder
 */
public class TimeTopHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_time_top;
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
            // The title is the part of the notice before the first colon. With an ASCII colon it
            // is shown without the colon. With a full-width colon the colon is added back, so
            // "周期：xx" shows "周期：". A notice with neither colon leaves the title as it was.
            if(!TextUtils.isEmpty(data.getNotice())){
                if(data.getNotice().contains(":")) {
                    String[] notice = data.getNotice().split(":");
                    if (notice != null) {
                        mTvTimeTitle.setText(notice[0]);
                    }
                }else if(data.getNotice().contains("：")) {
                    String[] notice = data.getNotice().split("：");
                    if (notice != null) {
                        mTvTimeTitle.setText(notice[0]+"：");
                    }
                }
            }
            // The range is written only when the start time is non-empty. Otherwise mTvTime is
            // cleared.
            if(!TextUtils.isEmpty(data.getStartTime())){
                mTvTime.setText(data.getStartTime()+" 至 "+data.getEndTime());
            }else{
                mTvTime.setText("");
            }
        }
    }

}
