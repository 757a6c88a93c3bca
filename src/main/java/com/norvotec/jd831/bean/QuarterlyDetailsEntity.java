package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * A quarterly thought report as /personinfo/app/jdhb/get answers it: year, quarter code, date and content.
 */
public class QuarterlyDetailsEntity implements Serializable {

    private String nian;
    private String jd;
    private String hbrq;
    private String nr;

    public String getNian() {
        return nian;
    }

    public String getJd() {
        return jd;
    }

    public String getHbrq() {
        return hbrq;
    }

    public String getNr() {
        return nr;
    }
}
