package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A message of the care assistant: the question types to choose from (largeType), or a question (bh, tmBh, tmContent, zbCode) with its answers; word is a message of the app itself, codeChoice the chosen answer, jindu marks the list of assistance cases. Also the EventBus event of an answer to send.
 */
public class DrugCareAssistBean {
    private List<CodeNameEntity> largeType;
    private String word;
    private String zbCode;
    private String bh;
    private String tmBh;
    private String tmContent;
    private String codeChoice;
    private String jindu;
    private List<DaItemVOListBean> daItemVOList;

    public List<CodeNameEntity> getLargeType() {
        return largeType;
    }

    public void setLargeType(List<CodeNameEntity> largeType) {
        this.largeType = largeType;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getZbCode() {
        return zbCode;
    }

    public void setZbCode(String zbCode) {
        this.zbCode = zbCode;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getTmBh() {
        return tmBh;
    }

    public void setTmBh(String tmBh) {
        this.tmBh = tmBh;
    }

    public String getTmContent() {
        return tmContent;
    }

    public void setTmContent(String tmContent) {
        this.tmContent = tmContent;
    }

    public String getCodeChoice() {
        return codeChoice;
    }

    public void setCodeChoice(String codeChoice) {
        this.codeChoice = codeChoice;
    }

    public String getJindu() {
        return jindu;
    }

    public void setJindu(String jindu) {
        this.jindu = jindu;
    }

    public List<DaItemVOListBean> getDaItemVOList() {
        return daItemVOList;
    }

    public void setDaItemVOList(List<DaItemVOListBean> daItemVOList) {
        this.daItemVOList = daItemVOList;
    }

    /**
     * An answer: its type (1 choice, 2 text, 3 choice with text, 4 text), number and text; editString is what the person typed.
     */
    public static class DaItemVOListBean {
        private String type;
        private String daBh;
        private String daContent;
        private String editString;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDaBh() {
            return daBh;
        }

        public void setDaBh(String daBh) {
            this.daBh = daBh;
        }

        public String getDaContent() {
            return daContent;
        }

        public void setDaContent(String daContent) {
            this.daContent = daContent;
        }

        public String getEditString() {
            return editString;
        }

        public void setEditString(String editString) {
            this.editString = editString;
        }
    }
}
