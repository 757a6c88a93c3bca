package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotec.jd831.bean.ZiDianEntity;

/**
 * Wheel of dictionary entries, showing each entry's name (mc).
 */
public class WheelZDView extends XWheelView<ZiDianEntity> {
    public WheelZDView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getLabel(ZiDianEntity item) {
        return item.getMc();
    }
}
