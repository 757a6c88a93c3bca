package com.norvotec.jd831.bean;

/**
 * A person at a place (name).
 */
public class PlaceUserEntity {
    private String syrXm;

    public String getSyrXm() {
        return syrXm;
    }

    public void setSyrXm(String syrXm) {
        this.syrXm = syrXm;
    }
}
