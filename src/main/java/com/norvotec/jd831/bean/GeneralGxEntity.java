package com.norvotec.jd831.bean;

/**
 * One family relation of the general situation: name, relation, phone and the kind of relation (rygxlx).
 */
public class GeneralGxEntity {

    private String ryxm;
    private String rygx;
    private String lxdh;
    private String rygxlx;

    public String getRyxm() {
        return ryxm;
    }

    public void setRyxm(String ryxm) {
        this.ryxm = ryxm;
    }

    public String getRygx() {
        return rygx;
    }

    public void setRygx(String rygx) {
        this.rygx = rygx;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getRygxlx() {
        return rygxlx;
    }

    public void setRygxlx(String rygxlx) {
        this.rygxlx = rygxlx;
    }
}
