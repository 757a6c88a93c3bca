/*
 * Holds one mutable Serializable record: mostly Strings, several CodeNameEntity values and four
 * lists, each read and written directly through its own getter and setter with no validation,
 * defaulting or derived values. Nothing ties fields together, so the single ryyjzt and the ryejzt
 * list, or the hjd and jzd code groups, can hold any mix, including null. With no declared
 * serialVersionUID, any change to the fields alters the computed one and breaks reading instances
 * serialized before.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole object graph: the CodeNameEntity, SendFileEntity and
 * YjztbhListBean objects present when writing must also be serializable, or
 * NotSerializableException is thrown.
 */
public class PeopleInfoEntity implements Serializable {

    /**
     * Same name and String type as xyrbh in the other beans of this package, including
     * PingGuInfoEntity.FxdjListBean, so values copy across without conversion.
     */
    private String xyrbh;
    private String gkxxbh;
    private String gkxzbh;
    private String bfxzbh;
    /**
     * A single CodeNameEntity here, as in OnePeoCeListEntity, but PeoTypeListEntity declares a
     * field of the same name as ArrayList of CodeNameEntity, so moving data between them needs
     * explicit wrapping or choosing one element.
     */
    private CodeNameEntity ryyjzt;
    private String fjxxbh;
    private String xm;
    private String zjhm;
    private String lxdh;
    private String hjdzDzmc;
    private String sjjzdDzmc;
    private String fzrxm;
    private String fzrbh;
    private String xxwzd;
    private String xp;
    /**
     * These five hjd Strings and the five jzd Strings below are separate fields with no
     * consistency check between them; setting one never clears or derives another.
     */
    private String hjdShenQhdm;
    private String hjdShiQhdm;
    private String hjdQxQhdm;
    private String hjdXzQhdm;
    private String hjdSqQhdm;
    private String jzdShenQhdm;
    private String jzdShiQhdm;
    private String jzdQxQhdm;
    private String jzdXzQhdm;
    private String jzdSqQhdm;
    /**
     * Each CodeNameEntity field is stored by reference, so assigning the same object to two beans
     * shares it and a change through one is visible from the other.
     */
    private CodeNameEntity mzdm;
    private CodeNameEntity zzmm;
    /**
     * This and the other String fields ending in rq or sj are kept as raw text and never parsed
     * here, so any format check or comparison must be done by the caller.
     */
    private String csrq;
    private CodeNameEntity xldm;
    private CodeNameEntity xbdm;
    private CodeNameEntity cyzjdm;
    private String jdsj;
    private String bdrq;
    private String ryrq;
    private String rsrq;
    private String chrq;
    private String zxsj;
    private String sdgksj;
    /**
     * A CodeNameEntity here while PingGuInfoEntity declares fxdj as a String, so copying between
     * the two needs an explicit choice of which String to take from the CodeNameEntity.
     */
    private CodeNameEntity fxdj;
    private CodeNameEntity salx;
    private String xzxd;
    private String fzrdh;
    /**
     * The four list fields keep the caller's list object: later outside changes to it show through
     * the getter, and a null set here stays null rather than becoming empty, so readers should
     * check before iterating.
     */
    private List<SendFileEntity> jds;
    /**
     * The only field typed with YjztbhListBean; PeoStatusInfoEntity and PingGuInfoEntity hold a
     * single String yjztbh instead.
     */
    private List<YjztbhListBean> yjztbhList;
    private List<CodeNameEntity> sdbq;
    private List<CodeNameEntity> ryejzt;

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getGkxxbh() {
        return gkxxbh;
    }

    public void setGkxxbh(String gkxxbh) {
        this.gkxxbh = gkxxbh;
    }

    public String getGkxzbh() {
        return gkxzbh;
    }

    public void setGkxzbh(String gkxzbh) {
        this.gkxzbh = gkxzbh;
    }

    public String getBfxzbh() {
        return bfxzbh;
    }

    public void setBfxzbh(String bfxzbh) {
        this.bfxzbh = bfxzbh;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public String getFjxxbh() {
        return fjxxbh;
    }

    public void setFjxxbh(String fjxxbh) {
        this.fjxxbh = fjxxbh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public void setHjdzDzmc(String hjdzDzmc) {
        this.hjdzDzmc = hjdzDzmc;
    }

    public String getSjjzdDzmc() {
        return sjjzdDzmc;
    }

    public void setSjjzdDzmc(String sjjzdDzmc) {
        this.sjjzdDzmc = sjjzdDzmc;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public void setFzrxm(String fzrxm) {
        this.fzrxm = fzrxm;
    }

    public String getFzrbh() {
        return fzrbh;
    }

    public void setFzrbh(String fzrbh) {
        this.fzrbh = fzrbh;
    }

    public String getXxwzd() {
        return xxwzd;
    }

    public void setXxwzd(String xxwzd) {
        this.xxwzd = xxwzd;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public String getHjdShenQhdm() {
        return hjdShenQhdm;
    }

    public void setHjdShenQhdm(String hjdShenQhdm) {
        this.hjdShenQhdm = hjdShenQhdm;
    }

    public String getHjdShiQhdm() {
        return hjdShiQhdm;
    }

    public void setHjdShiQhdm(String hjdShiQhdm) {
        this.hjdShiQhdm = hjdShiQhdm;
    }

    public String getHjdQxQhdm() {
        return hjdQxQhdm;
    }

    public void setHjdQxQhdm(String hjdQxQhdm) {
        this.hjdQxQhdm = hjdQxQhdm;
    }

    public String getHjdXzQhdm() {
        return hjdXzQhdm;
    }

    public void setHjdXzQhdm(String hjdXzQhdm) {
        this.hjdXzQhdm = hjdXzQhdm;
    }

    public String getHjdSqQhdm() {
        return hjdSqQhdm;
    }

    public void setHjdSqQhdm(String hjdSqQhdm) {
        this.hjdSqQhdm = hjdSqQhdm;
    }

    public String getJzdShenQhdm() {
        return jzdShenQhdm;
    }

    public void setJzdShenQhdm(String jzdShenQhdm) {
        this.jzdShenQhdm = jzdShenQhdm;
    }

    public String getJzdShiQhdm() {
        return jzdShiQhdm;
    }

    public void setJzdShiQhdm(String jzdShiQhdm) {
        this.jzdShiQhdm = jzdShiQhdm;
    }

    public String getJzdQxQhdm() {
        return jzdQxQhdm;
    }

    public void setJzdQxQhdm(String jzdQxQhdm) {
        this.jzdQxQhdm = jzdQxQhdm;
    }

    public String getJzdXzQhdm() {
        return jzdXzQhdm;
    }

    public void setJzdXzQhdm(String jzdXzQhdm) {
        this.jzdXzQhdm = jzdXzQhdm;
    }

    public String getJzdSqQhdm() {
        return jzdSqQhdm;
    }

    public void setJzdSqQhdm(String jzdSqQhdm) {
        this.jzdSqQhdm = jzdSqQhdm;
    }

    public CodeNameEntity getMzdm() {
        return mzdm;
    }

    public void setMzdm(CodeNameEntity mzdm) {
        this.mzdm = mzdm;
    }

    public CodeNameEntity getZzmm() {
        return zzmm;
    }

    public void setZzmm(CodeNameEntity zzmm) {
        this.zzmm = zzmm;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public CodeNameEntity getXldm() {
        return xldm;
    }

    public void setXldm(CodeNameEntity xldm) {
        this.xldm = xldm;
    }

    public CodeNameEntity getXbdm() {
        return xbdm;
    }

    public void setXbdm(CodeNameEntity xbdm) {
        this.xbdm = xbdm;
    }

    public CodeNameEntity getCyzjdm() {
        return cyzjdm;
    }

    public void setCyzjdm(CodeNameEntity cyzjdm) {
        this.cyzjdm = cyzjdm;
    }

    public String getJdsj() {
        return jdsj;
    }

    public void setJdsj(String jdsj) {
        this.jdsj = jdsj;
    }

    public String getBdrq() {
        return bdrq;
    }

    public void setBdrq(String bdrq) {
        this.bdrq = bdrq;
    }

    public String getRyrq() {
        return ryrq;
    }

    public void setRyrq(String ryrq) {
        this.ryrq = ryrq;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public String getChrq() {
        return chrq;
    }

    public void setChrq(String chrq) {
        this.chrq = chrq;
    }

    public String getZxsj() {
        return zxsj;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    public List<SendFileEntity> getJds() {
        return jds;
    }

    public void setJds(List<SendFileEntity> jds) {
        this.jds = jds;
    }

    public String getSdgksj() {
        return sdgksj;
    }

    public void setSdgksj(String sdgksj) {
        this.sdgksj = sdgksj;
    }

    public CodeNameEntity getFxdj() {
        return fxdj;
    }

    public void setFxdj(CodeNameEntity fxdj) {
        this.fxdj = fxdj;
    }

    public List<YjztbhListBean> getYjztbhList() {
        return yjztbhList;
    }

    public void setYjztbhList(List<YjztbhListBean> yjztbhList) {
        this.yjztbhList = yjztbhList;
    }

    public List<CodeNameEntity> getSdbq() {
        return sdbq;
    }

    public void setSdbq(List<CodeNameEntity> sdbq) {
        this.sdbq = sdbq;
    }

    public List<CodeNameEntity> getRyejzt() {
        return ryejzt;
    }

    /**
     * Replaces the whole list reference; to add one entry, get the list, check it is not null and
     * add to it, which also alters any list the caller originally passed in.
     */
    public void setRyejzt(List<CodeNameEntity> ryejzt) {
        this.ryejzt = ryejzt;
    }

    public CodeNameEntity getSalx() {
        return salx;
    }

    public void setSalx(CodeNameEntity salx) {
        this.salx = salx;
    }

    public String getXzxd() {
        return xzxd;
    }

    public void setXzxd(String xzxd) {
        this.xzxd = xzxd;
    }

    public String getFzrdh() {
        return fzrdh;
    }

    public void setFzrdh(String fzrdh) {
        this.fzrdh = fzrdh;
    }

}
