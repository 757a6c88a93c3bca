package com.norvotec.jd831.bean;

/**
 * Host and port of the IM push server (ApiHostUtils.getIM()).
 */
public class ImPortBean {

    private String im;
    private int imPort;

    public ImPortBean(String im, int imPort) {
        this.im = im;
        this.imPort = imPort;
    }

    public String getIm() {
        return im;
    }

    public int getImPort() {
        return imPort;
    }
}
