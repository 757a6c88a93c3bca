/*
 * Binds DrugCareProgressBean entries into the rows of a progress list through the
 * IViewHolder/XViewHolder pair. getLayout names the row layout, create wraps each inflated view in
 * the inner ViewHolder, and onBindData fills in the time and content text.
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
import com.norvotec.jd831.bean.DrugCareProgressBean;

public class CareProgressListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_care_pro_list;
    }

    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }


    public class ViewHolder extends XViewHolder<DrugCareProgressBean> {
        private ImageView mIvTag;
        private View mViewTwo;
        private TextView mTvName;
        private TextView mTvZt;



        public ViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View itemView) {
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mViewTwo = itemView.findViewById(R.id.view_two);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvZt = itemView.findViewById(R.id.tv_zt);

        }

        @Override
        protected void onBindData(DrugCareProgressBean bean) {
            mTvName.setText(bean.getJdsj());
            mTvZt.setText(bean.getNr());

            // The connector view is hidden on the last row so the line stops at the final entry;
            // with 3 items, only position 2 hides it. INVISIBLE keeps its space, and other rows
            // set VISIBLE explicitly because a recycled view may still be hidden.
            if (getLayoutPosition() == adapter.getItemCount() - 1) {
                mViewTwo.setVisibility(View.INVISIBLE);
            } else {
                mViewTwo.setVisibility(View.VISIBLE);
            }

        }

    }
}
