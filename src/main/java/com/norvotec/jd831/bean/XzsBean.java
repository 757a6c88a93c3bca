package com.norvotec.jd831.bean;

/**
 * One option of a questionnaire question: number, text, lx "1" when it takes a typed answer, the
 * stored typed answer (qthd) and the person's pick on this screen.
 */
public class XzsBean {
    private int xh;
    private String nr;
    private String lx;
    private String qthd;
    private boolean choice;
    private boolean selected;
    private String editString;

    public int getXh() {
        return xh;
    }

    public String getNr() {
        return nr;
    }

    public String getLx() {
        return lx;
    }

    public String getQthd() {
        return qthd;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getEditString() {
        return editString;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }
}
