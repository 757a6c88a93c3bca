/*
 * Shows a multiple-choice list of ZiDianEntity items, using the item_nul_choice_list layout. Each
 * row's title comes from StrUtils.getDev applied to the entity's mc and bfCxMc. The choice icon's
 * selected state mirrors the entity's choice flag. Because that flag lives on the entity, a
 * selection survives row recycling, and the caller reads the chosen items from its own list.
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
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.StrUtils;

public class MulCHoiceLIstHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_nul_choice_list;
    }

    class ViewHolder extends XViewHolder<ZiDianEntity> {

        ImageView mIvChoice;
        TextView mTvTitle;

        public ViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            // The lookups go through itemView, the holder's root view, not through the view
            // parameter.
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        protected void onBindData(ZiDianEntity zhiDianEntity) {
            mTvTitle.setText(StrUtils.getDev(zhiDianEntity.getMc(), zhiDianEntity.getBfCxMc()));
            mIvChoice.setSelected(zhiDianEntity.isChoice());

            itemView.setOnClickListener(view -> {
                // The flag on the entity is flipped first and then read back, so the icon and the
                // data stay in step. The adapter is not notified, so only this row's icon changes.
                zhiDianEntity.setChoice(!zhiDianEntity.isChoice());
                mIvChoice.setSelected(zhiDianEntity.isChoice());
            });
        }
    }
}
