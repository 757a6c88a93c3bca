/*
 * Stores an account's id and yhXm as two strings behind plain getters and setters, with no checks,
 * so either may be null.
 */
package com.norvotec.jd831.bean;

/**
 * A worker account (id, name).
 */
public class WorksEntity {
    private String id;
    private String yhXm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYhXm() {
        return yhXm;
    }

    public void setYhXm(String yhXm) {
        this.yhXm = yhXm;
    }
}
