/*
 * Draws the header row showing how complete three record sections are: basic information, general
 * situation and drug-use history. Each section gets a percentage label, a progress bar, a "view"
 * or "complete" prompt and a button that opens that section's screen. Basic information is always
 * shown. The other two sections are shown only when their percentage is non-empty and are hidden
 * otherwise. All binding runs inside one try that discards any exception.
 */
package com.norvotec.jd831.adapter.drug;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;
import com.norvotec.jd831.ui.drug.daiban.DrugBaseMsgActivity;
import com.norvotec.jd831.ui.drug.daiban.DrugHistoryMsgActivity;
import com.norvotec.jd831.ui.drug.daiban.DrugMsgGeneralActivity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * 列表数据,菜单列表
 */

public class DrugDbsxMsgTopHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_drup_dbxs_base_msg_top;
    }

    class ViewHolder extends XViewHolder<ZhiNengCodeEntity.YwListEntity> {
        private ImageView ivTag;
        private TextView tvTitle;
        private TextView tvXxwzDu;
        private LinearLayout btXxwzd;
        private ProgressBar progressJcxx;
        private TextView tvYbqkDu;
        private LinearLayout btYbqk;
        private ProgressBar progressYbqk;
        private TextView tvXdqkDu;
        private LinearLayout btXdqk;
        private ProgressBar progressXdqk;
        private TextView mTvLook;
        private View viewOne;
        private View viewTwo;
        private TextView mTvLook1;
        private TextView mTvLook2;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            ivTag = view.findViewById(R.id.iv_tag);
            tvTitle = view.findViewById(R.id.tv_title);
            tvXxwzDu = view.findViewById(R.id.tv_xxwz_du);
            btXxwzd = view.findViewById(R.id.bt_xxwzd);
            progressJcxx = view.findViewById(R.id.progress_jcxx);
            tvYbqkDu = view.findViewById(R.id.tv_ybqk_du);
            btYbqk = view.findViewById(R.id.bt_ybqk);
            progressYbqk = view.findViewById(R.id.progress_ybqk);
            tvXdqkDu = view.findViewById(R.id.tv_xdqk_du);
            btXdqk = view.findViewById(R.id.bt_xdqk);
            progressXdqk = view.findViewById(R.id.progress_xdqk);

            mTvLook = view.findViewById(R.id.tv_look);
            mTvLook1 = view.findViewById(R.id.tv_look1);
            mTvLook2 = view.findViewById(R.id.tv_look2);
            viewOne = view.findViewById(R.id.view_one);
            viewTwo = view.findViewById(R.id.view_two);
        }

        @Override
        protected void onBindData(ZhiNengCodeEntity.YwListEntity ywListEntity) {
            // If anything throws, for example parseInt on a value like "85.5", the catch silently
            // skips the rest of the bind. The later sections then keep whatever a previous bind
            // left in them.
            try {
                String point = StrUtils.getDev(ywListEntity.getJbxxPercent(), "0%");
                tvXxwzDu.setText("基本信息完整度：" + point);
                // The text with its "%" removed goes through StrUtils.getPoint, and the result
                // must parse as an int to feed the progress bar.
                int num = Integer.parseInt(StrUtils.getPoint(point.replace("%", "")));
                progressJcxx.setProgress(num);
                // Both "100%" and "100.00%" count as complete and show "去查看". Anything else, such
                // as "60%", shows "去完善".
                if (point.equals("100%") || point.equals("100.00%")) {
                    mTvLook.setText("去查看");
                } else mTvLook.setText("去完善");
                // Opens the screen with no extras; the button is the same for every row.
                btXxwzd.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(mContext, DrugBaseMsgActivity.class));

                // The visible branch sets visibility explicitly because a reused holder may have
                // hidden these views on an earlier bind.
                if(!TextUtils.isEmpty(ywListEntity.getYbqkPercent())) {
                    btYbqk.setVisibility(View.VISIBLE);
                    progressYbqk.setVisibility(View.VISIBLE);
                    viewOne.setVisibility(View.VISIBLE);
                    String YbqkDev = StrUtils.getDev(ywListEntity.getYbqkPercent(), "0%");
                    tvYbqkDu.setText("一般情况完整度：" + YbqkDev);
                    int Ybqk = Integer.parseInt(StrUtils.getPoint(YbqkDev.replace("%", "")));
                    progressYbqk.setProgress(Ybqk);
                    if (YbqkDev.equals("100%") || YbqkDev.equals("100.00%")) {
                        mTvLook1.setText("去查看");
                    } else mTvLook1.setText("去完善");
                    btYbqk.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(mContext, DrugMsgGeneralActivity.class));
                }else {
                    // With no general-situation percentage, the button, the progress bar and the
                    // viewOne divider are hidden together.
                    btYbqk.setVisibility(View.GONE);
                    progressYbqk.setVisibility(View.GONE);
                    viewOne.setVisibility(View.GONE);
                }
                // Follows the same show-or-hide rule as the general-situation section, using
                // viewTwo as the divider.
                if(!TextUtils.isEmpty(ywListEntity.getXdqkPercent())) {
                    btXdqk.setVisibility(View.VISIBLE);
                    progressXdqk.setVisibility(View.VISIBLE);
                    viewTwo.setVisibility(View.VISIBLE);
                    String XdqkDev = StrUtils.getDev(ywListEntity.getXdqkPercent(), "0%");
                    tvXdqkDu.setText("吸毒情况完整度：" + XdqkDev);
                    int Xdqk = Integer.parseInt(StrUtils.getPoint(XdqkDev.replace("%", "")));
                    progressXdqk.setProgress(Xdqk);
                    if (XdqkDev.equals("100%") || XdqkDev.equals("100.00%")) {
                        mTvLook2.setText("去查看");
                    } else mTvLook2.setText("去完善");
                    btXdqk.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(mContext, DrugHistoryMsgActivity.class));
                }else {
                    btXdqk.setVisibility(View.GONE);
                    progressXdqk.setVisibility(View.GONE);
                    viewTwo.setVisibility(View.GONE);
                }

            } catch (Exception e) {

            }
        }
    }
}
