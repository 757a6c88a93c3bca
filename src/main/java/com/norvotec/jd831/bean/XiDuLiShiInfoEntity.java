/*
 * Holds the drug-use history as it is read back, with getters only, so values come in by
 * reflection, as a JSON mapper fills them. Each dictionary answer is a CodeNameEntity: one object
 * for a single answer and a list for a multiple-choice one. XiDuLiShiPostEntity uses the same
 * field names but holds only the code strings, so sending an edit back means taking the code out
 * of each object and each list item.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * The drug-use history of a supervised person (queryXdqk), the dictionary answers as {code, name}.
 */
public class XiDuLiShiInfoEntity {

    /**
     * The plain string fields, such as the dates and ljjdcs, are kept as text exactly as received
     * and are not parsed here, so any checks on date or number format fall to the reader.
     */
    private String cjxdsj;
    private String cjxdbchsj;
    private String qkqk;
    private String xdbjlKssj;
    private String xdbjlJssj;
    private String sfYtryqxd;
    private String ljjdcs;
    private CodeNameEntity gkxxLjjdsj;
    private CodeNameEntity gkxxZjxdcs;
    private CodeNameEntity gkxxXdgsDst;
    private CodeNameEntity gkxxXdgsDjt;
    private CodeNameEntity gkxxXdgsDsh;
    /**
     * Each list is null, not empty, when the source leaves it out, so a caller must check for null
     * before reading the selected items.
     */
    private List<CodeNameEntity> gkxxXdfs;
    private List<CodeNameEntity> gkxxDply;
    private List<CodeNameEntity> gkxxXdcs;
    private List<CodeNameEntity> gkxxXdfw;
    private List<CodeNameEntity> gkxxCcxdyy;
    private List<CodeNameEntity> gkxxXdzjly;
    private List<CodeNameEntity> gkxxJdhfmqxyy;
    private List<CodeNameEntity> gkxxDpfxyyXlys;
    private List<CodeNameEntity> gkxxDpfxyyStys;
    private List<CodeNameEntity> gkxxDpfxyyShys;

    public String getCjxdsj() {
        return cjxdsj;
    }

    public String getCjxdbchsj() {
        return cjxdbchsj;
    }

    public String getQkqk() {
        return qkqk;
    }

    public String getXdbjlKssj() {
        return xdbjlKssj;
    }

    public String getXdbjlJssj() {
        return xdbjlJssj;
    }

    public String getSfYtryqxd() {
        return sfYtryqxd;
    }

    public String getLjjdcs() {
        return ljjdcs;
    }

    public CodeNameEntity getGkxxLjjdsj() {
        return gkxxLjjdsj;
    }

    public CodeNameEntity getGkxxZjxdcs() {
        return gkxxZjxdcs;
    }

    public CodeNameEntity getGkxxXdgsDst() {
        return gkxxXdgsDst;
    }

    public CodeNameEntity getGkxxXdgsDjt() {
        return gkxxXdgsDjt;
    }

    public CodeNameEntity getGkxxXdgsDsh() {
        return gkxxXdgsDsh;
    }

    public List<CodeNameEntity> getGkxxXdfs() {
        return gkxxXdfs;
    }

    public List<CodeNameEntity> getGkxxDply() {
        return gkxxDply;
    }

    public List<CodeNameEntity> getGkxxXdcs() {
        return gkxxXdcs;
    }

    public List<CodeNameEntity> getGkxxXdfw() {
        return gkxxXdfw;
    }

    public List<CodeNameEntity> getGkxxCcxdyy() {
        return gkxxCcxdyy;
    }

    public List<CodeNameEntity> getGkxxXdzjly() {
        return gkxxXdzjly;
    }

    public List<CodeNameEntity> getGkxxJdhfmqxyy() {
        return gkxxJdhfmqxyy;
    }

    public List<CodeNameEntity> getGkxxDpfxyyXlys() {
        return gkxxDpfxyyXlys;
    }

    public List<CodeNameEntity> getGkxxDpfxyyStys() {
        return gkxxDpfxyyStys;
    }

    public List<CodeNameEntity> getGkxxDpfxyyShys() {
        return gkxxDpfxyyShys;
    }
}
