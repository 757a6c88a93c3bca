/*
 * Holds one row of a paged drug test list with getters only, so values come in only by reflection,
 * as a JSON mapper fills them. Its fields are a subset of UrineInfoEntity under the same names,
 * plus scLx, which the detail type does not have.
 */
package com.norvotec.jd831.bean;

/**
 * One row of /check/app/jc/page: a drug test of the supervised person.
 */
public class UrineListEntity {

    private CodeNameEntity jg;
    private CodeNameEntity scLx;
    private CodeNameEntity lx;
    private String zqBh;
    private String zqKssj;
    private String zqJssj;
    private String zq;
    private String sj;
    private String approval;
    private String bh;
    private String xyrbh;

    public CodeNameEntity getJg() {
        return jg;
    }

    public CodeNameEntity getScLx() {
        return scLx;
    }

    public CodeNameEntity getLx() {
        return lx;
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

    public String getZq() {
        return zq;
    }

    public String getSj() {
        return sj;
    }

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }
}
