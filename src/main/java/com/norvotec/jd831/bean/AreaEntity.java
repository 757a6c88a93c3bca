/*
 * Holds one administrative area as a code and a name, with getters and setters.
 */
package com.norvotec.jd831.bean;

/**
 * One level of an administrative area (code, name).
 */
public class AreaEntity {
    private String xzqhdm;
    private String xzqhmc;

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }
}
