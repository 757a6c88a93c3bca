/*
 * Collects one drug-use history update through setters only; with no getters, its fields can be
 * read only by reflection, as a JSON writer does when the request body is built. Each answer field
 * mirrors one in XiDuLiShiInfoEntity, but holds a code string or a list of code strings instead of
 * code and name objects. The five fields xyrbh to gkxxbh have no counterpart on the read side and
 * are set apart from the answers.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * What updateXdqk receives: one step of the drug-use history with its answers as codes (Gson leaves
 * out what is not set).
 */
public class XiDuLiShiPostEntity {

    /**
     * Because unset fields are left out, sending null cannot clear a value on the receiving side.
     * An empty string or an empty list, by contrast, is still written, so it is not the same as
     * leaving the field unset.
     */
    private String xyrbh;
    private String ryyjzt;
    private String yjztbh;
    private String sjLy;
    private String gkxxbh;
    private String cjxdsj;
    private String cjxdbchsj;
    private String qkqk;
    private String xdbjlKssj;
    private String xdbjlJssj;
    private String sfYtryqxd;
    private String ljjdcs;
    /**
     * gkxxLjjdsj through gkxxXdgsDsh each take one code, where the read side holds one
     * CodeNameEntity. The lists below take one code per selected item; for example, two ticked
     * options give a list of two codes.
     */
    private String gkxxLjjdsj;
    private String gkxxZjxdcs;
    private String gkxxXdgsDst;
    private String gkxxXdgsDjt;
    private String gkxxXdgsDsh;
    /**
     * Each list setter stores the caller's list itself, so any change the caller makes to that
     * list after the call still shows up when the object is serialized.
     */
    private List<String> gkxxXdfs;
    private List<String> gkxxDply;
    private List<String> gkxxXdcs;
    private List<String> gkxxXdfw;
    private List<String> gkxxCcxdyy;
    private List<String> gkxxXdzjly;
    private List<String> gkxxJdhfmqxyy;
    private List<String> gkxxDpfxyyXlys;
    private List<String> gkxxDpfxyyStys;
    private List<String> gkxxDpfxyyShys;

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setRyyjzt(String ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setSjLy(String sjLy) {
        this.sjLy = sjLy;
    }

    public void setGkxxbh(String gkxxbh) {
        this.gkxxbh = gkxxbh;
    }

    public void setCjxdsj(String cjxdsj) {
        this.cjxdsj = cjxdsj;
    }

    public void setCjxdbchsj(String cjxdbchsj) {
        this.cjxdbchsj = cjxdbchsj;
    }

    public void setQkqk(String qkqk) {
        this.qkqk = qkqk;
    }

    public void setXdbjlKssj(String xdbjlKssj) {
        this.xdbjlKssj = xdbjlKssj;
    }

    public void setXdbjlJssj(String xdbjlJssj) {
        this.xdbjlJssj = xdbjlJssj;
    }

    public void setSfYtryqxd(String sfYtryqxd) {
        this.sfYtryqxd = sfYtryqxd;
    }

    public void setLjjdcs(String ljjdcs) {
        this.ljjdcs = ljjdcs;
    }

    public void setGkxxLjjdsj(String gkxxLjjdsj) {
        this.gkxxLjjdsj = gkxxLjjdsj;
    }

    public void setGkxxZjxdcs(String gkxxZjxdcs) {
        this.gkxxZjxdcs = gkxxZjxdcs;
    }

    public void setGkxxXdgsDst(String gkxxXdgsDst) {
        this.gkxxXdgsDst = gkxxXdgsDst;
    }

    public void setGkxxXdgsDjt(String gkxxXdgsDjt) {
        this.gkxxXdgsDjt = gkxxXdgsDjt;
    }

    public void setGkxxXdgsDsh(String gkxxXdgsDsh) {
        this.gkxxXdgsDsh = gkxxXdgsDsh;
    }

    public void setGkxxXdfs(List<String> gkxxXdfs) {
        this.gkxxXdfs = gkxxXdfs;
    }

    public void setGkxxDply(List<String> gkxxDply) {
        this.gkxxDply = gkxxDply;
    }

    public void setGkxxXdcs(List<String> gkxxXdcs) {
        this.gkxxXdcs = gkxxXdcs;
    }

    public void setGkxxXdfw(List<String> gkxxXdfw) {
        this.gkxxXdfw = gkxxXdfw;
    }

    public void setGkxxCcxdyy(List<String> gkxxCcxdyy) {
        this.gkxxCcxdyy = gkxxCcxdyy;
    }

    public void setGkxxXdzjly(List<String> gkxxXdzjly) {
        this.gkxxXdzjly = gkxxXdzjly;
    }

    public void setGkxxJdhfmqxyy(List<String> gkxxJdhfmqxyy) {
        this.gkxxJdhfmqxyy = gkxxJdhfmqxyy;
    }

    public void setGkxxDpfxyyXlys(List<String> gkxxDpfxyyXlys) {
        this.gkxxDpfxyyXlys = gkxxDpfxyyXlys;
    }

    public void setGkxxDpfxyyStys(List<String> gkxxDpfxyyStys) {
        this.gkxxDpfxyyStys = gkxxDpfxyyStys;
    }

    public void setGkxxDpfxyyShys(List<String> gkxxDpfxyyShys) {
        this.gkxxDpfxyyShys = gkxxDpfxyyShys;
    }
}
