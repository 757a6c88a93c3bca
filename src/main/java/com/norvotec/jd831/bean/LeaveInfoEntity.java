/*
 * Holds one leave request as read back from the server, with its area names, times, people and
 * phone fields, attached files and, once made, its cancellation. Fields have getters only, so they
 * are filled by a reflection-based parser or by deserialization. Being Serializable lets the whole
 * object go where Java serialization is needed, which also requires each non-null field value to
 * be serializable.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A leave request as /leave/app/qj/getByBh answers it.
 */
public class LeaveInfoEntity implements Serializable {

    private String bh;
    private String xyrbh;
    private String yjztbh;
    private String shengQhmc;
    /**
     * Only the mc name of each of the four area levels is kept here, while TalkInfoEntity keeps
     * both the dm and the mc of each level.
     */
    private String shiQhmc;
    private String quQhmc;
    private String xzQhmc;
    private String wcd;
    private String jrlxdh;
    private String kssj;
    private String jssj;
    private String dbrxm;
    private String dbrdh;
    private String yy;
    private String bz;
    private String approval;
    private List<BfqyBean> bfqy;
    private List<SendFileEntity> smjlj;
    private QjXjBean qjXj;
    private List<SendFileEntity> xjwj;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getShengQhmc() {
        return shengQhmc;
    }

    public String getShiQhmc() {
        return shiQhmc;
    }

    public String getQuQhmc() {
        return quQhmc;
    }

    public String getXzQhmc() {
        return xzQhmc;
    }

    public String getWcd() {
        return wcd;
    }

    public String getJrlxdh() {
        return jrlxdh;
    }

    public String getKssj() {
        return kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public String getDbrxm() {
        return dbrxm;
    }

    public String getDbrdh() {
        return dbrdh;
    }

    public String getYy() {
        return yy;
    }

    public String getBz() {
        return bz;
    }

    public String getApproval() {
        return approval;
    }

    public List<BfqyBean> getBfqy() {
        return bfqy;
    }

    public List<SendFileEntity> getSmjlj() {
        return smjlj;
    }

    /** The leave's cancellation, once made: zt 0 cancelled on time (wcSj its date), 1 could not be. */
    public QjXjBean getQjXj() {
        return qjXj;
    }

    /** The proof files of the cancellation. */
    public List<SendFileEntity> getXjwj() {
        return xjwj;
    }

    /**
     * QjXjBean is Serializable as well, because serializing a LeaveInfoEntity whose qjXj is
     * non-null would otherwise throw NotSerializableException.
     */
    public static class QjXjBean implements Serializable {
        /**
         * zt is an int, so a missing value reads as 0, the same as the on-time state. Whether a
         * cancellation exists at all is told by getQjXj() being non-null.
         */
        private int zt;
        private String wcSj;

        public int getZt() {
            return zt;
        }

        public String getWcSj() {
            return wcSj;
        }
    }
}
