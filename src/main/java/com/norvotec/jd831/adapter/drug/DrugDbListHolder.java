/*
 * Draws a pending-task row for the IViewHolder-based list. create wraps the inflated getLayout
 * view in the inner ViewHolder, which finds its views in initView and fills them in onBindData.
 * The task code rwRwlx picks the icon, the period text and the action label. A second switch on
 * the same code picks which screen the action button opens, using a Bundle that carries the person
 * id, a "renwu" tag, the task description and bh. The contact button opens chat, and tapping the
 * phone number starts a call dialog.
 */
package com.norvotec.jd831.adapter.drug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;
import com.norvotec.jd831.ui.drug.chat.ChatActivity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveAddActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignAddActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineAddActivity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;

/**
 * 列表数据
 */

public class DrugDbListHolder extends IViewHolder {


    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_drug_dbsx_list;
    }

    class ViewHolder extends XViewHolder<ZhiNengCodeEntity.YwListEntity> {
        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvMobile;
        private TextView btLian;
        private TextView btZzCz;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvMobile = view.findViewById(R.id.tv_mobile);
            btLian = view.findViewById(R.id.bt_lian);
            btZzCz = view.findViewById(R.id.bt_zz_cz);
        }

        @Override
        protected void onBindData(ZhiNengCodeEntity.YwListEntity ywListEntity) {
            mTvTitle.setText(ywListEntity.getRwRwlxEnum().getName());
            mTvMobile.setText("联系电话：" + ywListEntity.getPhone());
            // These views are cleared before the switch because holders are reused. A null code,
            // or a code no case covers, therefore shows no icon, no period and no action label.
            mIvTag.setImageDrawable(null);
            mTvTime.setText("");
            btZzCz.setText("");
            if (ywListEntity.getRwRwlx() != null)
                switch (ywListEntity.getRwRwlx()) {
                    // Codes "11" and "17" differ only in their icon: both show a sign-in period
                    // and the "自主签到" label.
                    case "11":
                        mIvTag.setImageResource(R.mipmap.ic_sign);
                        // The period text is the start and end joined by "至"; for example, kssj
                        // "A" and jssj "B" give "签到周期：A至B".
                        mTvTime.setText("签到周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("自主签到");
                        break;
                    case "17":
                        mIvTag.setImageResource(R.mipmap.ic_qingjia_dxqr);
                        mTvTime.setText("签到周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("自主签到");
                        break;
                    // Code "5" shows a leave period but the same "自主签到" label as the sign-in
                    // codes.
                    case "5":
                        mIvTag.setImageResource(R.mipmap.ic_leave);
                        mTvTime.setText("请假周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("自主签到");
                        break;
                    // Code "16" uses the sign-in period wording with the "证明回归" label.
                    case "16":
                        mIvTag.setImageResource(R.mipmap.ic_xiaojia);
                        mTvTime.setText("签到周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("证明回归");
                        break;
                    // Codes "0" and "1" share the detection icon and the "自主上传" label.
                    case "0":
                    case "1":
                        mIvTag.setImageResource(R.mipmap.ic_maofa);
                        mTvTime.setText("检测周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("自主上传");
                        break;
                    // Codes "3", "4", "22", "6", "10" and "7" show a period but leave the action
                    // label empty.
                    case "3":
                        mIvTag.setImageResource(R.mipmap.ic_tanhua);
                        mTvTime.setText("谈话周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("");
                        break;
                    case "4":
                        mIvTag.setImageResource(R.mipmap.ic_jiafang);
                        mTvTime.setText("家访周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("");
                        break;
                    case "22":
                        mIvTag.setImageResource(R.mipmap.ic_zfjy);
                        mTvTime.setText("走访教育周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("");
                        break;
                    case "6":
                    case "10":
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
                        mTvTime.setText("评估周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("");
                        break;
                    case "7":
                        mIvTag.setImageResource(R.mipmap.ic_year_kaocha);
                        mTvTime.setText("考察周期：" + ywListEntity.getKssj() + "至" + ywListEntity.getJssj());
                        btZzCz.setText("");
                        break;
                    // Codes 8, 9 and 12 set no period text, so mTvTime stays blank.
                    case "8":
                        mIvTag.setImageResource(R.mipmap.ic_wfxyi);
                        btZzCz.setText("");
                        break;
                    case "9":
                        mIvTag.setImageResource(R.mipmap.ic_yzwfxiyi);
                        btZzCz.setText("");
                        break;
                    case "12":
                        mIvTag.setImageResource(R.drawable.ic_wei_gbg);
                        btZzCz.setText("");
                        break;
                    default:
                        break;
                }
            // The listener is set for every code. For codes the second switch does not cover, such
            // as "3" or "8", a tap builds the Bundle and opens nothing.
            btZzCz.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // These four keys go to every target screen.
                bundle.putString("id", ywListEntity.getXyrbh());
                bundle.putString("tag", "renwu");
                bundle.putString("rwMs", ywListEntity.getRwMs());
                bundle.putString("bh", ywListEntity.getBh());
                if (ywListEntity.getRwRwlx() != null)
                    switch (ywListEntity.getRwRwlx()) {
                        case "11":
                        case "17":
                            // Both sign-in codes open the same add screen.
                            XIntentUtil.redirectToNextActivity(mContext, DrugSignAddActivity.class, bundle); //自主签到
                            break;
                        case "5":
                            XIntentUtil.redirectToNextActivity(mContext, DrugLeaveAddActivity.class, bundle);
                            break;
                        case "16":
                            // Code "16" opens XiaoLeaveActivity with only the common keys.
                            XIntentUtil.redirectToNextActivity(mContext, XiaoLeaveActivity.class, bundle);
                            break;
                        // Upload tasks also pass the task-type enum as a Serializable, plus the
                        // period start and end.
                        case "0":
                        case "1":
                            bundle.putSerializable("rwlx", ywListEntity.getRwRwlxEnum());
                            bundle.putString("kssj", ywListEntity.getKssj());
                            bundle.putString("jssj", ywListEntity.getJssj());
                            XIntentUtil.redirectToNextActivity(mContext, DrugUrineAddActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
            });
            // The contact button opens chat for every code, passing the person id, bh and the
            // linker name.
            btLian.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", ywListEntity.getXyrbh());
                bundle.putString("bh", ywListEntity.getBh());
                bundle.putString("name", ywListEntity.getLinker());
                XIntentUtil.redirectToNextActivity(mContext, ChatActivity.class, bundle);
            });

            // A null phone appears as "联系电话：null" in the text. A tap still reaches the toast,
            // because TextUtils.isEmpty treats null like an empty string.
            mTvMobile.setOnClickListener(v -> {
                if (TextUtils.isEmpty(ywListEntity.getPhone())) {
                    XToastUtil.showToast(mContext, "联系电话为空");
                    return;
                }
                XTelUtils.callPhoneDialog(mContext, ywListEntity.getPhone());
            });
        }
    }
}
