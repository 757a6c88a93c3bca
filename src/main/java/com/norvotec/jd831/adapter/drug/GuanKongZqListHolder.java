/*
 * Supplies the item_qx_gkzq row layout and a ViewHolder that shows one GkzqListEntity. The row has
 * a completion icon chosen from wclx, a title from the rwlx name, content, submit time and an
 * optional submitter label. A tap opens a detail activity picked by the rwlx code. The bundle
 * passed to it carries the record id from ywbbh and a qxxyEdit marker.
 */
package com.norvotec.jd831.adapter.drug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GkzqListEntity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveInfoActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignInfoActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineInfoActivity;

public class GuanKongZqListHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_qx_gkzq;
    }

    public class ViewHolder extends XViewHolder<GkzqListEntity> {

        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvTjr;
        private TextView mTvInfo;
        private ImageView mIvYq;

        public ViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvTjr = view.findViewById(R.id.tv_tjr);
            mTvInfo = view.findViewById(R.id.tv_info);
            mIvYq = view.findViewById(R.id.iv_yq);
        }

        @Override
        protected void onBindData(GkzqListEntity entity) {

            // wclx 2 shows the green tick plus the mIvYq icon, 1 the green tick alone, 3 the red
            // cross, and any other value hides both. Each branch sets both icons because a
            // recycled row still holds its last state.
            if (entity.getWclx() == 2) {
                mIvTag.setImageResource(R.mipmap.ic_lv_gou);
                mIvYq.setVisibility(View.VISIBLE);
                mIvTag.setVisibility(View.VISIBLE);
            } else if (entity.getWclx() == 1) {
                mIvTag.setImageResource(R.mipmap.ic_lv_gou);
                mIvYq.setVisibility(View.GONE);
                mIvTag.setVisibility(View.VISIBLE);
            } else if (entity.getWclx() == 3) {
                mIvTag.setImageResource(R.mipmap.ic_red_cha);
                mIvYq.setVisibility(View.GONE);
                mIvTag.setVisibility(View.VISIBLE);
            } else {
                mIvTag.setVisibility(View.GONE);
                mIvYq.setVisibility(View.GONE);
            }

            // With a null rwlx the title is cleared rather than left with a recycled row's text.
            if (entity.getRwlx() != null) {
                mTvTitle.setText(entity.getRwlx().getName());
            } else {
                mTvTitle.setText("");
            }
            mTvInfo.setText(entity.getContent());
            mTvTime.setText(entity.getTjsj());

            // The "提交人：" prefix is added only when a name is present; otherwise the label is
            // emptied.
            if (!TextUtils.isEmpty(entity.getTjrxm())) {
                mTvTjr.setText("提交人：" + entity.getTjrxm());
            } else {
                mTvTjr.setText("");
            }

            // The listener is replaced on every bind, so it captures this entity, not the one a
            // recycled row showed before.
            itemView.setOnClickListener(view -> {
                // Only entities with ckxq 1 and a task type code open a detail screen; taps on all
                // others do nothing.
                if (entity.getCkxq() == 1 && entity.getRwlx() != null && entity.getRwlx().getCode() != null) {
                    String code = entity.getRwlx().getCode();
                    Bundle bundle = new Bundle();
                    // Each detail screen gets the business record number under "id" and the fixed
                    // "qxxyEdit" flag.
                    bundle.putString("id", entity.getYwbbh());
                    bundle.putString("qxxyEdit", "qxxyEdit");
                    // The code was checked for null above, which a switch on a String needs, since
                    // a null would throw. Codes "0" and "1" both open the urine detail. Codes with
                    // no case leave the tap with no effect.
                    switch (code) {
                        case "0": // 尿检
                        case "1":
                            // The context comes from the enclosing IViewHolder instance, not from
                            // the row view.
                            XIntentUtil.redirectToNextActivity(GuanKongZqListHolder.this.mContext, DrugUrineInfoActivity.class, bundle);
                            break;
                        case "5": // 请假
                            XIntentUtil.redirectToNextActivity(GuanKongZqListHolder.this.mContext, DrugLeaveInfoActivity.class, bundle);
                            break;
                        case "11": // 签到
                            XIntentUtil.redirectToNextActivity(GuanKongZqListHolder.this.mContext, DrugSignInfoActivity.class, bundle);
                            break;
                    }
                }
            });
        }
    }
}
