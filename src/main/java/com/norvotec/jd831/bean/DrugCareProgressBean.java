package com.norvotec.jd831.bean;

/**
 * A step of an assistance case: its time and what was done.
 */
public class DrugCareProgressBean {
    private String jdsj;
    private String nr;

    public String getJdsj() {
        return jdsj;
    }

    public void setJdsj(String jdsj) {
        this.jdsj = jdsj;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }
}
