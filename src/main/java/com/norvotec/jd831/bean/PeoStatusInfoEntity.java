/*
 * Carries one record of String, CodeNameEntity and SendFileEntity-list values as a mutable
 * Serializable bean. Every accessor reads or writes its field directly, with no validation,
 * conversion or cross-field rule, so any field may be null and callers decide which ones to fill.
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes earlier serialized forms fail to deserialize. Equality is inherited from
 * Object, so two instances holding identical values are not equal.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if the CodeNameEntity and SendFileEntity objects held at that moment
 * are themselves serializable; otherwise writing the object throws NotSerializableException.
 */
public class PeoStatusInfoEntity implements Serializable {

    private String bh;
    /**
     * ejztbh, ejztlx and yjztbh are independent fields: setting one neither checks nor updates the
     * others.
     */
    private String ejztbh;
    private CodeNameEntity ejztlx;
    private String xyrbh;
    /**
     * Same name and String type as yjztbh in PingGuInfoEntity, whereas PeopleInfoEntity keeps a
     * List of YjztbhListBean instead, so copying from there means picking or converting an
     * element.
     */
    private String yjztbh;
    private String zhxdwDwmc;
    private String zhxdwDwdz;
    private String jdjg;
    /**
     * Kept as raw text with no parsing or format check; PeopleInfoEntity declares rsrq and zxsj
     * with the same String type, so those values move across as is.
     */
    private String rsrq;
    private String rsyy;
    private String bz;
    private String tjrxm;
    private String qrrxm;
    private String jssj;
    private String cgsj;
    private String zljg;
    private String zlsj;
    private String rysj;
    private String jsbyMc;
    private String swsj;
    private String swdd;
    private String swyy;
    private String qrsj;
    private String qksm;
    private String jldd;
    private String zxsj;
    private String wsh;
    private String jydd;
    private String djdw;
    private String ypxq;
    private String lqsj;
    private String rjsj;
    private String rjyy;
    private String lqrxm;
    /**
     * A CodeNameEntity here as in PeopleInfoEntity, so the reference can be passed between the two
     * beans directly; both then share one object, and a change made through either is seen by
     * both.
     */
    private CodeNameEntity salx;
    /**
     * Both lists are kept by reference: the setter stores the caller's list and the getter hands
     * back that same list, so adding to or clearing it from outside changes this bean's content;
     * pass a copy when that must not happen. Either may be null if never set, so callers that
     * iterate should check first.
     */
    private List<SendFileEntity> ksws;
    private List<SendFileEntity> jsws;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getEjztbh() {
        return ejztbh;
    }

    public void setEjztbh(String ejztbh) {
        this.ejztbh = ejztbh;
    }

    public CodeNameEntity getEjztlx() {
        return ejztlx;
    }

    public void setEjztlx(CodeNameEntity ejztlx) {
        this.ejztlx = ejztlx;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public String getZhxdwDwmc() {
        return zhxdwDwmc;
    }

    public void setZhxdwDwmc(String zhxdwDwmc) {
        this.zhxdwDwmc = zhxdwDwmc;
    }

    public String getZhxdwDwdz() {
        return zhxdwDwdz;
    }

    public void setZhxdwDwdz(String zhxdwDwdz) {
        this.zhxdwDwdz = zhxdwDwdz;
    }

    public String getJdjg() {
        return jdjg;
    }

    public void setJdjg(String jdjg) {
        this.jdjg = jdjg;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public String getRsyy() {
        return rsyy;
    }

    public void setRsyy(String rsyy) {
        this.rsyy = rsyy;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public String getQrrxm() {
        return qrrxm;
    }

    public void setQrrxm(String qrrxm) {
        this.qrrxm = qrrxm;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getCgsj() {
        return cgsj;
    }

    public void setCgsj(String cgsj) {
        this.cgsj = cgsj;
    }

    public String getZljg() {
        return zljg;
    }

    public void setZljg(String zljg) {
        this.zljg = zljg;
    }

    public String getZlsj() {
        return zlsj;
    }

    public void setZlsj(String zlsj) {
        this.zlsj = zlsj;
    }

    public String getRysj() {
        return rysj;
    }

    public void setRysj(String rysj) {
        this.rysj = rysj;
    }

    public String getJsbyMc() {
        return jsbyMc;
    }

    public void setJsbyMc(String jsbyMc) {
        this.jsbyMc = jsbyMc;
    }

    public String getSwsj() {
        return swsj;
    }

    public void setSwsj(String swsj) {
        this.swsj = swsj;
    }

    public String getSwdd() {
        return swdd;
    }

    public void setSwdd(String swdd) {
        this.swdd = swdd;
    }

    public String getSwyy() {
        return swyy;
    }

    public void setSwyy(String swyy) {
        this.swyy = swyy;
    }

    public String getQrsj() {
        return qrsj;
    }

    public void setQrsj(String qrsj) {
        this.qrsj = qrsj;
    }

    public String getQksm() {
        return qksm;
    }

    public void setQksm(String qksm) {
        this.qksm = qksm;
    }

    public String getJldd() {
        return jldd;
    }

    public void setJldd(String jldd) {
        this.jldd = jldd;
    }

    public String getZxsj() {
        return zxsj;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    public String getWsh() {
        return wsh;
    }

    public void setWsh(String wsh) {
        this.wsh = wsh;
    }

    public String getJydd() {
        return jydd;
    }

    public void setJydd(String jydd) {
        this.jydd = jydd;
    }

    public List<SendFileEntity> getKsws() {
        return ksws;
    }

    /**
     * Passing null drops the list reference rather than emptying it, so later readers get null,
     * not an empty list.
     */
    public void setKsws(List<SendFileEntity> ksws) {
        this.ksws = ksws;
    }

    public List<SendFileEntity> getJsws() {
        return jsws;
    }

    public void setJsws(List<SendFileEntity> jsws) {
        this.jsws = jsws;
    }

    public String getDjdw() {
        return djdw;
    }

    public void setDjdw(String djdw) {
        this.djdw = djdw;
    }

    public String getYpxq() {
        return ypxq;
    }

    public void setYpxq(String ypxq) {
        this.ypxq = ypxq;
    }

    public String getLqsj() {
        return lqsj;
    }

    public void setLqsj(String lqsj) {
        this.lqsj = lqsj;
    }

    public String getRjsj() {
        return rjsj;
    }

    public void setRjsj(String rjsj) {
        this.rjsj = rjsj;
    }

    public String getRjyy() {
        return rjyy;
    }

    public void setRjyy(String rjyy) {
        this.rjyy = rjyy;
    }

    public String getLqrxm() {
        return lqrxm;
    }

    public void setLqrxm(String lqrxm) {
        this.lqrxm = lqrxm;
    }

    public CodeNameEntity getSalx() {
        return salx;
    }

    public void setSalx(CodeNameEntity salx) {
        this.salx = salx;
    }
}
