package com.norvotec.jd831.widget;

import android.app.Activity;

import com.norvotec.jd831.bean.WorksEntity;

import java.util.ArrayList;

/**
 * 禁毒 - 工作人员选择: picks one worker.
 */
public class BaseWorkDialog extends XWheelDialog<WorksEntity> {

    public BaseWorkDialog(Activity context, ArrayList<WorksEntity> data) {
        super(context, data);
    }

    @Override
    protected String getLabel(WorksEntity item) {
        return item.getYhXm();
    }

    public WorksEntity getData() {
        // Never null: with nothing to choose the caller gets an empty worker.
        WorksEntity selected = getSelected();
        return selected == null ? new WorksEntity() : selected;
    }
}
