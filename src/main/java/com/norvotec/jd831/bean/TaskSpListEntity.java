/*
 * Holds one approval-list entry as strings plus a list of executors, and apart from the nested
 * executor type everything is plain get/set storage with no checks. The executor type has getters
 * only, so its name and phone can be filled only by reflection, as a JSON mapper does, not by
 * calling code. No field marks an instance as the empty reload signal; such an instance simply has
 * every field null.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A task in an approval list; an empty one posted on EventBus tells lists to reload.
 */
public class TaskSpListEntity {
    private String businessCNName;
    private String starter;
    private String date;
    private String rejectDate;
    private String remark;
    private String endPerson;
    private String endPersonPhone;
    private String businessType;
    private String taskId;
    private String processdefinitionKey;
    private String businessId;
    /**
     * processIncetance is spelled as it stands. A mapper that binds by field name fills it only
     * from a key with exactly that spelling, so renaming the field changes which key it reads.
     */
    private String processIncetance;
    private String assigned;
    /**
     * executors stays null rather than becoming an empty list when the source gives none, so a
     * caller that iterates it must check for null first.
     */
    private List<ExecutorsBean> executors;

    public String getBusinessCNName() {
        return businessCNName;
    }

    public void setBusinessCNName(String businessCNName) {
        this.businessCNName = businessCNName;
    }

    public String getStarter() {
        return starter;
    }

    public void setStarter(String starter) {
        this.starter = starter;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRejectDate() {
        return rejectDate;
    }

    public void setRejectDate(String rejectDate) {
        this.rejectDate = rejectDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEndPerson() {
        return endPerson;
    }

    public void setEndPerson(String endPerson) {
        this.endPerson = endPerson;
    }

    public String getEndPersonPhone() {
        return endPersonPhone;
    }

    public void setEndPersonPhone(String endPersonPhone) {
        this.endPersonPhone = endPersonPhone;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProcessdefinitionKey() {
        return processdefinitionKey;
    }

    public void setProcessdefinitionKey(String processdefinitionKey) {
        this.processdefinitionKey = processdefinitionKey;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getProcessIncetance() {
        return processIncetance;
    }

    public void setProcessIncetance(String processIncetance) {
        this.processIncetance = processIncetance;
    }

    public String getAssigned() {
        return assigned;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }

    public List<ExecutorsBean> getExecutors() {
        return executors;
    }

    public void setExecutors(List<ExecutorsBean> executors) {
        this.executors = executors;
    }

    /** A task of an approval list. */
    public static class TasklistBean {
    }

    /** One executor of a task under approval: name and phone. */
    public static class ExecutorsBean {
        /**
         * There are no setters here, so these two values can be set only by reflection, for
         * example when the list is parsed from JSON.
         */
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
