/*
 * Shows the choices of one need category as cells, each marked with a checked or unchecked icon
 * taken from its isChoice flag. A cell named "其他" replaces its label with a labelled text field
 * whose contents are copied into the bean on every change. Tapping a cell posts its bean on the
 * default EventBus. The adapter never changes isChoice itself, so the icon only changes when an
 * event handler updates the bean and the list is rebound.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CareXuQiuBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CareXuQiuChildListAdapter extends RecyclerView.Adapter<CareXuQiuChildListAdapter.Holder> {
    private Context context;
    private List<CareXuQiuBean.BfcxListBean> list;

    public CareXuQiuChildListAdapter(Context context, List<CareXuQiuBean.BfcxListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_care_xuqiu_child_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        final CareXuQiuBean.BfcxListBean listBean = list.get(i);
        holder.mTvTitle.setText(listBean.getName());
        // The icon is set in both branches because recycled holders keep whatever icon they last
        // showed.
        if (listBean.isChoice()) {
            holder.mIvTag.setBackgroundResource(R.mipmap.ic_choice_t);
        } else {
            holder.mIvTag.setBackgroundResource(R.mipmap.ic_choice_f);
        }

        // getName() is dereferenced for the comparison, so a bean needs a non-null name.
        if (listBean.getName().equals("其他")){
            holder.mTvEtTitle.setText(listBean.getName());
            holder.mLinEt.setVisibility(View.VISIBLE);
            holder.mTvTitle.setVisibility(View.GONE);
        }else {
            holder.mLinEt.setVisibility(View.GONE);
            holder.mTvTitle.setVisibility(View.VISIBLE);
        }

        // Detaches the watcher left by the previous bind, so edits are not also written into the
        // bean this holder showed before.
        if (holder.mWatcher != null) {
            holder.mMedit.removeTextChangedListener(holder.mWatcher);
        }
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the holder's field instead of s; both hold the same text because this
                // watcher is attached only to that field.
                listBean.setEditString(holder.mMedit.getText().toString());
            }
        };
        holder.mMedit.addTextChangedListener(holder.mWatcher);
        // The bean instance itself is the event, so subscribers can change the same object the
        // list holds.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(listBean));
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        ImageView mIvTag;
        TextView mTvEtTitle;
        EditText mMedit;
        LinearLayout mLinEt;
        TextWatcher mWatcher;

        Holder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvEtTitle = itemView.findViewById(R.id.tv_et_title);
            mMedit = itemView.findViewById(R.id.mEdit);
            mLinEt = itemView.findViewById(R.id.lin_et);
        }
    }
}
