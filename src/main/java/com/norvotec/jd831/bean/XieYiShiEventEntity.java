package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Rows edited on a list screen, handed back to the form that opened it (EventBus event and extra "info").
 */
public class XieYiShiEventEntity implements Serializable {

    private List<BfqyBean> bfqyBeanList;
    private List<ZxdGxBean> zxdGxBeanList;
    private List<NrBean> nrBeanList;

    public List<BfqyBean> getBfqyBeanList() {
        return bfqyBeanList;
    }

    public void setBfqyBeanList(List<BfqyBean> bfqyBeanList) {
        this.bfqyBeanList = bfqyBeanList;
    }

    public List<ZxdGxBean> getZxdGxBeanList() {
        return zxdGxBeanList;
    }

    public void setZxdGxBeanList(List<ZxdGxBean> zxdGxBeanList) {
        this.zxdGxBeanList = zxdGxBeanList;
    }

    public List<NrBean> getNrBeanList() {
        return nrBeanList;
    }

    public void setNrBeanList(List<NrBean> nrBeanList) {
        this.nrBeanList = nrBeanList;
    }
}
