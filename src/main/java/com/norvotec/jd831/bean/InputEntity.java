package com.norvotec.jd831.bean;

/**
 * Text typed in InputInfoActivity, sent back over EventBus with the tab the caller gave, so the
 * caller can tell which of its fields the text belongs to.
 */
public class InputEntity {

    private String info;
    private int tab;

    public InputEntity(String info, int tab) {
        this.info = info;
        this.tab = tab;
    }

    public String getInfo() {
        return info;
    }

    public int getTab() {
        return tab;
    }
}
