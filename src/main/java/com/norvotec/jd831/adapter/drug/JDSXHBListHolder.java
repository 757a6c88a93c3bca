/*
 * Row holder for a list of quarterly reports. create wraps each row view in a ViewHolder, initView
 * binds item_jidu_list once, and onBindData fills the row from a JDHBListEntity. A tap on the row
 * starts QuarterBaseDetailActivity with the report's keys in a Bundle.
 */
package com.norvotec.jd831.adapter.drug;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.JDHBListEntity;
import com.norvotec.jd831.databinding.ItemJiduListBinding;
import com.norvotec.jd831.ui.drug.jidu.QuarterBaseDetailActivity;
import com.norvotec.jd831.utils.QuarterCalculator;
import com.norvotec.jd831.utils.StrUtils;

/**
 * Rows of the quarterly thought reports: year and quarter, report date, content and approval state.
 * Tapping a row opens the report's detail.
 */
public class JDSXHBListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_jidu_list;
    }

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<JDHBListEntity> {

        private ItemJiduListBinding item;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            // The binding is kept in item, so onBindData reaches the views without looking them up
            // again.
            item = ItemJiduListBinding.bind(view);
        }

        @Override
        protected void onBindData(JDHBListEntity entity) {
            // The title is nian, then 年, then the quarter text that QuarterCalculator.getJdString
            // gives for jd.
            item.tvTitle.setText(StrUtils.getDev(entity.getNian(), "") + "年" + QuarterCalculator.getJdString(entity.getJd()));
            // The date is the only field given 无 as its second argument; the other fields get an
            // empty string.
            item.tvTime.setText(StrUtils.getDev(entity.getHbrq(), "无"));
            item.tvInfo.setText(StrUtils.getDev(entity.getNr(), ""));
            StrUtils.showSpStatusTag(entity.getApproval(), item.ivSpTag);
            // The listener is set again on every bind, so a recycled row opens the entity it now
            // shows, not one it showed before.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The detail screen gets getXyrbh under the key "id" and getBh under "ywbbh".
                // Renaming either key breaks the hand-over unless the detail screen is changed
                // with it.
                bundle.putString("id", entity.getXyrbh());
                bundle.putString("ywbbh", entity.getBh());
                XIntentUtil.redirectToNextActivity(JDSXHBListHolder.this.mContext, QuarterBaseDetailActivity.class, bundle);
            });
        }
    }
}
