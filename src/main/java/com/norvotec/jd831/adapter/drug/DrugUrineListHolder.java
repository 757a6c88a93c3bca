/*
 * Binds one urine-test record into a RecyclerView row and opens its detail screen on tap. The
 * inner ViewHolder finds its views once in initView. onBindData then fills the result title and
 * colour, the period text, the type and sampling labels and the approval tag from the
 * UrineListEntity. The click passes the record's bh and xyrbh to DrugUrineInfoActivity as strings.
 */
package com.norvotec.jd831.adapter.drug;

import android.graphics.Color;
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
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class DrugUrineListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_urine_list;
    }

    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * Recycled across records, so a field that a guard skips keeps the value from an earlier bind.
     */
    public class ViewHolder extends XViewHolder<UrineListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvType;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView, mAdapter);
        }

        @Override
        protected void initView(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvInfo = (TextView) view.findViewById(R.id.tv_info);
            mTvType = (TextView) view.findViewById(R.id.tv_type);
            mTvPeople = (TextView) view.findViewById(R.id.tv_people);
            mIvSpTag = (ImageView) view.findViewById(R.id.iv_sp_tag);
        }

        @Override
        protected void onBindData(UrineListEntity entity) {
            // When getJg() is null, the title text and colour are left as they were.
            if (entity.getJg() != null) {
                mTvTitle.setText(entity.getJg().getName());
                if (!TextUtils.isEmpty(entity.getJg().getCode())) {
                    // Example: code "0" gives dark text "#2b2b2b", and any other non-empty code,
                    // such as "1", gives red. An empty code leaves the colour unchanged.
                    if(entity.getJg().getCode().equals("0")){
                        mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                    }else{
                        mTvTitle.setTextColor(Color.parseColor("#ff0000"));
                    }
                }
            }
            // With a non-empty ZqBh the row shows a start/end range joined by " 至 ". Otherwise it
            // falls back to the plain Zq text.
            if (!TextUtils.isEmpty(entity.getZqBh())) {
                mTvTime.setText(entity.getZqKssj() + " 至 " + entity.getZqJssj());
            } else {
                mTvTime.setText(entity.getZq());
            }
            mTvInfo.setText(entity.getSj());
            // Each name is set only when its object is non-null.
            if (entity.getScLx() != null) {
                mTvPeople.setText(entity.getScLx().getName());
            }
            if (entity.getLx() != null) {
                mTvType.setText(entity.getLx().getName());
            }
            // StrUtils.showSpStatusTag chooses the approval tag image from the approval value.
            StrUtils.showSpStatusTag(entity.getApproval(), mIvSpTag);
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Appending "" turns the values into strings whatever their type, and a null value
                // is passed on as the text "null".
                bundle.putString("id", entity.getBh() + "");
                bundle.putString("pid", entity.getXyrbh() + "");
                XIntentUtil.redirectToNextActivity(mContext, DrugUrineInfoActivity.class, bundle);
            });
        }
    }
}
