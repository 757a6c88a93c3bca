package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A medication record (/personinfo/app/ywwczl/fyjl): when it was entered, its QR code content and state,
 * and the videos of taking the medication with who uploaded them and when.
 */
public class FuYaoRecordEntity {

    private String bh;
    private String xyrxm;
    private String lrsj;
    private String ewmnr;
    private CodeNameEntity ewmzt;
    private List<SendFileEntity> fysp;
    private String scrxm;
    private String scsj;

    public String getBh() {
        return bh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getEwmnr() {
        return ewmnr;
    }

    public CodeNameEntity getEwmzt() {
        return ewmzt;
    }

    public List<SendFileEntity> getFysp() {
        return fysp;
    }

    public String getScrxm() {
        return scrxm;
    }

    public String getScsj() {
        return scsj;
    }
}
