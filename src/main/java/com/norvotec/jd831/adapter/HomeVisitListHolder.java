package com.norvotec.jd831.adapter;

import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;

/**
 * A home visit row: ZouVisitListHolder's row with the visit's date (jfsj), opening HomeVisitInfoActivity.
 */
public class HomeVisitListHolder extends ZouVisitListHolder {

    @Override
    protected String kind() {
        return "家访";
    }

    @Override
    protected String date(VisitListEntity entity) {
        return entity.getJfsj();
    }

    @Override
    protected Class<?> infoScreen() {
        return HomeVisitInfoActivity.class;
    }
}
