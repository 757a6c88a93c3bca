package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * One question (thrnr, the worker's words) and answer (bthrnr, the person's) of a talk's content or of a saved template.
 */
public class NrBean implements Serializable {

    private String bh;
    private String thbh;
    private String thrnr;
    private String bthrnr;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getThbh() {
        return thbh;
    }

    public void setThbh(String thbh) {
        this.thbh = thbh;
    }

    public String getThrnr() {
        return thrnr;
    }

    public void setThrnr(String thrnr) {
        this.thrnr = thrnr;
    }

    public String getBthrnr() {
        return bthrnr;
    }

    public void setBthrnr(String bthrnr) {
        this.bthrnr = bthrnr;
    }
}
