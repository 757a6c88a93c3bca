/*
 * Binds the fixed "关爱助手" entry at the top of a message list, using the item_msg_znzs_top_list
 * layout. The bound string is ignored. The row shows today's date, a fixed avatar and the
 * assistant name, and a tap opens DrugCareAssistActivity with no extras. The info and count views
 * are looked up but not written here, so they show the layout's contents.
 */
package com.norvotec.jd831.adapter.drug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.drug.daiban.DrugCareAssistActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class MsgCareTopHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_msg_znzs_top_list;
    }

    public class ViewHolder extends XViewHolder<String> {

        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvNum;

        public ViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mIvHead = view.findViewById(R.id.iv_head);
            mTvName = view.findViewById(R.id.tv_name);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvNum = view.findViewById(R.id.tv_num);
        }

        @Override
        protected void onBindData(String str) {
            // The date is the device's current day at bind time, formatted yyyy-MM-dd, not a time
            // stored with any message. A row bound before midnight keeps the old date until it is
            // bound again.
            mTvTime.setText(XDateUtil.getCurrentDate("yyyy-MM-dd"));
            mIvHead.setImageResource(R.mipmap.ic_care_assist);
            mTvName.setText("关爱助手");

            // No bundle is passed, so the opened screen gets nothing from this row.
            itemView.setOnClickListener(v -> {
                XIntentUtil.redirectToNextActivity(MsgCareTopHolder.this.mContext, DrugCareAssistActivity.class);
            });
        }
    }
}
