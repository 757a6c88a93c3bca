package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A questionnaire as sent to one person: the completion record's number and the questions. Also
 * posted on EventBus when a notice or questionnaire has been looked at, so the lists that show
 * their read state reload.
 */
public class WenJuanBean {
    private String wcqkbh;
    private WjVOBean wjVO;

    public String getWcqkbh() {
        return wcqkbh;
    }

    public WjVOBean getWjVO() {
        return wjVO;
    }

    public static class WjVOBean {
        private List<TmsBean> tms;

        public List<TmsBean> getTms() {
            return tms;
        }
    }
}
