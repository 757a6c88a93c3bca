/*
 * Holds one item of a home-screen list, with a getter and a setter for every field, so it can be
 * filled either by a parser or by code. lx, zt and sfjz are ints, so a missing value reads as 0
 * and looks the same as a 0 that was sent. bh is the item's number as a String.
 */
package com.norvotec.jd831.bean;

/**
 * A questionnaire or notice on the home screen: type, title, state, deadline flag, time, issuing unit, number.
 */
public class SyVOListBean {
    private int lx;
    private String bt;
    private int zt;
    private int sfjz;
    private String lrsj;
    private String lrrdwmc;
    private String bh;

    public int getLx() {
        return lx;
    }

    public void setLx(int lx) {
        this.lx = lx;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public int getZt() {
        return zt;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }

    public int getSfjz() {
        return sfjz;
    }

    public void setSfjz(int sfjz) {
        this.sfjz = sfjz;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getLrrdwmc() {
        return lrrdwmc;
    }

    public void setLrrdwmc(String lrrdwmc) {
        this.lrrdwmc = lrrdwmc;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }
}
