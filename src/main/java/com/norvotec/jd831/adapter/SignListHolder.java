package com.norvotec.jd831.adapter;

import com.norvotec.jd831.adapter.drug.DrugSignListHolder;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;

/**
 * A sign-in row of the worker's list: DrugSignListHolder's row, opening the worker's SignInfoActivity.
 */
public class SignListHolder extends DrugSignListHolder {

    @Override
    protected Class<?> infoScreen() {
        return SignInfoActivity.class;
    }
}
