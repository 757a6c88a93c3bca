/*
 * Shows questions with their stored answers in read-only form, using the same item_wjdt_xm_list
 * row and code rules as the editable question list. Code "1" or "2" from getLx().getCode() shows a
 * tag and a nested choice list, "3" shows the text answer, and other or missing codes show the
 * list without a tag. Answers come from getDas(). A code-3 row puts it into a disabled EditText,
 * and every row passes it, together with getXzs() and the code, to a new WJDtXmHuiXianAdapter. No
 * listeners are attached, so nothing is written back into the beans.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TmsBean;

import java.util.List;

public class WjDtXmHxAdapter extends RecyclerView.Adapter<WjDtXmHxAdapter.Holder> {
    private List<TmsBean> list;
    private Context context;

    public WjDtXmHxAdapter(Context context, List<TmsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wjdt_xm_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TmsBean tmsBean = list.get(position);
        // For example, getXh() 2 and getNr() "Q" give the title "2、Q".
        String title = tmsBean.getXh() + "、" + tmsBean.getNr();
        holder.tvTitle.setText(title);
        // With a null getLx() the row shows the nested list without a tag, and the nested adapter
        // receives the empty string as the code.
        if (tmsBean.getLx() != null) {
            if (TextUtils.equals("1", tmsBean.getLx().getCode())) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(getQuesType(tmsBean.getLx().getCode()));
                holder.tvTag.setBackgroundResource(R.mipmap.ic_dxt);
                holder.tvTag.setTextColor(Color.parseColor("#08CC7A"));
                holder.mRecycleChoice.setVisibility(View.VISIBLE);
                holder.mEdit.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", tmsBean.getLx().getCode())) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(getQuesType(tmsBean.getLx().getCode()));
                holder.tvTag.setBackgroundResource(R.mipmap.ic_ddxt);
                holder.tvTag.setTextColor(Color.parseColor("#FF8B30"));
                holder.mRecycleChoice.setVisibility(View.VISIBLE);
                holder.mEdit.setVisibility(View.GONE);
            } else if (TextUtils.equals("3", tmsBean.getLx().getCode())) {
                holder.tvTag.setVisibility(View.GONE);
                holder.mRecycleChoice.setVisibility(View.GONE);
                holder.mEdit.setVisibility(View.VISIBLE);
                // getDas() is shown directly as the answer text; the EditText was disabled when
                // the holder was built, so it cannot be edited.
                holder.mEdit.setText(tmsBean.getDas());
            } else {
                holder.tvTag.setVisibility(View.GONE);
                holder.mRecycleChoice.setVisibility(View.VISIBLE);
                holder.mEdit.setVisibility(View.GONE);
            }
        } else {
            holder.tvTag.setVisibility(View.GONE);
            holder.mRecycleChoice.setVisibility(View.VISIBLE);
            holder.mEdit.setVisibility(View.GONE);
        }
        // Rebuilt on every bind so a recycled row never keeps the previous question's choices or
        // answers.
        WJDtXmHuiXianAdapter wjDtXmHuiXianAdapter = new WJDtXmHuiXianAdapter(tmsBean.getXzs(), tmsBean.getLx() != null ? tmsBean.getLx().getCode() : "", tmsBean.getDas());
        holder.mRecycleChoice.setAdapter(wjDtXmHuiXianAdapter);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private String getQuesType(String quesCode) {
        // Only reached with code "1" or "2", so the string switched on is never null; any other
        // code would give an empty string.
        switch (quesCode) {
            case "1":
                return "单选";
            case "2":
                return "多选";
        }
        return "";
    }

    public List<TmsBean> getList() {
        // Returns the live list passed to the constructor, not a copy.
        return list;
    }

    class Holder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected TextView tvTag;
        protected RecyclerView mRecycleChoice;
        protected EditText mEdit;


        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTag = view.findViewById(R.id.tv_tag);
            mRecycleChoice = view.findViewById(R.id.mRecycle_choice);
            // One LinearLayoutManager per holder, because a layout manager cannot be shared
            // between RecyclerViews.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mRecycleChoice.setLayoutManager(linearLayoutManager);
            mEdit = view.findViewById(R.id.mEdit);
            // Disabled once per holder, and no bind path re-enables it.
            mEdit.setEnabled(false);
        }
    }

}
