package com.norvotec.jd831.widget;

import android.app.Activity;

import com.norvotec.jd831.bean.ZiDianEntity;

import java.util.ArrayList;

/**
 * 禁毒 - 字典选择: picks one entry of a dictionary (name mc, code dm).
 */
public class BaseZiDianDialog extends XWheelDialog<ZiDianEntity> {

    public BaseZiDianDialog(Activity context, ArrayList<ZiDianEntity> data) {
        super(context, data);
    }

    @Override
    protected String getLabel(ZiDianEntity item) {
        return item.getMc();
    }

    public ZiDianEntity getData() {
        // Never null: with nothing to choose the caller gets an empty entry.
        ZiDianEntity selected = getSelected();
        return selected == null ? new ZiDianEntity() : selected;
    }
}
