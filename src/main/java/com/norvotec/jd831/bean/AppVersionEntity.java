/*
 * Holds the newest app version's number, download url and description as plain fields with getters
 * and setters.
 */
package com.norvotec.jd831.bean;

/**
 * Newest app version: number, download url, description.
 */
public class AppVersionEntity {
    private String appBbh;
    private String url;
    private String bbms;

    public String getAppBbh() {
        return appBbh;
    }

    public void setAppBbh(String appBbh) {
        this.appBbh = appBbh;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBbms() {
        return bbms;
    }

    public void setBbms(String bbms) {
        this.bbms = bbms;
    }
}
