/*
 * Binds one leave-request row of a RecyclerView list. The status becomes the title, the start and
 * end values form a time range, the region names are joined into one line, and StrUtils sets the
 * approval tag image. IViewHolder supplies the layout and builds the inner ViewHolder. That
 * holder's initView finds the views once, and its onBindData fills them for each item. Tapping a
 * row opens LeaveInfoActivity with the record's bh as "id" and xyrbh as "pid".
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class LeaveListHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_leave_list;
    }

    public class ViewHolder extends XViewHolder<LeaveListEntity> {
        private TextView mTvTitle, mTvTime, mTvInfo, mTvPeople;
        private ImageView mIvSpTag;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvPeople = view.findViewById(R.id.tv_people);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);
        }

        @Override
        protected void onBindData(LeaveListEntity data) {
            // When the status or its name is missing, the title is cleared and shown in dark grey.
            if (data.getZt() == null || TextUtils.isEmpty(data.getZt().getName())) {
                mTvTitle.setText("");
                mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));

            } else {
                // Only status code "2" gets the fixed suffix after its name and the #FF9315
                // colour. Every other code shows the bare name in the same dark grey as the empty
                // case, so a recycled row never keeps the highlight colour.
                if (data.getZt().getCode().equals("2")) {
                    mTvTitle.setText(data.getZt().getName() + "(同意请假)");
                    mTvTitle.setTextColor(Color.parseColor("#FF9315"));
                } else {
                    mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                    mTvTitle.setText(data.getZt().getName());
                }
            }
            mTvTime.setText(data.getKssj() + " 至 " + data.getJssj());
            mTvInfo.setText(data.getSqsj());
            // The four region names are joined in a fixed order with no separator between them.
            mTvPeople.setText(data.getShengQhmc()+data.getShiQhmc() + data.getQuQhmc() + data.getXzQhmc());
            StrUtils.showSpStatusTag(data.getApproval(), mIvSpTag);
            // The listener is replaced on every bind, so the lambda captures the item now shown
            // and not the one a recycled view held before. Both ids are turned into strings by
            // concatenation before they go into the Bundle.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getBh() + "");
                bundle.putString("pid", data.getXyrbh() + "");
                XIntentUtil.redirectToNextActivity(mContext, LeaveInfoActivity.class, bundle);
            });
        }
    }
}
