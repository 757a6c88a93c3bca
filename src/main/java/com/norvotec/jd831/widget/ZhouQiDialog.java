package com.norvotec.jd831.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.norvotec.jd831.bean.ZHouQiEntity;

import java.util.ArrayList;

/**
 * 周期选择: picks one cycle, shown as "start 至 end" (an entry with no end, such as the callers'
 * "非周期…" entry, shows its start text alone).
 */
public class ZhouQiDialog extends XWheelDialog<ZHouQiEntity> {

    public ZhouQiDialog(Activity context, ArrayList<ZHouQiEntity> data) {
        super(context, data);
    }

    @Override
    protected String getLabel(ZHouQiEntity item) {
        return TextUtils.isEmpty(item.getJssj()) ? item.getKssj() : item.getKssj() + " 至 " + item.getJssj();
    }

    public ZHouQiEntity getCode() {
        // Never null: with nothing to choose the caller gets an empty cycle.
        ZHouQiEntity selected = getSelected();
        return selected == null ? new ZHouQiEntity() : selected;
    }
}
