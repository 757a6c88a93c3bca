package com.lannelix.base.net;

import java.util.List;

/**
 * One page of a list reply: {"records":[...],"totalPage":n,"extra":{...}}. extra carries the
 * period notice some lists show above their rows.
 */
public class XResultPageData<T> {
    private List<T> records;
    private int totalPage;
    private ExtraBean extra;

    public List<T> getRecords() {
        return records;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {
        private String notice;
        private String startTime;
        private String endTime;

        public String getNotice() {
            return notice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
