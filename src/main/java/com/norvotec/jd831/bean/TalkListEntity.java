/*
 * Holds one row of the talk list: a subset of TalkInfoEntity's fields under the same names, so a
 * field means the same in both. It is not Serializable, its fields have getters only, and bh is
 * the talk's number.
 */
package com.norvotec.jd831.bean;

/**
 * One row of /talk/app/th/page: a talk with a supervised person.
 */
public class TalkListEntity {

    private String bh;
    private String xyrbh;
    private CodeNameEntity thlx;
    private String zq;
    private String zqBh;
    private String zqKssj;
    private String zqJssj;
    private String thsj;
    private String gzryxm;
    private String approval;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public CodeNameEntity getThlx() {
        return thlx;
    }

    public String getZq() {
        return zq;
    }

    public String getZqBh() {
        return zqBh;
    }

    public String getZqKssj() {
        return zqKssj;
    }

    public String getZqJssj() {
        return zqJssj;
    }

    public String getThsj() {
        return thsj;
    }

    public String getGzryxm() {
        return gzryxm;
    }

    public String getApproval() {
        return approval;
    }
}
