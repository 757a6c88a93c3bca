package com.norvotec.jd831.bean;

import java.util.List;

/**
 * The person's agreement progress: days done (yzxts), days left of the current stage (jdsyts) and the stages with their lengths in days.
 */
public class XyProEntity {
    private int yzxts;
    private String jdsyts;
    private List<XyjdxqBean> xyjdxqs;

    public int getYzxts() {
        return yzxts;
    }

    public void setYzxts(int yzxts) {
        this.yzxts = yzxts;
    }

    public String getJdsyts() {
        return jdsyts;
    }

    public void setJdsyts(String jdsyts) {
        this.jdsyts = jdsyts;
    }

    public List<XyjdxqBean> getXyjdxqs() {
        return xyjdxqs;
    }

    public void setXyjdxqs(List<XyjdxqBean> xyjdxqs) {
        this.xyjdxqs = xyjdxqs;
    }

    /**
     * A stage of the agreement: its length in days.
     */
    public static class XyjdxqBean {
        private int ts;

        public int getTs() {
            return ts;
        }

        public void setTs(int ts) {
            this.ts = ts;
        }
    }
}
