package com.norvotec.jd831.bean;

import java.util.List;

/**
 * The dictionary entries ticked in MulChoiceListActivity, sent over EventBus with the "from" the
 * caller gave, so the caller can tell which of its fields they belong to.
 */
public class ZiDianEventEntity {

    private List<ZiDianEntity> ziDianEntityList;
    private int from;

    public List<ZiDianEntity> getZiDianEntityList() {
        return ziDianEntityList;
    }

    public void setZiDianEntityList(List<ZiDianEntity> ziDianEntityList) {
        this.ziDianEntityList = ziDianEntityList;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
