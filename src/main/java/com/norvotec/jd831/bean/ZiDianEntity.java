/*
 * Keeps one entry's values as plain mutable properties with no checks: each setter stores its
 * argument as given, null included, and each getter hands back what was stored. The String fields
 * start as null, unReadCount at 0 and choice at false, so a fresh entry reads as unselected with
 * nothing unread until its setters run.
 */
package com.norvotec.jd831.bean;

/**
 * A dictionary entry (dm code, mc name); choice is the list selection on screen.
 */
public class ZiDianEntity {
    private String dm;
    private String mc;
    private String bz;
    private String bfCxMc;
    private String time;
    private String notice;
    /**
     * Any int is accepted, negative values included; nothing here clamps or counts it.
     */
    private int unReadCount;
    private boolean choice;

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

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBfCxMc() {
        return bfCxMc;
    }

    public void setBfCxMc(String bfCxMc) {
        this.bfCxMc = bfCxMc;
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

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
