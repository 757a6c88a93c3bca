/*
 * Holds one mutable Serializable record of String fields plus two lists, one of SendFileEntity and
 * one of the static nested FxdjListBean, each accessed directly with no validation or derived
 * value. The fxdj String and the fxdjList entries are separate: setting the list neither sets fxdj
 * nor the reverse, so a caller filling both must keep them consistent itself. FxdjListBean is
 * likewise a plain bean, of seven Strings.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID the JVM computes one from the class shape, so changing fields
 * here or in FxdjListBean makes earlier serialized forms unreadable; writing also needs each
 * SendFileEntity held in fjList to be serializable.
 */
public class PingGuInfoEntity implements Serializable {

    private String bh;
    /**
     * xyrbh and xyrxm, like yjztbh and yjztmc below, are stored independently; no code here keeps
     * a pair in step when one of them changes.
     */
    private String xyrbh;
    private String xyrxm;
    private String yjztbh;
    private String yjztmc;
    /**
     * zqBh, pgQsrq and pgZzrq are raw Strings with no relation between them checked here, so any
     * comparison or format rule falls to the caller.
     */
    private String zqBh;
    private String pgQsrq;
    private String pgZzrq;
    private String pgdw;
    private String pgsj;
    private String brcs;
    private String zylxrcs;
    private String gzxzPg;
    private String gzxzQm;
    private String gzxzPgrq;
    private String xybgzjh;
    private String xybgzjhQm;
    private String xybgzjhRq;
    private String xzjdbPg;
    private String xzjdbPgrq;
    private String xzjdbQm;
    private String bz;
    /**
     * A String here though PeopleInfoEntity declares fxdj as CodeNameEntity, so moving the value
     * across needs an explicit choice of what to take or build.
     */
    private String fxdj;
    private String bjrbh;
    private String bjrxm;
    private String approval;
    /**
     * Both lists are stored by reference: the getter returns the same list the setter received, so
     * outside edits show through, and null stays null rather than empty.
     */
    private List<FxdjListBean> fxdjList;
    private List<SendFileEntity> fjList;



    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public String getZqBh() {
        return zqBh;
    }

    public void setZqBh(String zqBh) {
        this.zqBh = zqBh;
    }

    public String getPgQsrq() {
        return pgQsrq;
    }

    public void setPgQsrq(String pgQsrq) {
        this.pgQsrq = pgQsrq;
    }

    public String getPgZzrq() {
        return pgZzrq;
    }

    public void setPgZzrq(String pgZzrq) {
        this.pgZzrq = pgZzrq;
    }

    public String getPgdw() {
        return pgdw;
    }

    public void setPgdw(String pgdw) {
        this.pgdw = pgdw;
    }

    public String getPgsj() {
        return pgsj;
    }

    public void setPgsj(String pgsj) {
        this.pgsj = pgsj;
    }

    public String getBrcs() {
        return brcs;
    }

    public void setBrcs(String brcs) {
        this.brcs = brcs;
    }

    public String getZylxrcs() {
        return zylxrcs;
    }

    public void setZylxrcs(String zylxrcs) {
        this.zylxrcs = zylxrcs;
    }

    public String getGzxzPg() {
        return gzxzPg;
    }

    public void setGzxzPg(String gzxzPg) {
        this.gzxzPg = gzxzPg;
    }

    public String getGzxzQm() {
        return gzxzQm;
    }

    public void setGzxzQm(String gzxzQm) {
        this.gzxzQm = gzxzQm;
    }

    public String getGzxzPgrq() {
        return gzxzPgrq;
    }

    public void setGzxzPgrq(String gzxzPgrq) {
        this.gzxzPgrq = gzxzPgrq;
    }

    public String getXybgzjh() {
        return xybgzjh;
    }

    public void setXybgzjh(String xybgzjh) {
        this.xybgzjh = xybgzjh;
    }

    public String getXybgzjhQm() {
        return xybgzjhQm;
    }

    public void setXybgzjhQm(String xybgzjhQm) {
        this.xybgzjhQm = xybgzjhQm;
    }

    public String getXybgzjhRq() {
        return xybgzjhRq;
    }

    public void setXybgzjhRq(String xybgzjhRq) {
        this.xybgzjhRq = xybgzjhRq;
    }

    public String getXzjdbPg() {
        return xzjdbPg;
    }

    public void setXzjdbPg(String xzjdbPg) {
        this.xzjdbPg = xzjdbPg;
    }

    public String getXzjdbPgrq() {
        return xzjdbPgrq;
    }

    public void setXzjdbPgrq(String xzjdbPgrq) {
        this.xzjdbPgrq = xzjdbPgrq;
    }

    public String getXzjdbQm() {
        return xzjdbQm;
    }

    public void setXzjdbQm(String xzjdbQm) {
        this.xzjdbQm = xzjdbQm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getFxdj() {
        return fxdj;
    }

    public void setFxdj(String fxdj) {
        this.fxdj = fxdj;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public String getBjrxm() {
        return bjrxm;
    }

    public void setBjrxm(String bjrxm) {
        this.bjrxm = bjrxm;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public List<FxdjListBean> getFxdjList() {
        return fxdjList;
    }

    public void setFxdjList(List<FxdjListBean> fxdjList) {
        this.fxdjList = fxdjList;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    /**
     * Static nested, so it holds no reference to an enclosing PingGuInfoEntity, can be created on
     * its own, and serializing it does not pull in an outer instance; it implements Serializable
     * itself, which serializing fxdjList requires.
     */
    public static class FxdjListBean implements Serializable {

        /**
         * bh and xyrbh here are separate from the outer class's fields of the same names; setting
         * the outer values changes no entry in fxdjList.
         */
        private String bh;
        private String zddm;
        /**
         * zddm, dm and mc are three independent Strings with no lookup or check between them.
         */
        private String dm;
        private String mc;
        private String dxxxDylx;
        private String ywbbh;
        private String xyrbh;

        public String getBh() {
            return bh;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public String getXyrbh() {
            return xyrbh;
        }

        public void setXyrbh(String xyrbh) {
            this.xyrbh = xyrbh;
        }

        public String getZddm() {
            return zddm;
        }

        public void setZddm(String zddm) {
            this.zddm = zddm;
        }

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

        public String getDxxxDylx() {
            return dxxxDylx;
        }

        public void setDxxxDylx(String dxxxDylx) {
            this.dxxxDylx = dxxxDylx;
        }

        public String getYwbbh() {
            return ywbbh;
        }

        public void setYwbbh(String ywbbh) {
            this.ywbbh = ywbbh;
        }


    }


}
