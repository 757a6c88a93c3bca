package com.norvotec.jd831.bean;

import com.google.gson.Gson;

/**
 * A quarterly thought report as /personinfo/app/jdhb/save takes it; an empty one posted on EventBus
 * tells the list (and, when edit is set, the detail screen) that a report was saved.
 */
public class QuarterlyAddEntity {

    private String xyrbh;
    private String xyrxm;
    private String yjztbh;
    private String nian;
    private String jd;
    private String nr;
    private int sjLy;
    private String hbrq;
    private transient boolean edit;

    public QuarterlyAddEntity() {
    }

    public QuarterlyAddEntity(String xyrbh, String xyrxm, String yjztbh, String nian, String jd, String nr, int sjLy, String hbrq) {
        this.xyrbh = xyrbh;
        this.xyrxm = xyrxm;
        this.yjztbh = yjztbh;
        this.nian = nian;
        this.jd = jd;
        this.nr = nr;
        this.sjLy = sjLy;
        this.hbrq = hbrq;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
