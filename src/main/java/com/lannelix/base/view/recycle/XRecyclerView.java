package com.lannelix.base.view.recycle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name layouts and view bindings give the list view: an XRefreshLayout.
 */
public class XRecyclerView extends XRefreshLayout {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
