/*
 * One class stands for several message shapes, and none of its fields records which shape an
 * instance is, so any check on that has to look at which fields are filled. Every field has a
 * plain getter and setter with no checks, except totalPage, which has only a getter and so can be
 * filled only by reflection, as a JSON mapper does. The nested YwListEntity plays two roles, the
 * single informationPercent object and each entry of ywList, with different fields in use in each.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * An item of the smart assistant and the system messages: a reply of the assistant (code, name, linker, phone, unit), a to-do summary (dbCode, dwcrw, yqrw), a notice (bh, noticeMsg, time, its type), or the to-do list (informationPercent, ywList, totalPage). Also the EventBus signal that the home screen's notices must be reloaded.
 */
public class ZhiNengCodeEntity {
    /**
     * informationPercent and ywList both use YwListEntity, one as a single object and the other as
     * a list; each is null when the source leaves it out.
     */
    private YwListEntity informationPercent;
    private List<YwListEntity> ywList;
    /**
     * totalPage, dwcrw and yqrw are ints, so a value missing from the source reads as 0, the same
     * as a real count of zero; for example, a to-do summary without yqrw makes getYqrw return 0.
     */
    private int totalPage;
    private String type;
    private String name;
    private String code;
    private String linker;
    private String phone;
    private String unit;
    /**
     * Here the counts dwcrw and yqrw are ints, while TaskNumEntity keeps yqrw and dwcrw as
     * strings, so moving a count between the two types needs a conversion.
     */
    private String dbCode;
    private String bh;
    private String noticeMsg;
    private String time;
    private int dwcrw;
    private int yqrw;
    /**
     * rwRwlxEnum appears at this level and again inside YwListEntity, where a plain-string rwRwlx
     * sits beside it. These are separate fields, and nothing here keeps the two forms of the task
     * type in step.
     */
    private CodeNameEntity rwRwlxEnum;
    /**
     * noticeTypeEnum stays null when absent, so a reader that takes its first entry must first
     * check that the list is non-null and non-empty.
     */
    private List<NoticeTypeEnumBean> noticeTypeEnum;

    public YwListEntity getInformationPercent() {
        return informationPercent;
    }

    public void setInformationPercent(YwListEntity informationPercent) {
        this.informationPercent = informationPercent;
    }

    public List<YwListEntity> getYwList() {
        return ywList;
    }

    public void setYwList(List<YwListEntity> ywList) {
        this.ywList = ywList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLinker() {
        return linker;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDbCode() {
        return dbCode;
    }

    public void setDbCode(String dbCode) {
        this.dbCode = dbCode;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDwcrw() {
        return dwcrw;
    }

    public void setDwcrw(int dwcrw) {
        this.dwcrw = dwcrw;
    }

    public int getYqrw() {
        return yqrw;
    }

    public void setYqrw(int yqrw) {
        this.yqrw = yqrw;
    }

    public CodeNameEntity getRwRwlxEnum() {
        return rwRwlxEnum;
    }

    public void setRwRwlxEnum(CodeNameEntity rwRwlxEnum) {
        this.rwRwlxEnum = rwRwlxEnum;
    }

    public List<NoticeTypeEnumBean> getNoticeTypeEnum() {
        return noticeTypeEnum;
    }

    public void setNoticeTypeEnum(List<NoticeTypeEnumBean> noticeTypeEnum) {
        this.noticeTypeEnum = noticeTypeEnum;
    }

    /**
     * A to-do task (type, description, period, person, linker) or the completion of the person's information forms.
     */
    public static class YwListEntity {
        private String rwRwlx;
        private String rwMs;
        private String kssj;
        private String jssj;
        private String xyrbh;
        private String bh;
        /**
         * linker and phone exist both on the outer class and on each YwListEntity as separate
         * fields, and setting one does not change the other.
         */
        private String linker;
        private String phone;
        /**
         * The three percent fields are strings and are not parsed here. A value such as "80" must
         * be converted before any arithmetic, and a null or non-numeric value makes that
         * conversion fail.
         */
        private String jbxxPercent;
        private String ybqkPercent;
        private String xdqkPercent;
        private CodeNameEntity rwRwlxEnum;

        public String getRwRwlx() {
            return rwRwlx;
        }

        public void setRwRwlx(String rwRwlx) {
            this.rwRwlx = rwRwlx;
        }

        public String getRwMs() {
            return rwMs;
        }

        public void setRwMs(String rwMs) {
            this.rwMs = rwMs;
        }

        public String getKssj() {
            return kssj;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj;
        }

        public String getJssj() {
            return jssj;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj;
        }

        public String getXyrbh() {
            return xyrbh;
        }

        public void setXyrbh(String xyrbh) {
            this.xyrbh = xyrbh;
        }

        public String getBh() {
            return bh;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public String getLinker() {
            return linker;
        }

        public void setLinker(String linker) {
            this.linker = linker;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getJbxxPercent() {
            return jbxxPercent;
        }

        public void setJbxxPercent(String jbxxPercent) {
            this.jbxxPercent = jbxxPercent;
        }

        public String getYbqkPercent() {
            return ybqkPercent;
        }

        public void setYbqkPercent(String ybqkPercent) {
            this.ybqkPercent = ybqkPercent;
        }

        public String getXdqkPercent() {
            return xdqkPercent;
        }

        public void setXdqkPercent(String xdqkPercent) {
            this.xdqkPercent = xdqkPercent;
        }

        public CodeNameEntity getRwRwlxEnum() {
            return rwRwlxEnum;
        }

        public void setRwRwlxEnum(CodeNameEntity rwRwlxEnum) {
            this.rwRwlxEnum = rwRwlxEnum;
        }
    }

    /**
     * The type of a notice (sysNoticeValue).
     */
    public static class NoticeTypeEnumBean {
        /**
         * Holds a single string, so each entry of noticeTypeEnum yields one value through
         * getSysNoticeValue, or null when the source left it out.
         */
        private String sysNoticeValue;

        public String getSysNoticeValue() {
            return sysNoticeValue;
        }

        public void setSysNoticeValue(String sysNoticeValue) {
            this.sysNoticeValue = sysNoticeValue;
        }
    }
}
