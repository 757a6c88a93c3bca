/*
 * Pairs yjztbh with a CodeNameEntity status through plain getters and setters. Because the class
 * is Serializable, writing it also writes that CodeNameEntity, which must itself be Serializable.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * A warning status of a person (number and status).
 */
public class YjztbhListBean implements Serializable {
    private String yjztbh;
    private CodeNameEntity ryyjzt;

    public String getYjztbh() {
        return yjztbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }
}
