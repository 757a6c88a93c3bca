package com.norvotec.jd831.widget;

import android.app.Activity;

import com.norvotec.jd831.bean.UnitEntity;

import java.util.ArrayList;

/**
 * 禁毒 - 机构选择 from a unit list already loaded.
 */
public class UnitsDialog extends XWheelDialog<UnitEntity> {

    public UnitsDialog(Activity context, ArrayList<UnitEntity> data) {
        super(context, data);
    }

    @Override
    protected String getLabel(UnitEntity item) {
        return item.getDwmc();
    }

    public UnitEntity getData() {
        // Never null: with nothing to choose the caller gets an empty unit.
        UnitEntity selected = getSelected();
        return selected == null ? new UnitEntity() : selected;
    }
}
