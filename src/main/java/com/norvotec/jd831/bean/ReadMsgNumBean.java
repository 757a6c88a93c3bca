package com.norvotec.jd831.bean;

/**
 * Unread counts of /chat/app/iconUnReadCountForApp: chat messages and system messages, summed on
 * the home screen's first tab.
 */
public class ReadMsgNumBean {

    private String totalUnReadNumber;
    private String unreadSysMsgNumber;

    public String getTotalUnReadNumber() {
        return totalUnReadNumber;
    }

    public String getUnreadSysMsgNumber() {
        return unreadSysMsgNumber;
    }
}
