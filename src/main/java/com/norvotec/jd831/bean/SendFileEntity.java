/*
 * Describes a file attached to a record. LeaveInfoEntity, OnePeoCeInfoEntity, SignInfoEntity and
 * TalkInfoEntity hold it, and since they are Serializable it must be too. Its setters let code
 * build one, and dx is a String, not a number.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * A file attached to a record: path, name, extension, size.
 */
public class SendFileEntity implements Serializable {
    private String lj;
    private String mc;
    private String hz;
    private String dx;

    public String getLj() {
        return lj;
    }

    public void setLj(String lj) {
        this.lj = lj;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getHz() {
        return hz;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public String getDx() {
        return dx;
    }

    public void setDx(String dx) {
        this.dx = dx;
    }
}
