/*
 * Carries one quota change entry as five independent fields with getters and setters and no logic
 * between them.
 */
package com.cydarel.mdd.mymodel;

public class QuotaFlowModel {
    /**
     * A primitive, so an unset changeType reads 0 rather than null.
     */
    private int changeType;
    private String createTime;
    /**
     * Quota is kept as text and never checked as a number, so a caller doing arithmetic must parse
     * it and handle null.
     */
    private String quota;
    private String remark;
    private String sourceBillCode;

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSourceBillCode() {
        return sourceBillCode;
    }

    public void setSourceBillCode(String sourceBillCode) {
        this.sourceBillCode = sourceBillCode;
    }
}
