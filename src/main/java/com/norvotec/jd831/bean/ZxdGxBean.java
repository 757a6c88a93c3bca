/*
 * Carries four text values through plain getters and setters with no checks, all null until set.
 * As a Serializable holding only Strings, it can be written whole into an Intent extra or a
 * Bundle.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * One relation at the requested place of supervision: name, phone, relation and work unit.
 */
public class ZxdGxBean implements Serializable {

    private String xm;
    private String dh;
    private String gx;
    private String jydw;

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getGx() {
        return gx;
    }

    public void setGx(String gx) {
        this.gx = gx;
    }

    public String getJydw() {
        return jydw;
    }

    public void setJydw(String jydw) {
        this.jydw = jydw;
    }
}
