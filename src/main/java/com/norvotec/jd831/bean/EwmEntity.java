package com.norvotec.jd831.bean;

/**
 * A QR code to show after the face check: its content and how many seconds it stays valid.
 */
public class EwmEntity {

    private String ewmnr;
    private int ewmchsc;

    public EwmEntity(String ewmnr, int ewmchsc) {
        this.ewmnr = ewmnr;
        this.ewmchsc = ewmchsc;
    }

    public String getEwmnr() {
        return ewmnr;
    }

    public int getEwmchsc() {
        return ewmchsc;
    }
}
