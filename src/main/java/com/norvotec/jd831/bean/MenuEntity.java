package com.norvotec.jd831.bean;

/**
 * A function of the function centre: its code (gnbsf, which MenuUtil maps to a screen and an icon) and its label.
 */
public class MenuEntity {
    private String gnbsf;
    private String gnmc;

    public String getGnbsf() {
        return gnbsf;
    }

    public void setGnbsf(String gnbsf) {
        this.gnbsf = gnbsf;
    }

    public String getGnmc() {
        return gnmc;
    }

    public void setGnmc(String gnmc) {
        this.gnmc = gnmc;
    }
}
