/*
 * Supplies the row layout item_drug_yuandi_list and a ViewHolder typed to String items. The holder
 * looks up time, image, title and info views, but onBindData writes nothing to them. Each row
 * therefore shows the layout's own contents whatever string it is bound to.
 */
package com.norvotec.jd831.adapter.drug;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;

public class DugYuanDiLIstHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_drug_yuandi_list;
    }

    /**
     * Package-private, so only code in this package can refer to the type directly.
     */
    class ViewHolder extends XViewHolder<String> {

        private TextView mTvTime, mTvTitle, mTvInfo;
        private ImageView mIvImg;

        public ViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mIvImg = (ImageView) view.findViewById(R.id.iv_img);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvInfo = (TextView) view.findViewById(R.id.tv_info);
        }

        /**
         * The bound string is ignored, and the views keep whatever they held when inflated.
         */
        @Override
        protected void onBindData(String bean) {

        }
    }
}
