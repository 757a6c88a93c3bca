package com.norvotec.jd831.bean;

/**
 * The to-do screen's badges: tasks overdue (yqrw) and to do (dwcrw), approvals sent back to the user (rejectedToMe) and started by the user (startByMe).
 */
public class TaskNumEntity {
    private String yqrw;
    private String dwcrw;
    private String rejectedToMe;
    private String startByMe;

    public String getYqrw() {
        return yqrw;
    }

    public void setYqrw(String yqrw) {
        this.yqrw = yqrw;
    }

    public String getDwcrw() {
        return dwcrw;
    }

    public void setDwcrw(String dwcrw) {
        this.dwcrw = dwcrw;
    }

    public String getRejectedToMe() {
        return rejectedToMe;
    }

    public void setRejectedToMe(String rejectedToMe) {
        this.rejectedToMe = rejectedToMe;
    }

    public String getStartByMe() {
        return startByMe;
    }

    public void setStartByMe(String startByMe) {
        this.startByMe = startByMe;
    }
}
