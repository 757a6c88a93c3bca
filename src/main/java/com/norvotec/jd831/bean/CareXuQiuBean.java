package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A group (project) of care needs the person can report, with its needs.
 */
public class CareXuQiuBean {

    private String project;
    private List<BfcxListBean> bfcxList;

    public String getProject() {
        return project;
    }

    public List<BfcxListBean> getBfcxList() {
        return bfcxList;
    }

    /** One need: its code and name; the text typed for "其他" and whether it is chosen stay on the phone. */
    public static class BfcxListBean {
        private String code;
        private String name;
        private String editString;
        private boolean choice;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getEditString() {
            return editString;
        }

        public void setEditString(String editString) {
            this.editString = editString;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
