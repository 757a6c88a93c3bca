/*
 * Binds urine-test records into list rows and opens a record's detail screen on tap. The framework
 * calls getLayout and create, and the holder caches its views in initView. onBindData then writes
 * the result, period, time, category, type and approval tag from a UrineListEntity. It also sets a
 * click listener that carries the record and person ids to UrineInfoActivity.
 */
package com.norvotec.jd831.adapter;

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
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class UrineListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_urine_list;
    }

    public class ViewHolder extends XViewHolder<UrineListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvType;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvType = view.findViewById(R.id.tv_type);
            mTvPeople = view.findViewById(R.id.tv_people);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);
        }

        @Override
        protected void onBindData(UrineListEntity entity) {
            // With no result object, the title text and colour stay as an earlier bind left them.
            if(entity.getJg()!=null){
                mTvTitle.setText(entity.getJg().getName());
                if(!TextUtils.isEmpty(entity.getJg().getCode())){
                    // A result code of "0" draws the title dark grey, and any other non-empty code
                    // draws it red. An empty code keeps the previous colour.
                    if(entity.getJg().getCode().equals("0")){
                        mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                    }else{
                        mTvTitle.setTextColor(Color.parseColor("#ff0000"));
                    }
                }
            }
            // When the record has a period number, the period's start and end are joined as "start
            // 至 end". Otherwise the free-text period from getZq is shown as it is.
            if(!TextUtils.isEmpty(entity.getZqBh())){
                mTvTime.setText(entity.getZqKssj()+" 至 "+entity.getZqJssj());
            }else{
                mTvTime.setText(entity.getZq());
            }
            mTvInfo.setText(entity.getSj());
            if(entity.getScLx()!=null) {
                mTvPeople.setText(entity.getScLx().getName());
            }
            if(entity.getLx()!=null) {
                mTvType.setText(entity.getLx().getName());
            }
            // StrUtils.showSpStatusTag picks the tag icon from the approval status.
            StrUtils.showSpStatusTag(entity.getApproval(),mIvSpTag);
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Both ids are turned into strings by concatenating them with an empty string.
                // They are passed under the keys "id" and "pid".
                bundle.putString("id", entity.getBh() + "");
                bundle.putString("pid", entity.getXyrbh() + "");
                XIntentUtil.redirectToNextActivity(UrineListHolder.this.mContext, UrineInfoActivity.class, bundle);
            });
        }
    }

}
