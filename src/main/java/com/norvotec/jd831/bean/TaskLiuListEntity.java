/*
 * Carries one approval step as five strings behind plain getters and setters, with no validation
 * or defaults, so any field left unset stays null.
 */
package com.norvotec.jd831.bean;

/**
 * One step of an approval process: approver, step, result (0 passed, 1 rejected, 2 pending), time, remark.
 */
public class TaskLiuListEntity {
    private String name;
    private String taskName;
    /**
     * result is text, not a number, so a reader must compare it with "0", "1" or "2" as strings; a
     * null or any other value matches none of the outcomes.
     */
    private String result;
    private String time;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
