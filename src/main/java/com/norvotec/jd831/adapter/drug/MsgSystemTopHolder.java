/*
 * Supplies the fixed "system messages" entry of a message list: the holder type names its row
 * layout, and its ViewHolder caches the row's views in initView and fills them in onBindData from
 * a ZiDianEntity. The title and icon are constant; only the time, notice text and unread badge
 * come from the entity, and a tap on the row opens SystemMsgActivity.
 */
package com.norvotec.jd831.adapter.drug;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.ui.SystemMsgActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class MsgSystemTopHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_msg_znzs_top_list;
    }

    public class ViewHolder extends XViewHolder<ZiDianEntity> {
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
        protected void onBindData(ZiDianEntity entity) {
            mIvHead.setImageResource(R.mipmap.ic_system_msg);
            mTvName.setText("系统消息");
            // A missing time falls back to today's date formatted yyyy-MM-dd, so the time field is
            // never left empty.
            if (!TextUtils.isEmpty(entity.getTime())) {
                mTvTime.setText(entity.getTime());
            } else {
                mTvTime.setText(XDateUtil.getCurrentDate("yyyy-MM-dd"));
            }
            mTvInfo.setText(entity.getNotice());
            // The badge shows the unread count only when it is above zero; zero or a negative
            // count hides it.
            if (entity.getUnReadCount() > 0) {
                mTvNum.setText(entity.getUnReadCount() + "");
                mTvNum.setVisibility(View.VISIBLE);
            } else {
                mTvNum.setVisibility(View.GONE);
            }
            itemView.setOnClickListener((view) -> {
                XIntentUtil.redirectToNextActivity(mContext, SystemMsgActivity.class);
            });
        }
    }
}
