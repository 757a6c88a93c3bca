/*
 * Holds one talk record read back from the server. It covers who held the talk, its type and
 * manner, its cycle, when and where it took place, its area in four levels, its
 * question-and-answer content, and its photos, attachments and signature. Fields have getters only
 * and are filled by a reflection-based parser. It is Serializable so it can be handed on as one
 * object, which requires each non-null field value to be serializable.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A talk record (/talk/app/th/getByBh), also handed to the form that edits it.
 */
public class TalkInfoEntity implements Serializable {

    private String bh;
    private String xyrbh;
    private String gzrybh;
    private String gzryxm;
    private String yjztbh;
    private String yjztmc;
    /**
     * thlx and thfs arrive as CodeNameEntity, code and name together, like the dictionary fields
     * of GeneralInfoEntity.
     */
    private CodeNameEntity thlx;
    private CodeNameEntity thfs;
    /**
     * The cycle is kept as zq, its number zqBh and its start and end times, the same four fields
     * TalkListEntity carries.
     */
    private String zq;
    private String zqBh;
    private String zqKssj;
    private String zqJssj;
    private String thsj;
    private String thdd;
    private String thgy;
    private String bz;
    /**
     * Each of the four area levels has a dm and an mc field, while LeaveInfoEntity keeps only the
     * mc of each.
     */
    private String shengQhdm;
    private String shengQhmc;
    private String shiQhdm;
    private String shiQhmc;
    private String quQhdm;
    private String quQhmc;
    private String xzQhdm;
    private String xzQhmc;
    private String approval;
    /**
     * thzp and thfj are lists of files, while dzqm is a single SendFileEntity.
     */
    private List<NrBean> nr;
    private List<SendFileEntity> thzp;
    private List<SendFileEntity> thfj;
    private SendFileEntity dzqm;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getGzrybh() {
        return gzrybh;
    }

    public String getGzryxm() {
        return gzryxm;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    public CodeNameEntity getThlx() {
        return thlx;
    }

    public CodeNameEntity getThfs() {
        return thfs;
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

    public String getThdd() {
        return thdd;
    }

    public String getThgy() {
        return thgy;
    }

    public String getBz() {
        return bz;
    }

    public String getShengQhdm() {
        return shengQhdm;
    }

    public String getShengQhmc() {
        return shengQhmc;
    }

    public String getShiQhdm() {
        return shiQhdm;
    }

    public String getShiQhmc() {
        return shiQhmc;
    }

    public String getQuQhdm() {
        return quQhdm;
    }

    public String getQuQhmc() {
        return quQhmc;
    }

    public String getXzQhdm() {
        return xzQhdm;
    }

    public String getXzQhmc() {
        return xzQhmc;
    }

    public String getApproval() {
        return approval;
    }

    public List<NrBean> getNr() {
        return nr;
    }

    public List<SendFileEntity> getThzp() {
        return thzp;
    }

    public List<SendFileEntity> getThfj() {
        return thfj;
    }

    public SendFileEntity getDzqm() {
        return dzqm;
    }
}
