package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A person's care recommendations (/care/app/pagaTj/listAppPagaTj rows, /care/app/pagaTj/getPagaXq); also the event that reloads them.
 */
public class CareTuiListEntity {

    private String xyrbh;
    private String xm;
    private String zjhm;
    private CodeNameEntity bfLx;
    private String tjsj;
    private List<PagaTjBean> pagaTjs;

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXm() {
        return xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public CodeNameEntity getBfLx() {
        return bfLx;
    }

    public String getTjsj() {
        return tjsj;
    }

    public List<PagaTjBean> getPagaTjs() {
        return pagaTjs;
    }

    /** One recommended care measure; wfgayy is why it does not fit, when the worker says so. */
    public static class PagaTjBean {
        private String bh;
        private String mc;
        private String tjsj;
        private String wfgayy;

        public String getBh() {
            return bh;
        }

        public String getMc() {
            return mc;
        }

        public String getTjsj() {
            return tjsj;
        }

        public String getWfgayy() {
            return wfgayy;
        }
    }
}
