/*
 * Edits a list of NrBean talk entries in place. Each Holder registers itself once as the
 * TextWatcher of both fields, and onBindViewHolder points the holder at the bean for its position.
 * afterTextChanged then copies both fields into that bean. The caller reads the same list
 * afterwards to get the entered content, and rows removed with the cross are gone from it.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.NrBean;

import java.util.List;

/**
 * Editable rows of a talk's content: the worker's question (thrnr) and the person's answer (bthrnr). Edits are
 * written straight into the NrBean objects of the list passed in; the cross removes a row.
 */
public class TalkNeiRongAddListAdapter extends RecyclerView.Adapter<TalkNeiRongAddListAdapter.Holder> {

    private Context context;
    /**
     * Shared with the caller and changed in place: edits go into its beans, and the cross removes
     * entries from it.
     */
    private List<NrBean> list;

    public TalkNeiRongAddListAdapter(Context context, List<NrBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_talk_nei_rong_add_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The bean is swapped before the texts are set, so the watchers never write into the recycled row's bean.
        holder.bean = null;
        NrBean bean = list.get(position);
        holder.mEtThrnr.setText(bean.getThrnr());
        holder.mEtBthrnr.setText(bean.getBthrnr());
        holder.bean = bean;
        // The position is read at click time, not taken from the bound position, because earlier
        // removals shift the rows. NO_POSITION means the row is not currently at a position, so
        // the click is ignored.
        holder.mIvCha.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(pos);
            // notifyDataSetChanged rebinds every row, so each holder is pointed at the bean now at
            // its position. For example, removing index 1 of 3 moves the former index 2 bean to
            // index 1, and its holder is rebound to it.
            notifyDataSetChanged();
        });
    }

    class Holder extends RecyclerView.ViewHolder implements TextWatcher {
        EditText mEtThrnr, mEtBthrnr;
        ImageView mIvCha;
        NrBean bean;

        /**
         * Watchers are added once here, not in onBindViewHolder, so a recycled holder never
         * gathers extra watchers.
         */
        Holder(@NonNull View itemView) {
            super(itemView);
            mEtThrnr = itemView.findViewById(R.id.et_thrnr);
            mEtBthrnr = itemView.findViewById(R.id.et_bthrnr);
            mIvCha = itemView.findViewById(R.id.iv_cha);
            mEtThrnr.addTextChangedListener(this);
            mEtBthrnr.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * One watcher serves both fields, so a change in either writes both texts back. The
         * unchanged field still holds its bean's text, so its value stays the same. While bean is
         * null, nothing is written.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (bean != null) {
                bean.setThrnr(mEtThrnr.getText().toString());
                bean.setBthrnr(mEtBthrnr.getText().toString());
            }
        }
    }
}
