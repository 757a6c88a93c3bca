package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.ZxdGxBean;
import com.norvotec.jd831.databinding.ItemZxdGxAddBinding;

import java.util.List;

/**
 * Editable relation rows at the requested place of supervision (name, phone, relation, work unit).
 * Edits are written straight into the ZxdGxBean objects of the list passed in; the cross removes a row.
 */
public class YiDiGxAddListAdapter extends RecyclerView.Adapter<YiDiGxAddListAdapter.Holder> {

    private Context context;
    private List<ZxdGxBean> list;

    public YiDiGxAddListAdapter(Context context, List<ZxdGxBean> list) {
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
        return new Holder(ItemZxdGxAddBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The bean is swapped before the texts are set, so the watchers never write into the bean
        // that the recycled view showed before.
        holder.bean = null;
        ZxdGxBean bean = list.get(position);
        holder.item.etName.setText(bean.getXm());
        holder.item.etPhone.setText(bean.getDh());
        holder.item.etRelative.setText(bean.getGx());
        holder.item.etUnit.setText(bean.getJydw());
        holder.bean = bean;
        holder.item.ivCha.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(pos);
            notifyDataSetChanged();
        });
    }

    class Holder extends RecyclerView.ViewHolder implements TextWatcher {
        final ItemZxdGxAddBinding item;
        ZxdGxBean bean;

        Holder(ItemZxdGxAddBinding item) {
            super(item.getRoot());
            this.item = item;
            item.etName.addTextChangedListener(this);
            item.etPhone.addTextChangedListener(this);
            item.etRelative.addTextChangedListener(this);
            item.etUnit.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /** Writes the row's fields into its bean: name, phone, relation, work unit. */
        @Override
        public void afterTextChanged(Editable s) {
            if (bean != null) {
                bean.setXm(item.etName.getText().toString());
                bean.setDh(item.etPhone.getText().toString());
                bean.setGx(item.etRelative.getText().toString());
                bean.setJydw(item.etUnit.getText().toString());
            }
        }
    }
}
