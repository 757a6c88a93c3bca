/*
 * Holds one row of a task list as plain mutable state. Each field has a getter and a setter that
 * store and return the value unchanged, with no checks or conversion, so nulls and empty strings
 * pass straight through.
 */
package com.norvotec.jd831.bean;

/**
 * An overdue task: its type, description, period and days left (negative: overdue), the person and the person's status.
 */
public class TaskCenListEntity {
    private CodeNameEntity rwRwlx;
    /**
     * Being a primitive int, surplusDay reads 0 when it was never set, and that cannot be told
     * apart from a task with exactly zero days left; a value such as -3 falls on the overdue side.
     */
    private int surplusDay;
    private String xm;
    private String kssj;
    private String jssj;
    private String rwMs;
    private CodeNameEntity ryyjzt;

    public CodeNameEntity getRwRwlx() {
        return rwRwlx;
    }

    public void setRwRwlx(CodeNameEntity rwRwlx) {
        this.rwRwlx = rwRwlx;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getRwMs() {
        return rwMs;
    }

    public void setRwMs(String rwMs) {
        this.rwMs = rwMs;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }
}
