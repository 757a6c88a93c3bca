package com.norvotec.jd831.widget;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Picks one of a list of strings.
 */
public class BaseStringDialog extends XWheelDialog<String> {

    public BaseStringDialog(Activity context, ArrayList<String> data) {
        super(context, data);
    }

    @Override
    protected String getLabel(String item) {
        return item;
    }

    public String getWork() {
        // Never null: with nothing to choose the caller gets an empty string.
        String selected = getSelected();
        return selected == null ? "" : selected;
    }
}
