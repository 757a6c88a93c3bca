/*
 * Holds the general situation as read back from the server: relations and multi-choice answers as
 * lists, single-choice answers as single CodeNameEntity fields. No setter or constructor assigns
 * any field, so values can only come from a reflection-based parser or from deserialization, and
 * an absent key leaves its field null.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * The general situation of a supervised person (queryYbqk): family and social relations, the
 * dictionary answers as {code, name}.
 */
public class GeneralInfoEntity {

    /**
     * Family relations use GeneralGxEntity and social relations use its subclass GeneralGx1Entity,
     * so both lists carry the same four fields.
     */
    private List<GeneralGxEntity> jtgx;
    private List<GeneralGx1Entity> shgx;
    private CodeNameEntity gkxxYsrqk;
    private CodeNameEntity gkxxWffzqk;
    private CodeNameEntity gkxxDqzk;
    private CodeNameEntity gkxxStzk;
    private String sfDxjz;
    private String jwxdrs;
    private String clxx;
    private List<CodeNameEntity> gkxxShbzqk;
    private List<CodeNameEntity> gkxxJybzqk;
    private List<CodeNameEntity> gkxxJtqk;

    public List<GeneralGxEntity> getJtgx() {
        return jtgx;
    }

    public List<GeneralGx1Entity> getShgx() {
        return shgx;
    }

    public CodeNameEntity getGkxxYsrqk() {
        return gkxxYsrqk;
    }

    public CodeNameEntity getGkxxWffzqk() {
        return gkxxWffzqk;
    }

    public CodeNameEntity getGkxxDqzk() {
        return gkxxDqzk;
    }

    public CodeNameEntity getGkxxStzk() {
        return gkxxStzk;
    }

    public String getSfDxjz() {
        return sfDxjz;
    }

    public String getJwxdrs() {
        return jwxdrs;
    }

    public String getClxx() {
        return clxx;
    }

    public List<CodeNameEntity> getGkxxShbzqk() {
        return gkxxShbzqk;
    }

    public List<CodeNameEntity> getGkxxJybzqk() {
        return gkxxJybzqk;
    }

    public List<CodeNameEntity> getGkxxJtqk() {
        return gkxxJtqk;
    }
}
