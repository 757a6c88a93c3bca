/*
 * Holds a supervised person's base information in a read-only form. The class has only private
 * fields and getters, with no setters or constructor taking values. Values therefore arrive only
 * through reflection-based deserialization of the server answer, and any field the answer leaves
 * out stays null. Plain strings hold free text, dates and area codes. Dictionary fields are
 * CodeNameEntity, so each carries its code and its display name. The two list fields hold several
 * dictionary values each.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A supervised person's base information as /personinfo/app/xdryJbxx/query answers it: ryyjzt is the
 * warning state's code, the dictionary fields are {code, name}.
 */
public class DrugInfoEntity {

    private String ryyjzt;
    private String xm;
    private String lxdh;
    private String zjhm;
    private String sfYfmjz;
    private String hjdzDzmc;
    private String hjdQxQhdm;
    private String hjdSqQhdm;
    private String jzdQxQhdm;
    private String jzdSqQhdm;
    private String sjjzdDzmc;
    private String sjjzdGajg;
    private String hjdzGajg;
    private String jggjdqdm;
    private String bmch;
    private String sg;
    private String csrq;
    private String gzdwDwmc;
    /**
     * A screen that shows one of these fields reads getName for the text and getCode for
     * comparisons. It has to handle a null CodeNameEntity for a field the answer leaves out.
     */
    private CodeNameEntity cyzjdm;
    private CodeNameEntity xbdm;
    private CodeNameEntity mzdm;
    private CodeNameEntity xldm;
    private CodeNameEntity hyzkdm;
    private CodeNameEntity xdryjyfsdm;
    private CodeNameEntity zzmm;
    private CodeNameEntity mqzt;
    /**
     * A caller that loops over these lists has to allow for null as well as for an empty list.
     */
    private List<CodeNameEntity> lydpzlDpsczldm;
    private List<CodeNameEntity> jn;

    /**
     * The getters return the fields as they are. The two lists are returned as the same objects,
     * so a caller that changes them changes this entity.
     */
    public String getRyyjzt() {
        return ryyjzt;
    }

    public String getXm() {
        return xm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getSfYfmjz() {
        return sfYfmjz;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public String getHjdQxQhdm() {
        return hjdQxQhdm;
    }

    public String getHjdSqQhdm() {
        return hjdSqQhdm;
    }

    public String getJzdQxQhdm() {
        return jzdQxQhdm;
    }

    public String getJzdSqQhdm() {
        return jzdSqQhdm;
    }

    public String getSjjzdDzmc() {
        return sjjzdDzmc;
    }

    public String getSjjzdGajg() {
        return sjjzdGajg;
    }

    public String getHjdzGajg() {
        return hjdzGajg;
    }

    public String getJggjdqdm() {
        return jggjdqdm;
    }

    public String getBmch() {
        return bmch;
    }

    public String getSg() {
        return sg;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getGzdwDwmc() {
        return gzdwDwmc;
    }

    public CodeNameEntity getCyzjdm() {
        return cyzjdm;
    }

    public CodeNameEntity getXbdm() {
        return xbdm;
    }

    public CodeNameEntity getMzdm() {
        return mzdm;
    }

    public CodeNameEntity getXldm() {
        return xldm;
    }

    public CodeNameEntity getHyzkdm() {
        return hyzkdm;
    }

    public CodeNameEntity getXdryjyfsdm() {
        return xdryjyfsdm;
    }

    public CodeNameEntity getZzmm() {
        return zzmm;
    }

    public CodeNameEntity getMqzt() {
        return mqzt;
    }

    public List<CodeNameEntity> getLydpzlDpsczldm() {
        return lydpzlDpsczldm;
    }

    public List<CodeNameEntity> getJn() {
        return jn;
    }
}
