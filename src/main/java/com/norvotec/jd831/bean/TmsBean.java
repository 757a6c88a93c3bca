package com.norvotec.jd831.bean;

import java.util.List;

/**
 * One question of a questionnaire: number, text, type (1 single, 2 multiple choice, 3 text), its
 * options, the stored answer (das) and what the person has entered on this screen.
 */
public class TmsBean {
    private int xh;
    private String nr;
    private CodeNameEntity lx;
    private List<XzsBean> xzs;
    private String das;
    private boolean choice;
    private String editString;

    public int getXh() {
        return xh;
    }

    public String getNr() {
        return nr;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public List<XzsBean> getXzs() {
        return xzs;
    }

    public String getDas() {
        return das;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getEditString() {
        return editString;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }
}
