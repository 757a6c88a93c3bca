/*
 * Supplies the row type for a list of FuYaoRecordEntity records. getLayout names
 * item_yaowu_record_list, and create wraps each inflated view in ViewHolder. That holder passes
 * getLrsj() and getScsj() through StrUtils.getDev, with "无" as the second argument, into two text
 * views. A tap opens YaoWuRecordInfoActivity with getBh() in the Bundle.
 */
package com.norvotec.jd831.adapter.drug;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.FuYaoRecordEntity;
import com.norvotec.jd831.ui.drug.yaowu.YaoWuRecordInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * 服药记录列表
 */
public class YaoWuRecordListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return  R.layout.item_yaowu_record_list;
    }

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView,adapter);
    }

    public class ViewHolder extends XViewHolder<FuYaoRecordEntity> {


        private TextView mTvTime;
        private TextView mTvInfo;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View holder) {
            mTvTime = holder.findViewById(R.id.tv_time);
            mTvInfo = holder.findViewById(R.id.tv_info);
        }

        @Override
        protected void onBindData(FuYaoRecordEntity entity) {
            mTvTime.setText(StrUtils.getDev(entity.getLrsj(),"无"));
            mTvInfo.setText(StrUtils.getDev(entity.getScsj(),"无"));
            // Replaced on every bind so that a reused row opens the record it currently shows.
            itemView.setOnClickListener(view ->{
                Bundle bundle = new Bundle();
                // Concatenating with "" turns getBh() into a string, so a null value is sent as
                // "null" rather than left out.
                bundle.putString("bh",entity.getBh() + "");
                XIntentUtil.redirectToNextActivity(YaoWuRecordListHolder.this.mContext, YaoWuRecordInfoActivity.class, bundle);
            } );
        }
    }
}
