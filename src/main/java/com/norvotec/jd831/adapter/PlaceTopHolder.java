/*
 * Binds a place header card: the csmc name, the cslxLxmc type name, the xxdz address, and the
 * first picture of tp loaded into a rounded image through XImageUtils. The inner ViewHolder finds
 * its views once in initView and refills them on each bind.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlaceTopHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_place_top;
    }

    public class ViewHolder extends XViewHolder<PlacceAreaListEntity> {
        private RoundedImageView ivHead;
        private TextView tvName, tvInfo, tvAddress;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initView(View view) {
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            tvAddress = view.findViewById(R.id.tv_address);
        }

        @Override
        protected void onBindData(PlacceAreaListEntity data) {
            tvName.setText(data.getCsmc());
            tvInfo.setText(data.getCslxLxmc());
            tvAddress.setText(data.getXxdz());
            // With tp null or empty no image is loaded, so a recycled holder keeps the picture it
            // showed before. Only the first entry of tp is ever used.
            if (data.getTp()!=null && data.getTp().size()>0) {
                XImageUtils.load(mContext, data.getTp().get(0), ivHead);
            }
        }
    }
}
