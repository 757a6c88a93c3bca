/*
 * Shows a question's options read-only, marking those found in the earlier answer string das. For
 * single choice ("1"), the option whose xh as text equals das is marked. For multiple choice
 * ("2"), any option whose xh text appears inside das is marked. A marked option with lx "1" also
 * shows its saved text, qthd. Rows have no click handling and the beans are not changed.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.XzsBean;

import java.util.List;

public class WJDtXmHuiXianAdapter extends RecyclerView.Adapter<WJDtXmHuiXianAdapter.Holder> {

    private List<XzsBean> list;
    private Context context;
    private String answerType;
    private String das; //回显的答案集合
    /**
     * Maps xh to a letter as in the answer-entry adapter: xh 1 gives "A", so xh must lie between 0
     * and 26.
     */
    private String[] ZiMuArr = {"", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public WJDtXmHuiXianAdapter(List<XzsBean> list, String answerType, String das) {
        this.list = list;
        this.answerType = answerType;
        this.das = das;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_wjdt_xm_huixian_list, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        XzsBean dto = list.get(position);
        if (dto != null && !TextUtils.isEmpty(dto.getNr())) {
            holder.mText.setText(ZiMuArr[dto.getXh()] + ". " + dto.getNr());
            holder.linText.setVisibility(View.VISIBLE);
        } else {
            holder.linText.setVisibility(View.GONE);
        }

        // A null or empty answerType shows the option text with the edit field hidden, and the
        // check icon is left untouched.
        if (!TextUtils.isEmpty(answerType)) {
            if (answerType.equals("1")) {
                //单选
                holder.mEdit.setVisibility(View.GONE);
                // Needs an exact match: das "3" marks only the option with xh 3.
                if (TextUtils.equals(dto.getXh() + "", das)) {
                    holder.mImgCheck.setImageResource(R.mipmap.ic_hc_yuan_t);
                    if (android.text.TextUtils.equals("1", dto.getLx())) {
                        holder.mEdit.setVisibility(View.VISIBLE);
                        holder.mEdit.setText(dto.getQthd());
                    } else {
                        holder.mEdit.setVisibility(View.GONE);
                    }
                } else {
                    holder.mImgCheck.setImageResource(R.mipmap.ic_hc_yuan);
                }
            } else if (answerType.equals("2")) {
                holder.mEdit.setVisibility(View.GONE);
                holder.mImgCheck.setImageResource(R.mipmap.ic_ddx_t);
                //多选
                if (!TextUtils.isEmpty(das) && das.contains(dto.getXh() + "")) {
                    holder.mImgCheck.setImageResource(R.mipmap.ic_hc_gou_t);
                    if (android.text.TextUtils.equals("1", dto.getLx())) {
                        holder.mEdit.setVisibility(View.VISIBLE);
                        holder.mEdit.setText(dto.getQthd());
                    } else {
                        holder.mEdit.setVisibility(View.GONE);
                    }
                } else {
                    holder.mImgCheck.setImageResource(R.mipmap.ic_hc_gou);
                    holder.mEdit.setVisibility(View.GONE);
                }
            } else {
                holder.mEdit.setVisibility(View.GONE);
            }
        } else {
            holder.mEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        protected ImageView mImgCheck;
        protected TextView mText;
        /**
         * A plain TextView here, since the saved answer text is only displayed.
         */
        protected TextView mEdit;
        protected TextView tv_title;
        private LinearLayout linText;

        Holder(View view) {
            super(view);

            mImgCheck = (ImageView) view.findViewById(R.id.mCheck);
            mText = (TextView) view.findViewById(R.id.mText);
            mEdit = (TextView) view.findViewById(R.id.mEdit);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            linText = (LinearLayout) view.findViewById(R.id.lin_text);
        }
    }
}
