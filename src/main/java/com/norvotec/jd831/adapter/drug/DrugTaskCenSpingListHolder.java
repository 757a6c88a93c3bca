/*
 * Binds one in-progress task entry into a RecyclerView row, reusing the task list row layout
 * together with a nested executor list. The inner ViewHolder finds its views and gives the nested
 * RecyclerView a layout manager once in initView. On each bind, onBindData fills the starter and
 * date texts and shows the first executor. A "more" button swaps the nested list between that
 * single executor and the full list. The icon follows the business type, and a tap opens the
 * matching detail screen with the task, process and business ids and a fixed "tag" of "3".
 */
package com.norvotec.jd831.adapter.drug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.TaskSpingZxrListAdapter;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for this row type; it inflates the same layout as the returned/normal task holder.
 */
public class DrugTaskCenSpingListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_sp_list;
    }

    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }


    /**
     * Rows are recycled, so every bind replaces the nested adapter and the click listeners rather
     * than relying on earlier state.
     */
    public class ViewHolder extends XViewHolder<TaskSpListEntity> {

        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;
        private TextView mBtMore;
        private RecyclerView mRecycle;
        private LinearLayout mLinSpIng;

        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView, mAdapter);
        }

        @Override
        protected void initView(View view) {
            mIvTag = (ImageView) view.findViewById(R.id.iv_tag);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvKsTime = (TextView) view.findViewById(R.id.tv_ks_time);
            mRecycle = (RecyclerView) view.findViewById(R.id.recycle);
            mBtMore = (TextView) view.findViewById(R.id.bt_more);
            mLinSpIng = (LinearLayout) view.findViewById(R.id.lin_sp_ing);
            // The layout manager is attached once per view, since a RecyclerView needs one before
            // it can show any adapter. Each bind only swaps adapters.
            mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        }

        @Override
        protected void onBindData(TaskSpListEntity entity) {
            mTvTitle.setText(entity.getBusinessCNName());
            mTvName.setText("发起人：" + entity.getStarter());
            mTvKsTime.setText("开始时间：" + entity.getDate());

            // The in-progress block is always shown for this holder, whatever the entity holds.
            mLinSpIng.setVisibility(View.VISIBLE);
            // With at least one executor the list starts collapsed to the first one. The "more"
            // button appears only when there are two or more, and its text shows the total.
            if (entity.getExecutors() != null && entity.getExecutors().size() > 0) {
                // Example: three executors give the button the text "查看更多执行人(3)" and a one-row
                // list.
                if (entity.getExecutors().size() > 1) {
                    mBtMore.setText("查看更多执行人(" + entity.getExecutors().size() + ")");
                    mBtMore.setVisibility(View.VISIBLE);
                } else {
                    mBtMore.setVisibility(View.GONE);
                }
                // The one-element list is kept so the toggle can return to the collapsed view
                // without rebuilding it.
                List<TaskSpListEntity.ExecutorsBean> data = new ArrayList<>();
                data.add(entity.getExecutors().get(0));
                mRecycle.setAdapter(new TaskSpingZxrListAdapter(mContext, data));
                // A one-element array lets the lambda flip its state, because captured locals must
                // be effectively final. It is created afresh on each bind, so a rebound row always
                // starts collapsed.
                boolean[] bool = {true};
                mBtMore.setOnClickListener(v -> {
                    // true means collapsed. With three executors, the first tap shows all three
                    // and the second goes back to one.
                    if (bool[0]) {
                        mRecycle.setAdapter(new TaskSpingZxrListAdapter(mContext, entity.getExecutors()));
                    } else {
                        mRecycle.setAdapter(new TaskSpingZxrListAdapter(mContext, data));
                    }
                    bool[0] = !bool[0];
                });
            } else {
                // With null or empty executors only the button is hidden.
                mBtMore.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getBusinessType())) {
                switch (entity.getBusinessType()) {
                    // Here both "0" and "1" use the hair icon, while the other task holder gives
                    // "0" its own icon.
                    case "0": //尿检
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

                // The listener is replaced on every bind and captures this bind's entity. Business
                // type is read again when the row is tapped.
                itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", entity.getTaskId());
                    bundle.putString("key", entity.getProcessdefinitionKey());
                    bundle.putString("id", entity.getBusinessId());
                    bundle.putString("pro", entity.getProcessIncetance());
                    bundle.putString("aid", entity.getAssigned());
                    // The tag is always "3" here and does not depend on the reject date, unlike
                    // the other task holder.
                    bundle.putString("tag", "3");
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
                        // These types and "21" build the bundle but start no screen, and so does
                        // any type not listed in the cases.
                        case "6":
                        case "7":
                        case "8":
                        case "9":
                        case "10":
                        case "12":
                            break;
                        case "11":
                            XIntentUtil.redirectToNextActivity(mContext, SignInfoActivity.class, bundle);
                            break;
                        // Unlike the other holder, no "bh" extra is added before opening the
                        // screen for type "16".
                        case "16": //消假
                            XIntentUtil.redirectToNextActivity(mContext, XiaoLeaveActivity.class, bundle);
                            break;
                    }
                });
            } else {
                // Clearing both stops a recycled row from keeping the previous entity's icon or
                // opening its screen.
                mIvTag.setImageDrawable(null);
                itemView.setOnClickListener(null);
            }


        }
    }
}
