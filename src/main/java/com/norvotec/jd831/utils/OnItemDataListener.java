/*
 * One callback per tap, carrying the row index and its data, which the receiver casts.
 */
package com.norvotec.jd831.utils;

/**
 * 列表条目点击，带位置和条目数据
 */
public interface OnItemDataListener {
    void onItemDataListener(int position, Object data);
}
