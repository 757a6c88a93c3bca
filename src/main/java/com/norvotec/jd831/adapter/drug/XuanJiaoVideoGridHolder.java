/*
 * Grid cell holder for video entries. initView looks up the cover and title views once, and
 * onBindData fills them from a WxDyListEntity. A tap starts VideoActivity, which gets the video's
 * url from getUrl.
 */
package com.norvotec.jd831.adapter.drug;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.utils.XImageUtils;

/**
 * Grid cell for the official accounts' videos: cover and title. Tapping a cell plays the video.
 */
public class XuanJiaoVideoGridHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_xuan_jiao_video;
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
            // Only the cover address from getFm is loaded here; the video itself loads only after
            // a tap.
            XImageUtils.load(XuanJiaoVideoGridHolder.this.mContext, entity.getFm(), mIvHead);
            mTvTitle.setText(entity.getTitle());
            // The url is handed to VideoActivity under the extra key "path", which must be the key
            // that screen reads. The listener is set on each bind so it follows the entity the
            // cell shows now.
            itemView.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(XuanJiaoVideoGridHolder.this.mContext,
                    VideoActivity.class, "path", entity.getUrl()));
        }
    }
}
