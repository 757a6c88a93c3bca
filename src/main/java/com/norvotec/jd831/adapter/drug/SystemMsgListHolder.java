/*
 * Shows one system notice as a row in the shared chat-item layout and hides that layout's other
 * variants. A tap on the notice block opens a detail screen, chosen from the first value in the
 * entry's notice-type list. The outer class supplies the layout id and wraps each inflated view in
 * the inner ViewHolder. That holder finds its views in initView and refills them for each entry in
 * onBindData. Navigation uses the outer holder's mContext.
 */
package com.norvotec.jd831.adapter.drug;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;
import com.norvotec.jd831.ui.drug.daiban.DrugDbTaskListActivity;
import com.norvotec.jd831.ui.drug.talk.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.drug.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.drug.talk.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyInfoActivity;

public class SystemMsgListHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        // The same chat layout holds left and right bubbles, a plain block (lin_sg), a system
        // block (lin_xt) and a to-do block (lin_db); this holder shows just the left bubble with
        // the system block.
        return R.layout.item_message_chat;
    }


    /**
     * Holds references to every view in the chat layout, including the to-do counters, even though
     * onBindData only shows the system-notice parts.
     */
    public class ViewHolder extends XViewHolder<ZhiNengCodeEntity> {
        TextView leftName;
        TextView leftContent;
        LinearLayout leftBubble;
        TextView leftTitle;
        LinearLayout rightBubble;
        LinearLayout linSg;
        LinearLayout linXt;

        TextView mTvLxr;
        TextView mTvLxdh;
        TextView mTvDanwei;
        private View viewLine;

        //待办
        LinearLayout linDb;
        TextView tvDbTitle;
        TextView mTvDwc;
        LinearLayout mBtDaiFin;

        TextView mTvYq;
        LinearLayout mBtYuqi;

        TextView mTvSpTh;
        LinearLayout mBtSpTh;

        TextView mTvSpIng;
        LinearLayout mBtSping;

        TextView tvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            leftName = (TextView) view.findViewById(R.id.left_name);
            leftContent = (TextView) view.findViewById(R.id.left_content);
            leftBubble = (LinearLayout) view.findViewById(R.id.left_bubble);
            leftTitle = (TextView) view.findViewById(R.id.left_title);
            rightBubble = (LinearLayout) view.findViewById(R.id.right_bubble);
            linSg = (LinearLayout) view.findViewById(R.id.lin_sg);
            linXt = (LinearLayout) view.findViewById(R.id.lin_xt);
            mTvLxr = (TextView) view.findViewById(R.id.tv_lxr);
            mTvLxdh = (TextView) view.findViewById(R.id.tv_lxdh);
            mTvDanwei = (TextView) view.findViewById(R.id.tv_danwei);
            viewLine = view.findViewById(R.id.view_line);

            linDb = (LinearLayout) view.findViewById(R.id.lin_db);
            tvDbTitle = (TextView) view.findViewById(R.id.tv_db_title);
            mTvDwc = (TextView) view.findViewById(R.id.tv_dwc);
            mBtDaiFin = (LinearLayout) view.findViewById(R.id.bt_dai_fin);
            mTvYq = (TextView) view.findViewById(R.id.tv_yq);
            mBtYuqi = (LinearLayout) view.findViewById(R.id.bt_yuqi);

            mTvSpTh = (TextView) view.findViewById(R.id.tv_sp_th);
            mBtSpTh = (LinearLayout) view.findViewById(R.id.bt_sp_th);
            mTvSpIng = (TextView) view.findViewById(R.id.tv_sp_ing);
            mBtSping = (LinearLayout) view.findViewById(R.id.bt_sping);

            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }

        @Override
        protected void onBindData(final ZhiNengCodeEntity dto) {
            // An entry without a time shows the device's current time in the yyyy-MM-dd HH:mm:ss
            // format, so the label is set again on every bind.
            if (!android.text.TextUtils.isEmpty(dto.getTime())) {
                tvTime.setText(dto.getTime());
            } else {
                tvTime.setText(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            }
            // Every visibility, gravity and style is set again on each bind, so a recycled view
            // ends up in the system-notice state whatever it showed before.
            leftName.setVisibility(View.GONE);
            leftTitle.setGravity(Gravity.LEFT);
            leftTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            leftContent.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            rightBubble.setVisibility(View.GONE);
            leftBubble.setVisibility(View.VISIBLE);
            linDb.setVisibility(View.GONE);

            leftTitle.setText("系统消息");
            leftContent.setTextColor(Color.parseColor("#333333"));
            leftContent.setGravity(Gravity.LEFT);
            linSg.setVisibility(View.GONE);
            linXt.setVisibility(View.VISIBLE);
            leftContent.setText(dto.getNoticeMsg());
            // The listener captures this bind's dto and replaces the listener set by any earlier
            // bind, so a tap always acts on the entry now shown.
            linXt.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The entry's bh goes into the bundle as "id" for the detail screens that receive
                // the bundle.
                bundle.putString("id", dto.getBh());
                // Only the first notice-type element decides the target. A null or empty list
                // takes the same path as value "0": the policy detail screen with from=znzs.
                if (dto.getNoticeTypeEnum() != null && dto.getNoticeTypeEnum().size() > 0) {
                    if (!TextUtils.isEmpty(dto.getNoticeTypeEnum().get(0).getSysNoticeValue()) && dto.getNoticeTypeEnum().get(0).getSysNoticeValue().equals("1")) {
                        // Value "1" opens the task list with from="1" only, so the "id" in the
                        // bundle is not passed on.
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, DrugDbTaskListActivity.class, "from", "1");
                    } else if (!TextUtils.isEmpty(dto.getNoticeTypeEnum().get(0).getSysNoticeValue()) && dto.getNoticeTypeEnum().get(0).getSysNoticeValue().equals("0")) {
                        bundle.putString("from", "znzs");
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, CareOnePeoPolicyInfoActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(dto.getNoticeTypeEnum().get(0).getSysNoticeValue()) && dto.getNoticeTypeEnum().get(0).getSysNoticeValue().equals("4")) {
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, TalkInfoActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(dto.getNoticeTypeEnum().get(0).getSysNoticeValue()) && dto.getNoticeTypeEnum().get(0).getSysNoticeValue().equals("5")) {
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, HomeVisitInfoActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(dto.getNoticeTypeEnum().get(0).getSysNoticeValue()) && dto.getNoticeTypeEnum().get(0).getSysNoticeValue().equals("6")) {
                        // The value "6" opens the visit-education screen. Any other value, such as
                        // "2" or an empty string, matches no branch, and the tap does nothing.
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, VisitEduInfoActivity.class, bundle);
                    }
                } else {
                    // With no notice type at all, the policy detail screen opens, as for value
                    // "0".
                    bundle.putString("from", "znzs");
                    XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, CareOnePeoPolicyInfoActivity.class, bundle);
                }
            });
        }
    }
}
