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
import com.norvotec.jd831.bean.BfqyBean;

import java.util.List;

/**
 * Editable rows of the companions of a leave request (name, relation, home address, phone). Edits
 * are written straight into the BfqyBean objects of the list passed in; the cross removes a row.
 */
public class LeaveFriendsAddListAdapter extends RecyclerView.Adapter<LeaveFriendsAddListAdapter.Holder> {

    private Context context;
    private List<BfqyBean> list;

    public LeaveFriendsAddListAdapter(Context context, List<BfqyBean> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_leave_friends_add, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The holder's bean is swapped before the texts are set, so the watchers write into the
        // row now shown and never into the bean the recycled view showed before.
        holder.bean = null;
        BfqyBean bean = list.get(position);
        holder.mEtName.setText(bean.getXm());
        holder.mEtRelative.setText(bean.getGx());
        holder.mEtAddress.setText(bean.getJtzz());
        holder.mEtPhone.setText(bean.getLxdh());
        holder.bean = bean;
        holder.mIvCha.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(pos);
            notifyDataSetChanged();
        });
    }

    class Holder extends RecyclerView.ViewHolder implements TextWatcher {
        EditText mEtName, mEtRelative, mEtAddress, mEtPhone;
        ImageView mIvCha;
        BfqyBean bean;

        Holder(@NonNull View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtRelative = itemView.findViewById(R.id.et_relative);
            mEtAddress = itemView.findViewById(R.id.et_address);
            mEtPhone = itemView.findViewById(R.id.et_phone);
            mIvCha = itemView.findViewById(R.id.iv_cha);
            mEtName.addTextChangedListener(this);
            mEtRelative.addTextChangedListener(this);
            mEtAddress.addTextChangedListener(this);
            mEtPhone.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /** Writes the row's fields into its bean: name, relation, home address, phone. */
        @Override
        public void afterTextChanged(Editable s) {
            if (bean != null) {
                bean.setXm(mEtName.getText().toString());
                bean.setGx(mEtRelative.getText().toString());
                bean.setJtzz(mEtAddress.getText().toString());
                bean.setLxdh(mEtPhone.getText().toString());
            }
        }
    }
}
