package com.lannelix.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The screens' toolbar (id toolbar): the base activities make it the support action bar with a
 * back arrow.
 */
public class XToolbar extends Toolbar {

    public XToolbar(Context context) {
        super(context);
    }

    public XToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
