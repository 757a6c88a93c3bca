/*
 * Binds one task-list entry into a RecyclerView row: a title, the starter and start date, an
 * optional returned block, and an icon picked by business type. IViewHolder supplies the row
 * layout and creates the inner ViewHolder. The ViewHolder looks up its views once in initView, and
 * onBindData then refreshes them for each entity. A tap packs the entity's task, process and
 * business identifiers into a Bundle and opens the detail screen that matches the business type,
 * with a "tag" extra that tells a returned task from a normal one.
 */
package com.norvotec.jd831.adapter.drug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;

/**
 * Factory for this row type: getLayout names the layout to inflate and create wraps each inflated
 * view in the inner ViewHolder.
 */
public class DrugTaskCenSpListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_sp_list;
    }

    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * Rows are recycled, so one instance is bound to many entities in turn, and onBindData must
     * set or reset every view it touches.
     */
    public class ViewHolder extends XViewHolder<TaskSpListEntity> {

        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;
        private TextView mTvThTime;
        private TextView mTvThCase;
        private TextView mTvThName;
        private TextView mTvThPhone;
        private LinearLayout mLinTh;

        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView, mAdapter);
        }

        @Override
        protected void initView(View view) {
            mIvTag = (ImageView) view.findViewById(R.id.iv_tag);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvKsTime = (TextView) view.findViewById(R.id.tv_ks_time);
            mTvThTime = (TextView) view.findViewById(R.id.tv_th_time);
            mTvThCase = (TextView) view.findViewById(R.id.tv_th_case);
            mTvThName = (TextView) view.findViewById(R.id.tv_th_name);
            mTvThPhone = (TextView) view.findViewById(R.id.tv_th_phone);
            mLinTh = (LinearLayout) view.findViewById(R.id.lin_th);
        }

        /**
         * Fills the text views, toggles the returned block by reject date, sets the icon, and
         * installs or clears the row click listener, all from the one entity.
         */
        @Override
        protected void onBindData(TaskSpListEntity entity) {
            mTvTitle.setText(entity.getBusinessCNName());
            // The full-width spaces pad each label to seven full-width characters, so "发起人：" plus
            // three spaces lines up with "开始时间：" plus two, and the values start in one column.
            mTvName.setText("发起人：　　　" + entity.getStarter());
            mTvKsTime.setText("开始时间：　　" + entity.getDate());
            // A non-empty reject date marks the task as returned. Visibility is set in both
            // branches because a recycled row may still show the block from a previously bound
            // returned task. The inner texts are refreshed only when the block is visible.
            if (!TextUtils.isEmpty(entity.getRejectDate())) {
                mLinTh.setVisibility(View.VISIBLE);
                mTvThTime.setText("退回时间：　　" + entity.getRejectDate());
                // Remark and phone are shown bare, with no label prefix, unlike the time and name
                // lines.
                mTvThCase.setText(entity.getRemark());
                mTvThName.setText("退回人：　　　" + entity.getEndPerson());
                mTvThPhone.setText(entity.getEndPersonPhone());
            } else {
                mLinTh.setVisibility(View.GONE);
            }

            // The icon and the click listener are set only for a non-empty business type; an empty
            // one clears both. Types not listed below leave the icon as it was.
            if (!TextUtils.isEmpty(entity.getBusinessType())) {
                switch (entity.getBusinessType()) {
                    case "0": //尿检
                        mIvTag.setImageResource(R.mipmap.ic_jiance);
                        break;
                    case "1": //毛发
                        mIvTag.setImageResource(R.mipmap.ic_maofa);
                        break;
                    case "3": //谈话
                        mIvTag.setImageResource(R.mipmap.ic_tanhua);
                        break;
                    case "4": //家访
                        mIvTag.setImageResource(R.mipmap.ic_jiafang);
                        break;
                    case "5": //请假
                        mIvTag.setImageResource(R.mipmap.ic_leave);
                        break;
                    case "6":
                    case "10":
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
                        break;
                    case "7":
                        mIvTag.setImageResource(R.mipmap.ic_year_kaocha);
                        break;
                    case "8":
                        mIvTag.setImageResource(R.mipmap.ic_wfxyi);
                        break;
                    case "9":
                        mIvTag.setImageResource(R.mipmap.ic_yzwfxiyi);
                        break;
                    case "11":
                        mIvTag.setImageResource(R.mipmap.ic_sign);
                        break;
                    case "12":
                        mIvTag.setImageResource(R.drawable.ic_wei_gbg);
                        break;
                    case "16": //消假
                        mIvTag.setImageResource(R.mipmap.ic_xiaojia);
                        break;
                    case "21":
                        mIvTag.setImageResource(R.mipmap.ic_chengjie);
                        break;
                }


                // A new listener replaces the old one on every bind, so the lambda captures this
                // bind's entity rather than whatever the recycled row held before.
                itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", entity.getTaskId());
                    bundle.putString("key", entity.getProcessdefinitionKey());
                    bundle.putString("id", entity.getBusinessId());
                    bundle.putString("pro", entity.getProcessIncetance());
                    bundle.putString("aid", entity.getAssigned());
                    // Example: a reject date of null or "" gives tag "1", and any other value such
                    // as "2023…" gives tag "2". The reject date is read when the row is tapped,
                    // not when it is bound.
                    if (TextUtils.isEmpty(entity.getRejectDate())) {
                        bundle.putString("tag", "1");
                    } else {
                        bundle.putString("tag", "2");
                    }
                    // Types "0" and "1" share the urine detail screen. A type missing from the
                    // cases, such as "2", still builds the bundle but starts no screen.
                    switch (entity.getBusinessType()) {
                        case "0": //尿检
                        case "1": //毛发
                            XIntentUtil.redirectToNextActivity(mContext, UrineInfoActivity.class, bundle);
                            break;
                        case "3": //谈话
                            XIntentUtil.redirectToNextActivity(mContext, TalkInfoActivity.class, bundle);
                            break;
                        case "4": //家访
                            XIntentUtil.redirectToNextActivity(mContext, HomeVisitInfoActivity.class, bundle);
                            break;
                        case "5": //请假
                            XIntentUtil.redirectToNextActivity(mContext, LeaveInfoActivity.class, bundle);
                            break;
                        case "21":

                            break;
                        case "11":
                            XIntentUtil.redirectToNextActivity(mContext, SignInfoActivity.class, bundle);
                            break;
                        case "12":
                            if (!TextUtils.isEmpty(entity.getRejectDate())) {

                            } else {

                            }
                            break;
                        case "16": //消假
                            // "bh" carries the same business id already stored under "id"; only
                            // the "16" branch adds it.
                            bundle.putString("bh", entity.getBusinessId());
                            XIntentUtil.redirectToNextActivity(mContext, XiaoLeaveActivity.class, bundle);
                            break;
                        // Like "21" and "12" above, these types build the bundle but start no
                        // screen.
                        case "6":
                        case "7":
                        case "8":
                        case "9":
                        case "10":
                            break;
                    }
                });
            } else {
                // Both the icon and the listener are cleared so a recycled row neither keeps the
                // previous entity's icon nor opens its screen.
                mIvTag.setImageDrawable(null);
                itemView.setOnClickListener(null);
            }
        }
    }
}
