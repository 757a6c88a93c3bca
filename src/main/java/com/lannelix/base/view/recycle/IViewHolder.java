package com.lannelix.base.view.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row type of an XRefreshLayout: its layout and how to make its view holder. The adapter sets
 * mContext before it calls create, so the holders may use it from initView on.
 */
public abstract class IViewHolder {
    protected Context mContext;

    protected abstract XViewHolder create(View view, RecyclerView.Adapter adapter);

    public abstract int getLayout();
}
