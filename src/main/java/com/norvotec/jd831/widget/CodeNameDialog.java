package com.norvotec.jd831.widget;

import android.app.Activity;

import com.norvotec.jd831.bean.CodeNameEntity;

import java.util.ArrayList;

/**
 * Picks one code/name pair.
 */
public class CodeNameDialog extends XWheelDialog<CodeNameEntity> {

    public CodeNameDialog(Activity context, ArrayList<CodeNameEntity> data) {
        super(context, data);
    }

    @Override
    protected String getLabel(CodeNameEntity item) {
        return item.getName();
    }

    public CodeNameEntity getCode() {
        // Never null: with nothing to choose the caller gets an empty pair.
        CodeNameEntity selected = getSelected();
        return selected == null ? new CodeNameEntity() : selected;
    }
}
