package com.norvotec.jd831.bean;

/**
 * A time range, begin and end date (YanQiPzTimeListAdapter).
 */
public class TimeKsJsEntity {
    private String beginDate;
    private String endDate;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
