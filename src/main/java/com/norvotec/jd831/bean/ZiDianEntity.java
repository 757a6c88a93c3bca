package com.norvotec.jd831.bean;

/**
 * Dictionary entry (dm = code, mc = name); some lists reuse it for notices.
 */
public class ZiDianEntity {

    private String dm;
    private String mc;
    private String bfCxMc;
    private String bz;
    private boolean choice;
    private String time;
    private String notice;
    private int unReadCount;

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getBfCxMc() {
        return bfCxMc;
    }

    public void setBfCxMc(String bfCxMc) {
        this.bfCxMc = bfCxMc;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
