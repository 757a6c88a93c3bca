/*
 * Holds one row of the leave list, a lighter form of LeaveInfoEntity. It adds zt, sqsj and xjsj,
 * but it has no phone, files or cancellation object and is not Serializable. Fields have getters
 * only and are filled by a reflection-based parser.
 */
package com.norvotec.jd831.bean;

/**
 * One row of /leave/app/qj/page: a leave request of the supervised person.
 */
public class LeaveListEntity {

    private String bh;
    private String xyrbh;
    /**
     * zt arrives as a CodeNameEntity, carrying both the state's code and its name in the row
     * itself.
     */
    private CodeNameEntity zt;
    private String kssj;
    private String jssj;
    private String sqsj;
    private String wcd;
    private String xjsj;
    private String shengQhmc;
    private String shiQhmc;
    private String quQhmc;
    private String xzQhmc;
    private String approval;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public CodeNameEntity getZt() {
        return zt;
    }

    public String getKssj() {
        return kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public String getSqsj() {
        return sqsj;
    }

    public String getWcd() {
        return wcd;
    }

    public String getXjsj() {
        return xjsj;
    }

    public String getShengQhmc() {
        return shengQhmc;
    }

    public String getShiQhmc() {
        return shiQhmc;
    }

    public String getQuQhmc() {
        return quQhmc;
    }

    public String getXzQhmc() {
        return xzQhmc;
    }

    public String getApproval() {
        return approval;
    }
}
