/*
 * Stores bh, fm and zy as three strings behind plain getters and setters with no checks; anything
 * left unset stays null, and a caller showing the cover or summary must allow for that.
 */
package com.norvotec.jd831.bean;

/**
 * A propaganda content item: number, cover and summary.
 */
public class XuanjiaoNrListEntity {
    private String bh;
    private String fm;
    private String zy;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getFm() {
        return fm;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }
}
