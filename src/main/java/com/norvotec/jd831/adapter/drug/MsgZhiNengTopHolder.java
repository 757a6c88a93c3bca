/*
 * Binds the smart-assistant entry at the top of a message list, using the shared
 * item_msg_znzs_top_list layout. The bound string is ignored. Only the date view is written, with
 * today's date in yyyy-MM-dd form. The avatar, name, info and count keep the layout's own
 * contents. A tap opens DrugSmartAssistActivity with no extras.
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
import com.norvotec.jd831.ui.drug.daiban.DrugSmartAssistActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class MsgZhiNengTopHolder extends IViewHolder {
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
            // This is the only view this holder changes, so the other top-list views look as the
            // layout defines them.
            mTvTime.setText(XDateUtil.getCurrentDate("yyyy-MM-dd"));

            // The listener is set again on each bind and always opens the same screen, whatever
            // the row's data.
            itemView.setOnClickListener(v -> {
                XIntentUtil.redirectToNextActivity(MsgZhiNengTopHolder.this.mContext, DrugSmartAssistActivity.class);
            });
        }
    }
}
