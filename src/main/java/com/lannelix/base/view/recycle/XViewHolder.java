package com.lannelix.base.view.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row's views. initView runs once, from the constructor; onBindData for each row shown.
 */
public abstract class XViewHolder<T> extends RecyclerView.ViewHolder {
    protected RecyclerView.Adapter adapter;

    public XViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        this.adapter = adapter;
        initView(itemView);
    }

    protected abstract void initView(View view);

    protected abstract void onBindData(T data);
}
