/*
 * Holds one drug test record as returned by a single request. Every field has a getter and none
 * has a setter, so values get in only by reflection, as a JSON mapper does, and the rest of the
 * code can only read them. Region data comes as a code and name pair for each level, from
 * shengQhdm/shengQhmc down to xzQhdm/xzQhmc.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A drug test as /check/app/jc/getByBh answers it.
 */
public class UrineInfoEntity implements Serializable {

    /**
     * Java serialization of an instance also writes every CodeNameEntity and SendFileEntity it
     * holds, so it succeeds only if those types are Serializable too. No serialVersionUID is
     * declared, so adding or removing a field changes the computed one, and copies serialized
     * earlier can then no longer be read back.
     */
    private String bh;
    private String xyrbh;
    private String gzrybh;
    private String gzryxm;
    private String yjztbh;
    private String yjztmc;
    private String zq;
    private String zqBh;
    private String zqKssj;
    private String zqJssj;
    private String sj;
    private String dz;
    private CodeNameEntity lx;
    private CodeNameEntity fs;
    private CodeNameEntity jg;
    private String shengQhdm;
    private String shengQhmc;
    private String shiQhdm;
    private String shiQhmc;
    private String quQhdm;
    private String quQhmc;
    private String xzQhdm;
    private String xzQhmc;
    private String bz;
    private String approval;
    /**
     * The three attachment lists bg, sp and qtFj are each null, not empty, when the source leaves
     * them out, so callers must check for null before iterating.
     */
    private List<SendFileEntity> bg;
    private List<SendFileEntity> sp;
    private List<SendFileEntity> qtFj;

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

    public String getSj() {
        return sj;
    }

    public String getDz() {
        return dz;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public CodeNameEntity getFs() {
        return fs;
    }

    public CodeNameEntity getJg() {
        return jg;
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

    public String getBz() {
        return bz;
    }

    public String getApproval() {
        return approval;
    }

    public List<SendFileEntity> getBg() {
        return bg;
    }

    public List<SendFileEntity> getSp() {
        return sp;
    }

    public List<SendFileEntity> getQtFj() {
        return qtFj;
    }
}
