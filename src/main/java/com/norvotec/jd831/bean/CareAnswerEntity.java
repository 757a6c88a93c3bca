package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A question about a care need (bh, its text and the need's zbCode) with its answers; posted empty on
 * EventBus when the feedback is done, which closes the screens of the need.
 */
public class CareAnswerEntity {

    private String tmContent;
    private String bh;
    private String zbCode;
    private List<DaItemVOListBean> daItemVOList;

    public String getTmContent() {
        return tmContent;
    }

    public String getBh() {
        return bh;
    }

    public String getZbCode() {
        return zbCode;
    }

    public List<DaItemVOListBean> getDaItemVOList() {
        return daItemVOList;
    }

    /** One answer: type "1" is chosen, "2"/"3"/"4" are typed (editString); daBh names it. */
    public static class DaItemVOListBean {
        private String type;
        private String daBh;
        private String daContent;
        private String editString;

        public String getType() {
            return type;
        }

        public String getDaBh() {
            return daBh;
        }

        public String getDaContent() {
            return daContent;
        }

        public String getEditString() {
            return editString;
        }

        public void setEditString(String editString) {
            this.editString = editString;
        }
    }
}
