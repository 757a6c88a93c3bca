package com.norvotec.jd831.bean;

/**
 * A propaganda article or video of the official accounts: number, title, cover, address, time. Also the EventBus signal that the shown list must be reloaded.
 */
public class WxDyListEntity {
    private String bh;
    private String title;
    private String fm;
    private String url;
    private String fbsj;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFm() {
        return fm;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFbsj() {
        return fbsj;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }
}
