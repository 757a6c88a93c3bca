/*
 * Supplies the fixed "notices and questionnaires" entry of a message list, using the same row
 * layout as the system-message entry. Its ViewHolder caches the views in initView, then onBindData
 * sets a constant icon and title, picks a status line from the bean and makes a tap on the row
 * open WenJTzListActivity.
 */
package com.norvotec.jd831.adapter.drug;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WjTzHomeBean;
import com.norvotec.jd831.ui.drug.wenjuan.WenJTzListActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class MsgWenJuanTopHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_msg_znzs_top_list;
    }

    public class ViewHolder extends XViewHolder<WjTzHomeBean> {
        private RoundedImageView mIvHead;
        private TextView mTvName, mTvTime, mTvInfo, mTvNum;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initView(View view) {
            mIvHead = (RoundedImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvInfo = (TextView) view.findViewById(R.id.tv_info);
            mTvNum = (TextView) view.findViewById(R.id.tv_num);
        }

        @Override
        protected void onBindData(WjTzHomeBean bean) {
            mIvHead.setImageResource(R.mipmap.ic_wenjian);
            // Only a value of 0 from getSfHd() gives the pending prompt; every other value,
            // negative ones included, shows the all-done line.
            if (bean.getSfHd() == 0) {
                mTvInfo.setText("您有未阅读通知或未填写的问卷");
            } else {
                mTvInfo.setText("所有的通知和问卷都已完成/填报");
            }
            mTvName.setText("通知和问卷");
            itemView.setOnClickListener((view) -> {
                XIntentUtil.redirectToNextActivity(mContext, WenJTzListActivity.class);
            });
        }
    }
}
