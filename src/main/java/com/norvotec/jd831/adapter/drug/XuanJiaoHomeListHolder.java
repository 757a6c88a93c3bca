/*
 * Row holder for a list of article entries. initView looks up the cover and title views once, and
 * onBindData loads the cover from getFm through XImageUtils and sets the title. A tap hands getUrl
 * to the system as a view intent.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.utils.XImageUtils;

/**
 * Row holder for the official accounts' articles: cover and title. Tapping a row opens the article's address.
 */
public class XuanJiaoHomeListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_xuan_jiao_home;
    }

    public class ViewHolder extends XViewHolder<WxDyListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvTitle;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mIvHead = view.findViewById(R.id.iv_head);
            mTvTitle = view.findViewById(R.id.tv_title);
        }

        @Override
        protected void onBindData(WxDyListEntity entity) {
            // The image load uses the outer holder's mContext, not the row view's context.
            XImageUtils.load(XuanJiaoHomeListHolder.this.mContext, entity.getFm(), mIvHead);
            mTvTitle.setText(entity.getTitle());
            // The ACTION_VIEW intent lets the system choose an app that opens the address. The
            // listener is set on each bind, so it follows the entity the row shows now.
            itemView.setOnClickListener(v -> XuanJiaoHomeListHolder.this.mContext
                    .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getUrl()))));
        }
    }
}
