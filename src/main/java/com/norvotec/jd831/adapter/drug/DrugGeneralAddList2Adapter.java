/*
 * Edits a list of relatives, with a name, relation and phone for each. Each row's three EditTexts
 * write the typed text straight into that row's entity through TextWatchers. Each watcher is kept
 * in its field's tag so the next bind can take it off before reusing the holder. The delete icon
 * removes the entity from the list passed in, so the caller reads the final entries from that same
 * list.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GeneralGx1Entity;

import java.util.List;

public class DrugGeneralAddList2Adapter extends RecyclerView.Adapter<DrugGeneralAddList2Adapter.Holder>{

    private Context context;
    private List<GeneralGx1Entity> list;

    public DrugGeneralAddList2Adapter(Context context, List<GeneralGx1Entity> list ) {
        this.context = context;
        this.list = list;
    }

    /**
     * The id is just the position, so ids shift whenever a row above is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drug_general_add, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GeneralGx1Entity groupEntity=list.get(position);
        // Takes off the previous bind's watchers before any setText. Otherwise the text set for
        // this row would fire them and overwrite the entity the holder showed before.
        holder.mEtName.removeTextChangedListener((TextWatcher) holder.mEtName.getTag());
        holder.mEtRelative.removeTextChangedListener((TextWatcher) holder.mEtRelative.getTag());
        holder.mEtPhone.removeTextChangedListener((TextWatcher) holder.mEtPhone.getTag());
        // A row whose ryxm is empty clears all three fields. For a non-empty ryxm, relation and
        // phone are cleared when missing.
        if (!TextUtils.isEmpty(groupEntity.getRyxm())) {
            if(!TextUtils.isEmpty(groupEntity.getRyxm())) {
                holder.mEtName.setText(groupEntity.getRyxm());
            }else {
                holder.mEtName.setText("");
            }

            if(!TextUtils.isEmpty(groupEntity.getRygx())) {
                holder.mEtRelative.setText(groupEntity.getRygx());
            }else {
                holder.mEtRelative.setText("");
            }

            if(!TextUtils.isEmpty(groupEntity.getLxdh())) {
                holder.mEtPhone.setText(groupEntity.getLxdh());
            }else {
                holder.mEtPhone.setText("");
            }

        } else {
            holder.mEtName.setText("");
            holder.mEtRelative.setText("");
            holder.mEtPhone.setText("");
        }

        // Each bind replaces the fields' watchers. The text is stored as typed, so clearing a
        // field clears the entity's value.
        holder.watch(holder.mEtName, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                groupEntity.setRyxm(s.toString());
            }
        });


        holder.watch(holder.mEtRelative, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                groupEntity.setRygx(s.toString());
            }
        });


        holder.watch(holder.mEtPhone, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                groupEntity.setLxdh(s.toString());
            }
        });

        // Removes the row the holder shows now and redraws the whole list. Until the list is laid
        // out again the holder has no position, and a tap does nothing.
        holder.mIvCha.setOnClickListener(v -> {
            // The live adapter position is used rather than the bound position, which can be stale
            // after earlier removals.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(pos);
            // A full refresh rebinds every row, which reattaches each holder's watchers to the
            // entity now at its position after the shift.
            notifyDataSetChanged();
        });
    }

    /**
     * Holds a row's three input fields and its delete icon. Each field's tag stores the watcher
     * currently attached to it.
     */
    class Holder extends RecyclerView.ViewHolder {

        EditText mEtName;
        EditText mEtRelative;
        EditText mEtPhone;
        ImageView mIvCha;

        Holder(View view) {
            super(view);
            mEtName = view.findViewById(R.id.et_name);
            mEtRelative = view.findViewById(R.id.et_relative);
            mEtPhone = view.findViewById(R.id.et_phone);
            mIvCha = view.findViewById(R.id.iv_cha);
        }

        /**
         * Attaches this bind's watcher; onBindViewHolder has taken the last bind's off, so an edit
         * goes into the row now shown only.
         */
        void watch(EditText field, TextWatcher watcher) {
            // The tag is what onBindViewHolder reads to remove this watcher on the next bind.
            field.setTag(watcher);
            field.addTextChangedListener(watcher);
        }
    }
}
