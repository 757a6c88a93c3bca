/*
 * Holds one sign-in read back from the server: the fields of SignListEntity plus the remark bz and
 * two file lists, sp and zp. Fields have getters only and are filled by a reflection-based parser.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A sign-in as /sign/app/qd/qdDetail answers it.
 */
public class SignInfoEntity implements Serializable {

    private String bh;
    private String xyrbh;
    /**
     * lx is an int, so a missing value reads as 0 rather than null.
     */
    private int lx;
    private List<ZHouQiEntity> lgXdryQdZqs;
    private String lrsj;
    private String dz;
    private String bz;
    private String approval;
    private List<SendFileEntity> sp;
    private List<SendFileEntity> zp;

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

    public String getBz() {
        return bz;
    }

    public String getApproval() {
        return approval;
    }

    public List<SendFileEntity> getSp() {
        return sp;
    }

    public List<SendFileEntity> getZp() {
        return zp;
    }
}
