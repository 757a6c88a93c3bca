/*
 * Binds the fixed "3D拟态" entry at the top of a message list, using the same item_msg_znzs_top_list
 * layout as the other top-entry holders. The bound string is ignored. The row shows today's date,
 * a fixed icon, a name and the hint "点击查看3D拟态...". A tap opens DrugInfoQxActivity. Unlike the care
 * entry, this one also fills the info text; the count view is still left as inflated.
 */
package com.norvotec.jd831.adapter.drug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.drug.quanxi.DrugInfoQxActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class MsgQuanXiTopHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_msg_znzs_top_list;
    }

    public class ViewHolder extends XViewHolder<String> {

        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvNum;

        public ViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mIvHead = view.findViewById(R.id.iv_head);
            mTvName = view.findViewById(R.id.tv_name);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvNum = view.findViewById(R.id.tv_num);
        }

        @Override
        protected void onBindData(String str) {
            // Today's date is read at every bind in yyyy-MM-dd form, so the date shown depends on
            // when the row was last bound.
            mTvTime.setText(XDateUtil.getCurrentDate("yyyy-MM-dd"));
            mIvHead.setImageResource(R.mipmap.ic_qxyx_tag);
            mTvInfo.setText("点击查看3D拟态...");
            mTvName.setText("3D拟态");

            // The activity is opened with no bundle, from the enclosing holder's context.
            itemView.setOnClickListener(v -> {
                XIntentUtil.redirectToNextActivity(MsgQuanXiTopHolder.this.mContext, DrugInfoQxActivity.class);
            });
        }
    }
}
