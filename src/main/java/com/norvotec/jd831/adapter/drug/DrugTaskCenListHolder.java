/*
 * Supplies rows for a task-centre list through the IViewHolder/XViewHolder pair. getLayout names
 * the row layout, and create wraps the inflated root in the inner ViewHolder, which finds its
 * views in initView and fills them from a TaskCenListEntity in onBindData. Binding writes a title
 * from the task type, a remaining- or overdue-days line, the person's name and status, start and
 * end times, an optional text tag chosen by rwMs, and an icon chosen by the task-type code.
 */
package com.norvotec.jd831.adapter.drug;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskCenListEntity;

public class DrugTaskCenListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_list;
    }

    @Override
    protected XViewHolder create(View root, RecyclerView.Adapter adapter) {
        // Builds the row holder around the inflated root and passes the adapter through to
        // XViewHolder.
        return new ViewHolder(root, adapter);
    }

    public class ViewHolder extends XViewHolder<TaskCenListEntity> {

        private TextView mTvDay;
        private ImageView mIvTag;
        private TextView tvTag;
        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvType;
        private TextView mTvKsTime;
        private TextView mTvEndTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvName = view.findViewById(R.id.tv_name);
            mTvType = view.findViewById(R.id.tv_type);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mTvEndTime = view.findViewById(R.id.tv_end_time);
            tvTag = view.findViewById(R.id.tv_tag);
            mIvTag = view.findViewById(R.id.iv_tag);
        }

        @Override
        protected void onBindData(TaskCenListEntity bean) {
            // A null task type leaves the title text as it was. With no type, or with an empty
            // code, the days line is cleared.
            if (bean.getRwRwlx() != null) {
                mTvTitle.setText(bean.getRwRwlx().getName());
            }

            if (bean.getRwRwlx() != null && !TextUtils.isEmpty(bean.getRwRwlx().getCode())) {
                // Types "13" and "14" show no days line. For other types, zero or more reads as
                // time left, so 2 gives "距离结束：2天". A negative count loses its sign: -5 becomes the
                // string "-5", then "5", giving "逾期：5天".
                if ((!bean.getRwRwlx().getCode().equals("13")) && (!bean.getRwRwlx().getCode().equals("14"))) {
                    if (bean.getSurplusDay() >= 0) {
                        mTvDay.setText("距离结束：" + bean.getSurplusDay() + "天");
                    } else {
                        String day = bean.getSurplusDay() + "";
                        mTvDay.setText("逾期：" + day.replace("-", "") + "天");
                    }
                } else {
                    mTvDay.setText("");
                }

            } else {
                mTvDay.setText("");
            }
            mTvName.setText(bean.getXm());
            // As with the title, a null status leaves mTvType unchanged.
            if (bean.getRyyjzt() != null) {
                mTvType.setText(bean.getRyyjzt().getName());
            }

            // String concatenation prints a null start or end time as "null".
            mTvKsTime.setText("开始时间：" + bean.getKssj());
            mTvEndTime.setText("结束时间：" + bean.getJssj());

            if (!TextUtils.isEmpty(bean.getRwMs())) {
                // rwMs "0" and "1" both show the 抽检 tag, and "2" and "3" have their own labels.
                // Any other value, including empty or null, hides the tag.
                switch (bean.getRwMs()) {
                    case "0":
                    case "1":
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText("抽检");
                        break;
                    case "2":
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText("安保");
                        break;
                    case "3":
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText("动向确认");
                        break;
                    default:
                        tvTag.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvTag.setVisibility(View.GONE);
            }
            // The icon is chosen by task-type code. "6", "10", "25" and "26" share one icon, and
            // "12" uses a drawable rather than a mipmap. Codes without a case, such as "2" or
            // "13", leave whatever image the view already shows.
            if (bean.getRwRwlx() != null && bean.getRwRwlx().getCode() != null) {
                switch (bean.getRwRwlx().getCode()) {
                    case "0":
                        mIvTag.setImageResource(R.mipmap.ic_jiance);
                        break;
                    case "1":
                        mIvTag.setImageResource(R.mipmap.ic_maofa);
                        break;
                    case "3":
                        mIvTag.setImageResource(R.mipmap.ic_tanhua);
                        break;
                    case "4":
                        mIvTag.setImageResource(R.mipmap.ic_jiafang);
                        break;
                    case "5":
                        mIvTag.setImageResource(R.mipmap.ic_leave);
                        break;
                    case "6":
                    case "10":
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
                        break;
                    case "7":
                        mIvTag.setImageResource(R.mipmap.ic_year_kaocha);
                        break;
                    case "8":
                        mIvTag.setImageResource(R.mipmap.ic_wfxyi);
                        break;
                    case "9":
                        mIvTag.setImageResource(R.mipmap.ic_yzwfxiyi);
                        break;
                    case "11":
                        mIvTag.setImageResource(R.mipmap.ic_sign);
                        break;
                    case "12":
                        mIvTag.setImageResource(R.drawable.ic_wei_gbg);
                        break;
                    case "16":

                        mIvTag.setImageResource(R.mipmap.ic_xiaojia);
                        break;
                    case "21":
                        mIvTag.setImageResource(R.mipmap.ic_chengjie);
                        break;
                    case "22":

                        mIvTag.setImageResource(R.mipmap.ic_zfjy);
                        break;

                    case "25":
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
                        break;

                    case "26":
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
                        break;
                }
            }
        }
    }
}
