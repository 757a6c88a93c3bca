/*
 * Stores bh, kssj and jssj as strings with plain getters and setters. The start and end are
 * neither parsed nor compared here, so nothing ensures that kssj comes before jssj.
 */
package com.norvotec.jd831.bean;

/**
 * A period (number, start, end).
 */
public class ZHouQiEntity {
    private String bh;
    private String kssj;
    private String jssj;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }
}
