/*
 * Holds one row of the sign-in list: the fields of SignInfoEntity without bz, sp and zp. Unlike
 * SignInfoEntity it is not Serializable, and an absent lx reads as 0 because it is an int.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * One row of /sign/app/qd/list: a sign-in of the supervised person.
 */
public class SignListEntity {

    private String bh;
    private String xyrbh;
    private int lx;
    private List<ZHouQiEntity> lgXdryQdZqs;
    private String lrsj;
    private String dz;
    private String approval;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public int getLx() {
        return lx;
    }

    public List<ZHouQiEntity> getLgXdryQdZqs() {
        return lgXdryQdZqs;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getDz() {
        return dz;
    }

    public String getApproval() {
        return approval;
    }
}
