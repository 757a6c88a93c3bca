/*
 * Holds a care plan read back from the server in three stages, laid out in field order: the plan
 * (sfBfjh to jhzdFj), the recommended treatment (sfTjzl to zltjFj) and the results (sfWcbf to
 * bfcgFj). Fields have getters only and are filled by a reflection-based parser, so the empty
 * instance posted on EventBus has every field null and carries no data, only the signal.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A person's care plan (一人一策): help type; the plan, the treatment recommended and the results, each with its
 * yes/no ("1"/"0"), help measures and files. Posted empty on EventBus when its information has changed.
 */
public class OnePeoCeInfoEntity implements Serializable {

    private String bh;
    private String xyrbh;
    private CodeNameEntity bfLx;
    /**
     * The yes/no flags sfBfjh, sfTjzl and sfWcbf are Strings, so they need equals rather than ==.
     * For example, "1".equals(getSfBfjh()) gives false when the flag is null, without throwing.
     */
    private String sfBfjh;
    private String bfjhsm;
    private String cyry;
    private BfCxBean jhBfCx;
    private String jhwcsj;
    private List<SendFileEntity> jhzdFj;
    private String sfTjzl;
    private BfCxBean zlBfCx;
    private String zlsm;
    private String tjsj;
    private List<SendFileEntity> zltjFj;
    private String sfWcbf;
    /**
     * The results stage holds a list of measures, while the plan stage and the treatment stage
     * each hold a single BfCxBean.
     */
    private List<BfCxBean> bfcxs;
    private String cxsxsj;
    private String bfcgbz;
    private List<SendFileEntity> bfcgFj;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public CodeNameEntity getBfLx() {
        return bfLx;
    }

    public String getSfBfjh() {
        return sfBfjh;
    }

    public String getBfjhsm() {
        return bfjhsm;
    }

    public String getCyry() {
        return cyry;
    }

    public BfCxBean getJhBfCx() {
        return jhBfCx;
    }

    public String getJhwcsj() {
        return jhwcsj;
    }

    public List<SendFileEntity> getJhzdFj() {
        return jhzdFj;
    }

    public String getSfTjzl() {
        return sfTjzl;
    }

    public BfCxBean getZlBfCx() {
        return zlBfCx;
    }

    public String getZlsm() {
        return zlsm;
    }

    public String getTjsj() {
        return tjsj;
    }

    public List<SendFileEntity> getZltjFj() {
        return zltjFj;
    }

    public String getSfWcbf() {
        return sfWcbf;
    }

    public List<BfCxBean> getBfcxs() {
        return bfcxs;
    }

    public String getCxsxsj() {
        return cxsxsj;
    }

    public String getBfcgbz() {
        return bfcgbz;
    }

    public List<SendFileEntity> getBfcgFj() {
        return bfcgFj;
    }

    /** A help measure of the care module: its code and name. */
    public static class BfCxBean implements Serializable {
        private String bfLxDm;
        private String bfLxMc;

        public String getBfLxDm() {
            return bfLxDm;
        }

        public String getBfLxMc() {
            return bfLxMc;
        }
    }
}
