/*
 * Holds seven values that callers set and read through plain accessors, with no checks, defaults
 * or derived values: five Strings and two CodeNameEntity references, all null until a setter runs.
 * Unlike PeoStatusInfoEntity, PeopleInfoEntity and PingGuInfoEntity, this class does not implement
 * Serializable.
 */
package com.norvotec.jd831.bean;

public class OnePeoCeListEntity {

    private String bh;
    private CodeNameEntity bfLx;
    private String sfTj;
    private CodeNameEntity ryyjzt;
    private String bfsj;
    private String lrrxm;

    /**
     * Same name and String type as xyrbh in the other bean classes of this package, so a value can
     * be copied between them without conversion.
     */
    private String xyrbh;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public CodeNameEntity getBfLx() {
        return bfLx;
    }

    public void setBfLx(CodeNameEntity bfLx) {
        this.bfLx = bfLx;
    }

    public String getSfTj() {
        return sfTj;
    }

    public void setSfTj(String sfTj) {
        this.sfTj = sfTj;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public String getBfsj() {
        return bfsj;
    }

    public void setBfsj(String bfsj) {
        this.bfsj = bfsj;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }
}
