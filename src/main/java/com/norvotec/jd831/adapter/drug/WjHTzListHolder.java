/*
 * Supplies the row type for a list of SyVOListBean notices inside the IViewHolder and XViewHolder
 * framework. getLayout names item_wenjuan_tongzhi, and create wraps each inflated view in the
 * inner ViewHolder. That holder finds its six views in initView. onBindData fills them with the
 * same rules as WenJuanNoticeListAdapter: icon and title prefix by getLx(), status label by
 * getZt(), and marker by getSfjz(). A tap opens WebBaseUrlActivity for getLx() 0 or
 * WenJDcDtListActivity for getLx() 1; unlike that adapter, there is no item-click callback.
 */
package com.norvotec.jd831.adapter.drug;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.ui.common.WebBaseUrlActivity;
import com.norvotec.jd831.ui.drug.wenjuan.WenJDcDtListActivity;

public class WjHTzListHolder extends IViewHolder {

    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_wenjuan_tongzhi;
    }

    /**
     * List布局
     */
    class ViewHolder extends XViewHolder<SyVOListBean> {
        private ImageView mIvTag;
        private TextView mTvTag;
        private TextView mTvTitle;
        private TextView mTvFbdw;
        private ImageView mIvYjz;
        private TextView tvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View holder) {
            mIvTag = holder.findViewById(R.id.iv_tag);
            mTvTag = holder.findViewById(R.id.tv_tag);
            mTvTitle = holder.findViewById(R.id.tv_title);
            mTvFbdw = holder.findViewById(R.id.tv_fbdw);
            mIvYjz = holder.findViewById(R.id.iv_yjz);
            tvTime = holder.findViewById(R.id.tv_time);
        }

        @Override
        protected void onBindData(SyVOListBean syVOListBean) {
            // For example, getLx() 3 with getBt() "X" gives the title 【数据填报】X and the label 未填报.
            if (syVOListBean.getLx() == 0) {
                mIvTag.setImageResource(R.mipmap.ic_wenjuans);
                mTvTitle.setText("【通知公告】" + syVOListBean.getBt());
                mTvTag.setText("未读");
            } else if (syVOListBean.getLx() == 1) {
                mIvTag.setImageResource(R.mipmap.ic_tonggaos);
                mTvTitle.setText("【问卷调查】" + syVOListBean.getBt());
                mTvTag.setText("未填报");
            } else if (syVOListBean.getLx() == 2) {
                mIvTag.setImageResource(R.mipmap.ic_tonggaos);
                mTvTitle.setText("【资料收集】" + syVOListBean.getBt());
                mTvTag.setText("未填报");
            } else if (syVOListBean.getLx() == 3) {
                mIvTag.setImageResource(R.mipmap.ic_tonggaos);
                mTvTitle.setText("【数据填报】" + syVOListBean.getBt());
                mTvTag.setText("未填报");
            } else {
                mIvTag.setImageResource(R.mipmap.ic_tonggaos);
                mTvTitle.setText(syVOListBean.getBt());
            }
            // Both branches set visibility because a reused row would otherwise keep the previous
            // item's state.
            if (syVOListBean.getZt() == 0) {
                mTvTag.setVisibility(View.VISIBLE);
            } else {
                mTvTag.setVisibility(View.GONE);
            }

            // Only a getSfjz() of exactly 1 shows the marker; any other value hides it.
            if (syVOListBean.getSfjz() == 1) {
                mIvYjz.setVisibility(View.VISIBLE);
            } else {
                mIvYjz.setVisibility(View.GONE);
            }
            tvTime.setText(syVOListBean.getLrsj());
            mTvFbdw.setText("发布单位：" + syVOListBean.getLrrdwmc());
            // Replaced on every bind and captures the bean bound now, so a reused row opens the
            // item it currently shows.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("bh", syVOListBean.getBh());
                if (syVOListBean.getLx() == 0) {
                    bundle.putString("title", "通知公告");
                    // Inside this branch getLx() is 0, so type is always "1".
                    bundle.putString("type", syVOListBean.getLx() == 0 ? "1" : "");
                    bundle.putString("dq", "1");
                    // Navigates with the outer holder's mContext rather than the view's own
                    // context.
                    XIntentUtil.redirectToNextActivity(WjHTzListHolder.this.mContext, WebBaseUrlActivity.class, bundle);
                } else if (syVOListBean.getLx() == 1) {
                    // The int values are sent as strings built by concatenation, so 0 becomes "0".
                    bundle.putString("jz", syVOListBean.getSfjz()+"");
                    bundle.putString("zt", syVOListBean.getZt()+"");
                    XIntentUtil.redirectToNextActivity(WjHTzListHolder.this.mContext, WenJDcDtListActivity.class, bundle);
                }
            });
        }
    }
}
