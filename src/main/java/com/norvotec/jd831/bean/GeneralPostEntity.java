/*
 * Carries an edited general situation to the server. It has setters only, so Java code fills it
 * and a reflection-based serializer reads it. A single-choice answer that GeneralInfoEntity holds
 * as a CodeNameEntity is a plain String code here, and each multi-choice list becomes a
 * List<String> of codes. The relation lists keep the same element types as in GeneralInfoEntity,
 * so they can be passed across unchanged.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * What updateYbqk receives: the general situation with the dictionary answers as codes.
 */
public class GeneralPostEntity {

    /**
     * xyrbh, ryyjzt, yjztbh, gkxxbh and sjLy have no counterpart in GeneralInfoEntity, so they
     * cannot be copied from it and have to be set from elsewhere.
     */
    private String xyrbh;
    private String ryyjzt;
    private String yjztbh;
    private String gkxxbh;
    private String gkxxYsrqk;
    private String gkxxWffzqk;
    private String gkxxDqzk;
    private String sfDxjz;
    private String jwxdrs;
    private String sjLy;
    private String gkxxStzk;
    private String clxx;
    private List<GeneralGxEntity> jtgx;
    private List<GeneralGx1Entity> shgx;
    /**
     * Each element is one code; for example, two ticked answers give a list of two codes.
     */
    private List<String> gkxxShbzqk;
    private List<String> gkxxJybzqk;
    private List<String> gkxxJtqk;

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setRyyjzt(String ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setGkxxbh(String gkxxbh) {
        this.gkxxbh = gkxxbh;
    }

    public void setGkxxYsrqk(String gkxxYsrqk) {
        this.gkxxYsrqk = gkxxYsrqk;
    }

    public void setGkxxWffzqk(String gkxxWffzqk) {
        this.gkxxWffzqk = gkxxWffzqk;
    }

    public void setGkxxDqzk(String gkxxDqzk) {
        this.gkxxDqzk = gkxxDqzk;
    }

    public void setSfDxjz(String sfDxjz) {
        this.sfDxjz = sfDxjz;
    }

    public void setJwxdrs(String jwxdrs) {
        this.jwxdrs = jwxdrs;
    }

    public void setSjLy(String sjLy) {
        this.sjLy = sjLy;
    }

    public void setGkxxStzk(String gkxxStzk) {
        this.gkxxStzk = gkxxStzk;
    }

    public void setClxx(String clxx) {
        this.clxx = clxx;
    }

    public void setJtgx(List<GeneralGxEntity> jtgx) {
        this.jtgx = jtgx;
    }

    public void setShgx(List<GeneralGx1Entity> shgx) {
        this.shgx = shgx;
    }

    public void setGkxxShbzqk(List<String> gkxxShbzqk) {
        this.gkxxShbzqk = gkxxShbzqk;
    }

    public void setGkxxJybzqk(List<String> gkxxJybzqk) {
        this.gkxxJybzqk = gkxxJybzqk;
    }

    public void setGkxxJtqk(List<String> gkxxJtqk) {
        this.gkxxJtqk = gkxxJtqk;
    }
}
