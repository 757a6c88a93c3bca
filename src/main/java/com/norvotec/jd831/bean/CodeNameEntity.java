/*
 * Holds a dictionary value, its code and display name, with the code and name of the value above
 * it. It is Serializable, so it can go into an Intent or Bundle, and other beans use it for every
 * coded field.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * A dictionary value: code and name, with its parent code and name.
 */
public class CodeNameEntity implements Serializable {
    private String code;
    private String name;
    /**
     * sjCode and sjName stay null for a value whose answer does not include a parent.
     */
    private String sjCode;
    private String sjName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSjCode() {
        return sjCode;
    }

    public void setSjCode(String sjCode) {
        this.sjCode = sjCode;
    }

    public String getSjName() {
        return sjName;
    }

    public void setSjName(String sjName) {
        this.sjName = sjName;
    }
}
