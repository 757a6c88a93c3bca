package com.norvotec.jd831.bean;

/**
 * A task of the person's control cycles: its type (rwlx), the period (content), whether it was done (wclx: 1 done,
 * 2 done late, 3 missed, else open), when and by whom it was submitted, and the record it opens (ckxq 1, ywbbh).
 */
public class GkzqListEntity {
    private CodeNameEntity rwlx;
    private String content;
    private int wclx;
    private String tjsj;
    private String tjrxm;
    private int ckxq;
    private String ywbbh;

    public CodeNameEntity getRwlx() {
        return rwlx;
    }

    public void setRwlx(CodeNameEntity rwlx) {
        this.rwlx = rwlx;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWclx() {
        return wclx;
    }

    public void setWclx(int wclx) {
        this.wclx = wclx;
    }

    public String getTjsj() {
        return tjsj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public int getCkxq() {
        return ckxq;
    }

    public void setCkxq(int ckxq) {
        this.ckxq = ckxq;
    }

    public String getYwbbh() {
        return ywbbh;
    }

    public void setYwbbh(String ywbbh) {
        this.ywbbh = ywbbh;
    }
}
