package com.norvotec.jd831.bean;

import java.util.List;

/**
 * The app's function configuration: a group of functions (gnfl, appFunctionVOS); the IM servers (IM) when the chat module is configured.
 */
public class DrugMenuEntity {
    private List<ImPortBean> IM;
    private String gnfl;
    private List<MenuEntity> appFunctionVOS;

    public List<ImPortBean> getIM() {
        return IM;
    }

    public void setIM(List<ImPortBean> IM) {
        this.IM = IM;
    }

    public String getGnfl() {
        return gnfl;
    }

    public void setGnfl(String gnfl) {
        this.gnfl = gnfl;
    }

    public List<MenuEntity> getAppFunctionVOS() {
        return appFunctionVOS;
    }

    public void setAppFunctionVOS(List<MenuEntity> appFunctionVOS) {
        this.appFunctionVOS = appFunctionVOS;
    }
}
