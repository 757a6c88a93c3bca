package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * A one-column wheel of items on the platform's NumberPicker: shows each item's label, keeps the
 * selected index, and hands back the selected item (null while it holds no items).
 */
public abstract class XWheelView<T> extends NumberPicker {
    private ArrayList<T> mData = new ArrayList<>();
    private int defaultIndex;

    public XWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setData(null);
    }

    protected abstract String getLabel(T item);

    public void setData(ArrayList<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        String[] labels = new String[Math.max(1, mData.size())];
        labels[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            String label = getLabel(mData.get(i));
            labels[i] = label == null ? "" : label;
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setDefault(defaultIndex);
    }

    public void refreshData(ArrayList<T> data) {
        setData(data);
    }

    /** Selects the item at index (kept for data set later); out-of-range values are clamped. */
    public void setDefault(int index) {
        defaultIndex = index;
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public T getWork() {
        return mData.isEmpty() ? null : mData.get(getValue());
    }
}
