/*
 * Holds a saved template's number and name, both Strings, with setters so code can also build one.
 */
package com.norvotec.jd831.bean;

/**
 * A saved talk template (number, name).
 */
public class TalkMuBanListEntity {
    private String mbbh;
    private String mbmc;

    public String getMbbh() {
        return mbbh;
    }

    public void setMbbh(String mbbh) {
        this.mbbh = mbbh;
    }

    public String getMbmc() {
        return mbmc;
    }

    public void setMbmc(String mbmc) {
        this.mbmc = mbmc;
    }
}
