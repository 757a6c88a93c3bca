/*
 * Binds ZiDianEntity rows as a multi-select list. mc is the title, bz is shown in a badge whose
 * background depends on its value, and the selector image mirrors the entity's choice flag. The
 * preset string passed to the constructor decides the initial choice on each bind. A tap flips the
 * flag on the entity itself, so the caller can later read the choices from its data list.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;

public class PingGuLvlHolder extends IViewHolder {
    /**
     * When non-empty, this string decides each row's choice on bind. When empty or null, the row
     * shows the flag already on the entity.
     */
    private String fxdjListString;

    public PingGuLvlHolder(String fxdjListString) {
        this.fxdjListString = fxdjListString;
    }

    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_pinggu_lvl;
    }

    public class ViewHolder extends XViewHolder<ZiDianEntity> {
        private TextView tvInfo, mTvBz;
        private ImageView mIvChoice;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initView(View view) {
            tvInfo = view.findViewById(R.id.tv_title);
            mIvChoice = view.findViewById(R.id.iv_choice);
            mTvBz = view.findViewById(R.id.tv_bz);
        }

        @Override
        protected void onBindData(ZiDianEntity data) {
            tvInfo.setText(data.getMc());
            mTvBz.setText(data.getBz());
            // Only four bz values get a background; any other value keeps whatever background the
            // recycled view last had.
            if (!TextUtils.isEmpty(data.getBz())) {
                if (data.getBz().equals("高") || data.getBz().equals("特高")) {
                    mTvBz.setBackgroundResource(R.drawable.bg_red);
                } else if (data.getBz().equals("中")) {
                    mTvBz.setBackgroundResource(R.drawable.bg_orange);
                } else if (data.getBz().equals("低")) {
                    mTvBz.setBackgroundResource(R.drawable.bg_green);
                }
            }
            if (!TextUtils.isEmpty(fxdjListString)) {
                // contains is a plain substring test of dm against the whole string, not a split
                // on separators.
                if (fxdjListString.contains(data.getDm())) {
                    mIvChoice.setSelected(true);
                    data.setChoice(true);
                } else {
                    mIvChoice.setSelected(false);
                    data.setChoice(false);
                }
            } else {
                mIvChoice.setSelected(data.isChoice());
            }

            itemView.setOnClickListener(v -> {
                data.setChoice(!data.isChoice());
                mIvChoice.setSelected(data.isChoice());
            });
        }
    }
}
