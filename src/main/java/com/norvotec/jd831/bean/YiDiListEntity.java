package com.norvotec.jd831.bean;

/**
 * A request to change the place of supervision, as its list shows it.
 */
public class YiDiListEntity {

    private String tlscStr;
    private String bgtjStr;
    private String sqsj;
    private String bghzxd;
    private String sfTg;

    public String getTlscStr() {
        return tlscStr;
    }

    public String getBgtjStr() {
        return bgtjStr;
    }

    public String getSqsj() {
        return sqsj;
    }

    public String getBghzxd() {
        return bghzxd;
    }

    public String getSfTg() {
        return sfTg;
    }
}
