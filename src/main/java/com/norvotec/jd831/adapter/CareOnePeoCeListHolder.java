/*
 * Binds one OnePeoCeListEntity into the shared recommendation row through the
 * IViewHolder/XViewHolder pair. create builds the inner ViewHolder, and initView finds the three
 * text views once. onBindData then fills them and sets a fresh tap handler for each bound entity.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyInfoActivity;

/**
 * A person's care plan as one row (help type, the person's status and who entered it, time), in the care
 * recommendations' row layout; a tap opens CareOnePeoPolicyInfoActivity with the plan's bh and the person's xyrbh.
 */
public class CareOnePeoCeListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        // Reuses item_care_tui_list, so the ids tv_name, tv_info and tv_time must stay in that
        // layout for this holder and for CareTuiListHolder.
        return R.layout.item_care_tui_list;
    }

    public class ViewHolder extends XViewHolder<OnePeoCeListEntity> {

        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mTvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvTime = view.findViewById(R.id.tv_time);
        }

        @Override
        protected void onBindData(OnePeoCeListEntity entity) {
            // A missing help type shows an empty title instead of failing on getName.
            mTvName.setText(entity.getBfLx() == null ? "" : entity.getBfLx().getName());
            // The status name and a trailing space come first only when a status is present. For
            // example, status S and entering worker W give "S W", while a null status gives just
            // "W".
            mTvInfo.setText((entity.getRyyjzt() == null ? "" : entity.getRyyjzt().getName() + " ") + entity.getLrrxm());
            mTvTime.setText(entity.getBfsj());
            // The handler is set on every bind so a recycled row carries the ids of the plan it
            // now shows.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getBh());
                bundle.putString("pid", entity.getXyrbh());
                XIntentUtil.redirectToNextActivity(CareOnePeoCeListHolder.this.mContext, CareOnePeoPolicyInfoActivity.class, bundle);
            });
        }
    }
}
