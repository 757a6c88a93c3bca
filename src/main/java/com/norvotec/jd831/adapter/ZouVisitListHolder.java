/*
 * Binds visit records into rows showing a type title, period, visit date, full address and
 * approval tag, and opens a detail screen on tap. The framework uses getLayout and create,
 * initView caches seven views, and onBindData fills them. The label wording, the date field and
 * the target screen come from kind, date and infoScreen. A subclass can override those three
 * methods to reuse the same row for another kind of record.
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
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class ZouVisitListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_visit_list;
    }

    /** What the rows are (走访 here), the date a row shows and the detail screen it opens. */
    protected String kind() {
        return "走访";
    }

    /**
     * Returns the visit time from getZfsj as the row's date text.
     */
    protected String date(VisitListEntity entity) {
        return entity.getZfsj();
    }

    protected Class<?> infoScreen() {
        return VisitEduInfoActivity.class;
    }

    public class ViewHolder extends XViewHolder<VisitListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        private TextView mTvZqTitle;
        private TextView mTvRqTitle;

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
            mTvZqTitle = view.findViewById(R.id.tv_zq_title);
            mTvRqTitle = view.findViewById(R.id.tv_rq_title);
        }

        @Override
        protected void onBindData(VisitListEntity entity) {
            // A null getLx clears the title so a recycled row shows none from an earlier bind.
            if(entity.getLx()!=null) {
                mTvTitle.setText(entity.getLx().getName());
            } else {
                mTvTitle.setText("");
            }
            // With the default kind the labels read "走访周期：" and "走访日期：", each followed by two
            // full-width spaces.
            mTvZqTitle.setText(kind() + "周期：　　");
            mTvRqTitle.setText(kind() + "日期：　　");
            // When the record has a period number, the row shows "start 至 end" from the period's
            // bounds. Otherwise it shows the free-text period from getZq.
            if(!TextUtils.isEmpty(entity.getZqBh())){
                mTvTime.setText(entity.getZqKssj()+" 至 "+entity.getZqJssj());
            }else{
                mTvTime.setText(entity.getZq());
            }
            mTvInfo.setText(date(entity));
            // The address joins the province, city, district and township names and then the
            // street address, with no separator.
            mTvPeople.setText(entity.getShengQhmc()+entity.getShiQhmc()+entity.getQuQhmc()+entity.getXzQhmc()+entity.getDz());
            StrUtils.showSpStatusTag(entity.getApproval(),mIvSpTag);
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getBh() + "");
                bundle.putString("pid", entity.getXyrbh() + "");
                // The target activity comes from infoScreen, so an override changes where the tap
                // leads while the bundle keys "id" and "pid" stay the same.
                XIntentUtil.redirectToNextActivity(ZouVisitListHolder.this.mContext, infoScreen(), bundle);
            });
        }
    }

}
