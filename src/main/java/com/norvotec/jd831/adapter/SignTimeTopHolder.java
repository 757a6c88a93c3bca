/*
 * A header holder on the IViewHolder/XViewHolder pair: create returns the inner ViewHolder, and
 * initView finds the title and time views. onBindData writes either the period's range or a
 * no-period message from one ZHouQiEntity into item_time_top.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZHouQiEntity;

/**
 * The sign-in list's header: the person's next sign-in period (/rule/app/rwzq/getNextQdzq).
 */
public class SignTimeTopHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_time_top;
    }

    public class ViewHolder extends XViewHolder<ZHouQiEntity> {

        private TextView mTvTimeTitle;
        private TextView mTvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvTimeTitle = view.findViewById(R.id.tv_time_title);
            mTvTime = view.findViewById(R.id.tv_time);
        }

        @Override
        protected void onBindData(ZHouQiEntity data) {
            // Only kssj decides the case, so a null or empty start counts as having no next
            // period.
            if (!TextUtils.isEmpty(data.getKssj())) {
                mTvTimeTitle.setText("下次签到周期：");
                mTvTime.setText(data.getKssj() + " 至 " + data.getJssj());
            } else {
                mTvTimeTitle.setText("当前无签到周期");
                // The time text is cleared so a rebound header does not keep an earlier range.
                mTvTime.setText("");
            }
        }
    }
}
