/*
 * Binds a list of SyVOListBean records into rows of the item_wenjuan_tongzhi layout.
 * onCreateViewHolder inflates a row and Holder finds its six views once. onBindViewHolder then
 * sets the icon, title prefix and label text from getLx(), shows the label only when getZt() is 0,
 * shows the marker image only when getSfjz() is 1, and fills in time and publishing unit. It also
 * installs a click handler that opens WebBaseUrlActivity for getLx() 0 or WenJDcDtListActivity for
 * getLx() 1, passing getBh() in a Bundle. Every click, including for other getLx() values that
 * open nothing, then reports the position to the optional OnItemClickListener.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.ui.common.WebBaseUrlActivity;
import com.norvotec.jd831.ui.drug.wenjuan.WenJDcDtListActivity;

import java.util.List;

public class WenJuanNoticeListAdapter extends RecyclerView.Adapter<WenJuanNoticeListAdapter.Holder> {
    private Context context;
    /**
     * Kept by reference from the constructor; getItemCount treats null as empty, but
     * onBindViewHolder reads it directly, so it must be non-null whenever rows exist.
     */
    private List<SyVOListBean> list;
    /**
     * Stays null until setOnItemClickListener is called, so the click handler checks for null
     * before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public WenJuanNoticeListAdapter(Context context, List<SyVOListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wenjuan_tongzhi, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SyVOListBean syVOListBean = list.get(position);
        // Each getLx() branch picks icon, title prefix and label text; for example getLx() 2 with
        // getBt() "X" gives the title 【资料收集】X and the label 未填报.
        if (syVOListBean.getLx() == 0) {
            holder.mIvTag.setImageResource(R.mipmap.ic_wenjuans);
            holder.mTvTitle.setText("【通知公告】" + syVOListBean.getBt());
            holder.mTvTag.setText("未读");
        } else if (syVOListBean.getLx() == 1) {
            holder.mIvTag.setImageResource(R.mipmap.ic_tonggaos);
            holder.mTvTitle.setText("【问卷调查】" + syVOListBean.getBt());
            holder.mTvTag.setText("未填报");
        } else if (syVOListBean.getLx() == 2) {
            holder.mIvTag.setImageResource(R.mipmap.ic_tonggaos);
            holder.mTvTitle.setText("【资料收集】" + syVOListBean.getBt());
            holder.mTvTag.setText("未填报");
        } else if (syVOListBean.getLx() == 3) {
            holder.mIvTag.setImageResource(R.mipmap.ic_tonggaos);
            holder.mTvTitle.setText("【数据填报】" + syVOListBean.getBt());
            holder.mTvTag.setText("未填报");
        } else {
            holder.mIvTag.setImageResource(R.mipmap.ic_tonggaos);
            holder.mTvTitle.setText(syVOListBean.getBt());
        }
        // Both branches set visibility because rows are reused and would otherwise keep an earlier
        // item's state.
        if (syVOListBean.getZt() == 0) {
            holder.mTvTag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTag.setVisibility(View.GONE);
        }

        // Only a getSfjz() of exactly 1 shows the marker; any other value hides it.
        if (syVOListBean.getSfjz() == 1) {
            holder.mIvYjz.setVisibility(View.VISIBLE);
        } else {
            holder.mIvYjz.setVisibility(View.GONE);
        }
        holder.tvTime.setText(syVOListBean.getLrsj());
        holder.mTvFbdw.setText("发布单位：" + syVOListBean.getLrrdwmc());
        // A new listener replaces the old one on every bind and captures this bind's bean and
        // position.
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("bh", syVOListBean.getBh());
            if (syVOListBean.getLx() == 0) {
                bundle.putString("title", "通知公告");
                // Inside this branch getLx() is 0, so type is always "1".
                bundle.putString("type", syVOListBean.getLx() == 0 ? "1" : "");
                bundle.putString("dq", "1");
                XIntentUtil.redirectToNextActivity(context, WebBaseUrlActivity.class, bundle);
            } else if (syVOListBean.getLx() == 1) {
                // The int values travel as strings built by concatenation, so 1 becomes "1".
                bundle.putString("jz", syVOListBean.getSfjz()+"");
                bundle.putString("zt", syVOListBean.getZt()+"");
                XIntentUtil.redirectToNextActivity(context, WenJDcDtListActivity.class, bundle);

            }

            // Runs after any navigation; the position is the one captured when the row was bound.
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
    }

    /**
     * The click lambda reads this field when clicked, so a listener set later also applies to rows
     * bound earlier.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the row position, so it follows the slot in the list rather than the bean
        // shown there.
        return position;
    }

    /**
     * Looks up the row views once per inflated row so binding does not repeat findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView mIvTag;
        TextView mTvTag;
        TextView mTvTitle;
        TextView mTvFbdw;
        ImageView mIvYjz;
        TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvFbdw = itemView.findViewById(R.id.tv_fbdw);
            mIvYjz = itemView.findViewById(R.id.iv_yjz);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
