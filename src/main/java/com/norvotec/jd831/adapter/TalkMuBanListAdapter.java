/*
 * Lists talk templates by name (mbmc) and forwards a tap to one optional OnItemClickListener,
 * passing the tapped template and its position. Each click reads the listener field when it fires,
 * so a listener set or replaced after binding still receives taps.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TalkMuBanListEntity;

import java.util.List;

/**
 * 访谈模板列表：每行一个模板名，点击回调该模板
 */
public class TalkMuBanListAdapter extends RecyclerView.Adapter<TalkMuBanListAdapter.Holder> {

    private final Context context;
    private final List<TalkMuBanListEntity> list;
    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public TalkMuBanListAdapter(Context context, List<TalkMuBanListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_talk_muban_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TalkMuBanListEntity item = list.get(position);
        holder.tvName.setText(item.getMbmc());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time through getAdapterPosition and can be
                // RecyclerView.NO_POSITION (-1) while the list is changing. The template passed is
                // the one captured at bind.
                onItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position at tap time, not necessarily the one the row was bound
         * at.
         */
        void onItemClick(TalkMuBanListEntity itemData, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
