/*
 * Pairs a unit's dwdm and dwmc as two strings behind plain getters and setters, with no checks, so
 * either may be null.
 */
package com.norvotec.jd831.bean;

/**
 * A unit (code, name).
 */
public class UnitEntity {
    private String dwdm;
    private String dwmc;

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }
}
