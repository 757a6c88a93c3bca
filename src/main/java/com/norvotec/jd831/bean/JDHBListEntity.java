package com.norvotec.jd831.bean;

/**
 * One row of /personinfo/app/jdhb/list: a quarterly thought report of the supervised person, with its
 * number, person and approval state.
 */
public class JDHBListEntity extends QuarterlyDetailsEntity {

    private String bh;
    private String xyrbh;
    private String approval;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getApproval() {
        return approval;
    }
}
