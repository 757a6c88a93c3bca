/*
 * Holds one companion of a leave request as plain string fields. It is Serializable, so it can be
 * put into an Intent or Bundle as an extra.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * A companion on a leave request (bfqy): name, relation, home address, phone.
 */
public class BfqyBean implements Serializable {

    /**
     * bh has a getter and setter like the shown fields, but no screen here shows it.
     */
    private String bh;
    private String xm;
    private String gx;
    private String jtzz;
    private String lxdh;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getGx() {
        return gx;
    }

    public void setGx(String gx) {
        this.gx = gx;
    }

    public String getJtzz() {
        return jtzz;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }
}
