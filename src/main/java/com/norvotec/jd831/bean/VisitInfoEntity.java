/*
 * Holds one visit record with getters only, so its values arrive by reflection, as a JSON mapper
 * fills them, and the rest of the code can only read them. The same type covers both kinds of
 * visit: the jfsj/jfnr and zfsj/zfnr pairs sit side by side, and nothing here requires the pair of
 * the other kind to be set. Region data comes as code and name pairs for each level, from sheng to
 * xz.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A home visit or visiting education record (/homevisiting/app/jf|zfjy/getByBh), also handed to the form that edits it.
 */
public class VisitInfoEntity implements Serializable {

    /**
     * Serializing an instance also writes the CodeNameEntity in lx and every SendFileEntity in zp,
     * sp and dzqm, so those types must be Serializable for it to succeed. With no serialVersionUID
     * declared, any change to the field set changes the computed one, and older serialized copies
     * then fail to read back.
     */
    private String bh;
    private String xyrbh;
    private String gzrybh;
    private String gzryxm;
    private String yjztbh;
    private String yjztmc;
    private CodeNameEntity lx;
    private String zq;
    private String zqBh;
    private String zqKssj;
    private String zqJssj;
    private String jfsj;
    private String jfnr;
    private String zfsj;
    private String zfnr;
    private String dz;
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
     * zp and sp are lists that stay null when absent, while dzqm is a single file object that is
     * null when absent.
     */
    private List<SendFileEntity> zp;
    private List<SendFileEntity> sp;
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

    public String getJfnr() {
        return jfnr;
    }

    public String getZfsj() {
        return zfsj;
    }

    public String getZfnr() {
        return zfnr;
    }

    public String getDz() {
        return dz;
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

    public List<SendFileEntity> getZp() {
        return zp;
    }

    public List<SendFileEntity> getSp() {
        return sp;
    }

    public SendFileEntity getDzqm() {
        return dzqm;
    }
}
