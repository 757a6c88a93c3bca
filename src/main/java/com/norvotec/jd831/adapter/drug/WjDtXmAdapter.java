/*
 * Renders each TmsBean question as a row titled getXh()、getNr() and switches the row's input by
 * getLx().getCode(). Codes "1" and "2" show a colored tag and a nested RecyclerView, "3" shows
 * only an EditText, and other or missing codes show the nested list without a tag. Every bind
 * gives the nested list a new WJDtXmChoiceAdapter built from getXzs() and the code. Text typed
 * into a code-3 row is written back into its bean through a per-holder TextWatcher, so the caller
 * reads the answers from the beans that getList() returns.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TmsBean;
import com.norvotec.jd831.utils.EditLengthFilter;

import java.util.List;

public class WjDtXmAdapter extends RecyclerView.Adapter<WjDtXmAdapter.Holder> {
    /**
     * Shared by reference with the caller; answers typed here are stored on these same beans.
     */
    private List<TmsBean> list;
    private Context context;

    public WjDtXmAdapter(Context context, List<TmsBean> list) {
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
        // For example, getXh() 3 and getNr() "Q" give the title "3、Q".
        String title = tmsBean.getXh() + "、" + tmsBean.getNr();
        holder.tvTitle.setText(title);
        // A null getLx() takes the outer else, which shows the choice list with no tag.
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
                // A code-3 bean is marked with setChoice(true) on every bind, whatever has been
                // typed.
                tmsBean.setChoice(true);
                holder.mEdit.setVisibility(View.VISIBLE);
                // The previous watcher must come off before setText below; otherwise loading this
                // bean's text into a recycled EditText would fire the old watcher and write it
                // into the previously bound bean.
                holder.mEdit.removeTextChangedListener(holder.textWatcherXm);
                holder.textWatcherXm = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Stores the full current text on the bean captured at this bind, on every
                        // change.
                        tmsBean.setEditString(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                // setText runs before the new watcher is added, so restoring the saved answer does
                // not trigger a write-back.
                holder.mEdit.setText(tmsBean.getEditString());
                holder.mEdit.addTextChangedListener(holder.textWatcherXm);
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
        // A fresh nested adapter is built on every bind; a null getLx() passes the empty string as
        // the code, not null.
        WJDtXmChoiceAdapter wjDtXmChoiceAdapter = new WJDtXmChoiceAdapter(tmsBean.getXzs(), tmsBean.getLx() != null ? tmsBean.getLx().getCode() : "");
        holder.mRecycleChoice.setAdapter(wjDtXmChoiceAdapter);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Maps "1" to 单选 and "2" to 多选; any other code gives an empty string. It is only called where
     * the code already equals "1" or "2", because a switch on a null String throws
     * NullPointerException.
     */
    private String getQuesType(String quesCode) {
        switch (quesCode) {
            case "1":
                return "单选";
            case "2":
                return "多选";
        }
        return "";
    }

    /**
     * Returns the live list, not a copy, so it includes the text stored by the watchers.
     */
    public List<TmsBean> getList() {
        return list;
    }

    class Holder extends RecyclerView.ViewHolder {
        View view;
        protected TextView tvTitle;
        protected TextView tvTag;
        protected RecyclerView mRecycleChoice;
        protected EditText mEdit;
        /**
         * Holds the watcher now attached to mEdit so the next code-3 bind can remove it; it is
         * null until such a bind happens.
         */
        protected TextWatcher textWatcherXm;


        Holder(View view) {
            super(view);
            this.view = view;
            tvTitle = view.findViewById(R.id.tv_title);
            tvTag = view.findViewById(R.id.tv_tag);
            mRecycleChoice = view.findViewById(R.id.mRecycle_choice);
            // Each holder gets its own LinearLayoutManager, because one layout manager cannot
            // serve two RecyclerViews.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mRecycleChoice.setLayoutManager(linearLayoutManager);
            mEdit = view.findViewById(R.id.mEdit);
            // setFilters replaces any filters declared in the layout with this EditLengthFilter,
            // given 200 and the context.
            mEdit.setFilters(new InputFilter[]{new EditLengthFilter(200, context)});
        }
    }

}
