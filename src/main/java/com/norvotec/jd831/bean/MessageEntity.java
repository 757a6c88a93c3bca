package com.norvotec.jd831.bean;

/**
 * A chat message: its type (0 text, 1 image, 2 video, 3 place, 5 voice call, 6 video call, 9-11 notices), text,
 * time, sender and receiver ids, and for a place its "lon,lat". Also the EventBus event of a call record.
 */
public class MessageEntity {
    private String contentType;
    private String date;
    private String receiver;
    private String sender;
    private String jdWd;
    private String content;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getJdWd() {
        return jdWd;
    }

    public void setJdWd(String jdWd) {
        this.jdWd = jdWd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
