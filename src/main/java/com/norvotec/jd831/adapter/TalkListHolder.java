/*
 * Binds a TalkListEntity into the home visit row layout through IViewHolder/XViewHolder. initView
 * finds the views once and relabels the period and date captions for talks. onBindData fills type,
 * period, date, worker and the approval icon. It then sets a tap handler that sends the talk's bh
 * as "id" and the person's xyrbh as "pid".
 */
package com.norvotec.jd831.adapter;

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
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * A talk row (the visit rows' layout): type, period, date and worker; a tap opens TalkInfoActivity with id and pid.
 */
public class TalkListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        // Borrows item_home_visit_list, so every id looked up in initView, including tv_zq_title
        // and tv_rq_title, must exist in that layout.
        return R.layout.item_home_visit_list;
    }

    public class ViewHolder extends XViewHolder<TalkListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        /**
         * The two captions are written here, once per created view, because they are the same for
         * every talk; the trailing full-width spaces are part of the caption text.
         */
        @Override
        protected void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvPeople = view.findViewById(R.id.tv_people);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);
            ((TextView) view.findViewById(R.id.tv_zq_title)).setText("谈话周期：　　");
            ((TextView) view.findViewById(R.id.tv_rq_title)).setText("谈话日期：　　");
        }

        @Override
        protected void onBindData(TalkListEntity entity) {
            // A null talk type leaves the title empty rather than failing on getName.
            mTvTitle.setText(entity.getThlx() == null ? "" : entity.getThlx().getName());
            // With no period number (zqBh null or empty), the plain zq text is shown. Otherwise
            // the range is built from the period's start and end, for example "S 至 E".
            mTvTime.setText(TextUtils.isEmpty(entity.getZqBh()) ? entity.getZq() : entity.getZqKssj() + " 至 " + entity.getZqJssj());
            mTvInfo.setText(entity.getThsj());
            mTvPeople.setText(entity.getGzryxm());
            // The approval result picks the icon through StrUtils.showSpStatusTag, the same helper
            // the approval name strip uses.
            StrUtils.showSpStatusTag(entity.getApproval(), mIvSpTag);
            // Replaced on every bind so a recycled row opens the talk it now shows.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getBh());
                bundle.putString("pid", entity.getXyrbh());
                XIntentUtil.redirectToNextActivity(TalkListHolder.this.mContext, TalkInfoActivity.class, bundle);
            });
        }
    }
}
