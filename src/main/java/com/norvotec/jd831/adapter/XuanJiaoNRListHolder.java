/*
 * Shows education content items as a cover image with a summary and opens an item in
 * WebTextActivity on tap. The framework takes the layout from getLayout and a holder from create.
 * initView caches the image and text views, and onBindData fills them from an
 * XuanjiaoNrListEntity.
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
import com.norvotec.jd831.bean.XuanjiaoNrListEntity;
import com.norvotec.jd831.ui.common.WebTextActivity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class XuanJiaoNRListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_xuan_jiao_home;
    }

    public class ViewHolder extends XViewHolder<XuanjiaoNrListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvInfo;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mIvHead = view.findViewById(R.id.iv_head);
            mTvInfo = view.findViewById(R.id.tv_title);
        }

        @Override
        protected void onBindData(XuanjiaoNrListEntity entity) {
            // The cover from getFm is loaded through XImageUtils with the outer holder's context.
            XImageUtils.load(XuanJiaoNRListHolder.this.mContext,entity.getFm(),mIvHead);
            mTvInfo.setText(entity.getZy());
            itemView.setOnClickListener(v -> {
                Bundle bundle=new Bundle();
                // The detail screen receives only the content number, under the key "bh".
                bundle.putString("bh",entity.getBh());
                XIntentUtil.redirectToNextActivity(XuanJiaoNRListHolder.this.mContext, WebTextActivity.class,bundle);
            });
        }
    }

}
