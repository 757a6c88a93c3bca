/*
 * Fills one leave-list row from a LeaveListEntity and opens its detail screen on tap. The outer
 * class gives the list framework the row layout and a factory for ViewHolder. The ViewHolder looks
 * up its views once in initView and rewrites them on each onBindData. The title's text and colour,
 * and whether the lin_xj row shows, depend on the code in getZt(). A tap starts
 * DrugLeaveInfoActivity with "id" and "pid" strings taken from getBh() and getXyrbh().
 */
package com.norvotec.jd831.adapter.drug;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class DrugLeaveListHolder extends IViewHolder {

    @Override
    protected XViewHolder<LeaveListEntity> create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_leave_list;
    }


    public class ViewHolder extends XViewHolder<LeaveListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        private LinearLayout lin;
        private TextView mTvXjTime;

        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {

            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvPeople = view.findViewById(R.id.tv_people);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);

            lin = view.findViewById(R.id.lin_xj);
            mTvXjTime = view.findViewById(R.id.tv_xj_time);
        }

        @SuppressLint({"SetTextI18n", "CheckResult"})
        @Override
        protected void onBindData(final LeaveListEntity entity) {

            // Rows are reused, so this row is hidden at the start of each bind. Only the code "4"
            // branch shows it again, which keeps a row that showed it before from carrying it
            // over.
            lin.setVisibility(View.GONE);
            try {
                if (entity.getZt() != null && !TextUtils.isEmpty(entity.getZt().getName())) {

                    // Code "2" appends a fixed suffix to the name and uses the #FF9315 colour.
                    // Every other branch sets #2b2b2b again, so a reused row never keeps that
                    // colour.
                    if (!TextUtils.isEmpty(entity.getZt().getCode()) && entity.getZt().getCode().equals("2")) {
                        mTvTitle.setText(entity.getZt().getName() + "(同意请假)");
                        mTvTitle.setTextColor(Color.parseColor("#FF9315"));
                    } else if (!TextUtils.isEmpty(entity.getZt().getCode()) && entity.getZt().getCode().equals("4")) {
                        mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                        mTvTitle.setText(entity.getZt().getName());

                        lin.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(entity.getXjsj()))
                            mTvXjTime.setText(entity.getXjsj());

                    } else {
                        mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                        mTvTitle.setText(entity.getZt().getName());
                    }
                } else {
                    // With no getZt() or an empty name, the title is cleared rather than left from
                    // an earlier row.
                    mTvTitle.setText("");
                    mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                }
            } catch (Exception e) {

            }

            mTvTime.setText(entity.getKssj() + " 至 " + entity.getJssj());
            mTvInfo.setText(entity.getSqsj());
            mTvPeople.setText(entity.getWcd());
            // The four region names are joined with no separator, and each one is passed through
            // StrUtils.getDev with an empty default.
            mTvPeople.setText(StrUtils.getDev(entity.getShengQhmc(), "")
                    + StrUtils.getDev(entity.getShiQhmc(), "")
                    + StrUtils.getDev(entity.getQuQhmc(), "")
                    + StrUtils.getDev(entity.getXzQhmc(), ""));

            StrUtils.showSpStatusTag(entity.getApproval(), mIvSpTag);

            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Concatenating with an empty string turns the value into text whatever its type,
                // and a null becomes the text "null".
                bundle.putString("id", entity.getBh() + "");
                bundle.putString("pid", entity.getXyrbh() + "");

                XIntentUtil.redirectToNextActivity(DrugLeaveListHolder.this.mContext, DrugLeaveInfoActivity.class, bundle);
            });

        }
    }
}
