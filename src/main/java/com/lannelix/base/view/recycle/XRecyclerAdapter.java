package com.lannelix.base.view.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of an XRefreshLayout. Each bound holder is a slot (numbered in binding order) with
 * its own data list; the rows are slot 0's items, then slot 1's, and so on. Data set for a slot
 * with no holder is kept but not shown.
 */
public class XRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IViewHolder> holders = new ArrayList<>();
    private final List<List<Object>> data = new ArrayList<>();

    public void bindHolder(IViewHolder holder) {
        holders.add(holder);
        slot(holders.size() - 1);
        notifyDataSetChanged();
    }

    /** Replaces the slot's data: a List gives one row per item, any other object one row, null none. */
    public void setData(int slot, Object value) {
        List<Object> list = slot(slot);
        list.clear();
        if (value instanceof List) {
            list.addAll((List<?>) value);
        } else if (value != null) {
            list.add(value);
        }
        notifyDataSetChanged();
    }

    /** Appends the items to the slot's data. */
    public void addDataAll(int slot, List<?> items) {
        if (items != null) {
            slot(slot).addAll(items);
        }
        notifyDataSetChanged();
    }

    public List getData(int slot) {
        return slot(slot);
    }

    private List<Object> slot(int slot) {
        while (data.size() <= slot) {
            data.add(new ArrayList<>());
        }
        return data.get(slot);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < holders.size(); i++) {
            count += slot(i).size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < holders.size(); i++) {
            int size = slot(i).size();
            if (position < size) {
                return i;
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder holder = holders.get(viewType);
        holder.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(holder.getLayout(), parent, false);
        return holder.create(view, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        for (int i = 0; i < holders.size(); i++) {
            int size = slot(i).size();
            if (position < size) {
                ((XViewHolder<Object>) viewHolder).onBindData(slot(i).get(position));
                return;
            }
            position -= size;
        }
    }
}
