/*
 * Holds one row of the paged visit lists with getters only, so its values are filled by
 * reflection, as a JSON mapper does. Its fields are a subset of VisitInfoEntity under the same
 * names: it keeps the region names but not their codes, and it carries both jfsj and zfsj so that
 * one row type serves both lists. Nothing here requires the date that does not match the record's
 * kind to be set.
 */
package com.norvotec.jd831.bean;

/**
 * One row of /homevisiting/app/jf/page and /homevisiting/app/zfjy/page: a home visit or a visiting education record.
 */
public class VisitListEntity {

    private String bh;
    private String xyrbh;
    private CodeNameEntity lx;
    private String zq;
    private String zqBh;
    private String zqKssj;
    private String zqJssj;
    private String jfsj;
    private String zfsj;
    private String shengQhmc;
    private String shiQhmc;
    private String quQhmc;
    private String xzQhmc;
    private String dz;
    private String approval;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public CodeNameEntity getLx() {
        return lx;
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

    public String getJfsj() {
        return jfsj;
    }

    public String getZfsj() {
        return zfsj;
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

    public String getDz() {
        return dz;
    }

    public String getApproval() {
        return approval;
    }
}
