/*
 * Supplies each unit's dwmc as the label that XWheelView's setData shows, with a null name shown
 * as an empty row.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotec.jd831.bean.UnitEntity;

/**
 * Wheel of units, showing each unit's name (dwmc).
 */
public class WheelUnitView extends XWheelView<UnitEntity> {
    public WheelUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getLabel(UnitEntity item) {
        return item.getDwmc();
    }
}
