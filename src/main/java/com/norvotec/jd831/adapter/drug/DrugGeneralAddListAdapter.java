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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GeneralGxEntity;

import java.util.List;

/**
 * Editable list of related persons. Edits are written straight back into the GeneralGxEntity
 * objects of the list passed in, so the caller reads the entered values from its own list.
 */
public class DrugGeneralAddListAdapter extends RecyclerView.Adapter<DrugGeneralAddListAdapter.Holder> {

    private Context context;
    private List<GeneralGxEntity> list;

    public DrugGeneralAddListAdapter(Context context, List<GeneralGxEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drug_general_add, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GeneralGxEntity groupEntity = list.get(position);
        holder.mEtName.removeTextChangedListener((TextWatcher) holder.mEtName.getTag());
        holder.mEtRelative.removeTextChangedListener((TextWatcher) holder.mEtRelative.getTag());
        holder.mEtPhone.removeTextChangedListener((TextWatcher) holder.mEtPhone.getTag());
        // The three fields are filled only when the name is non-empty. With an empty name, all
        // three are cleared.
        if (!TextUtils.isEmpty(groupEntity.getRyxm())) {
            if (!TextUtils.isEmpty(groupEntity.getRyxm()))
                holder.mEtName.setText(groupEntity.getRyxm());
            else
                holder.mEtName.setText("");

            if (!TextUtils.isEmpty(groupEntity.getRygx()))
                holder.mEtRelative.setText(groupEntity.getRygx());
            else
                holder.mEtRelative.setText("");

            if (!TextUtils.isEmpty(groupEntity.getLxdh()))
                holder.mEtPhone.setText(groupEntity.getLxdh());
            else
                holder.mEtPhone.setText("");
        } else {
            holder.mEtName.setText("");
            holder.mEtRelative.setText("");
            holder.mEtPhone.setText("");
        }
        // Each watcher writes into the entity captured for this bind; the next bind replaces it.
        holder.watch(holder.mEtName, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is always written back, so clearing a field clears the value in the
                // entity. The same holds for the other two watchers.
                groupEntity.setRyxm(s.toString());
            }
        });

        holder.watch(holder.mEtRelative, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                groupEntity.setRygx(s.toString());
            }
        });

        holder.watch(holder.mEtPhone, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                groupEntity.setLxdh(s.toString());
            }
        });

        // Removes the row the holder shows now and redraws the whole list. Until the list is laid
        // out again the holder has no position, and a tap does nothing.
        holder.mIvCha.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(pos);
            notifyDataSetChanged();
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the row positions, so an id moves with its position, not with its entity.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {
        EditText mEtName, mEtRelative, mEtPhone;
        ImageView mIvCha;

        Holder(@NonNull View itemView) {
            super(itemView);

            mEtName = itemView.findViewById(R.id.et_name);
            mEtRelative = itemView.findViewById(R.id.et_relative);
            mEtPhone = itemView.findViewById(R.id.et_phone);
            mIvCha = itemView.findViewById(R.id.iv_cha);
        }

        /**
         * Attaches this bind's watcher; onBindViewHolder has taken the last bind's off, so an edit
         * goes into the row now shown only.
         */
        void watch(EditText field, TextWatcher watcher) {
            field.setTag(watcher);
            field.addTextChangedListener(watcher);
        }
    }
}
