/*
 * Flat mutable record of ten values: activity name and description, coupon id, row id, coupon
 * type, value, status, store range type, threshold amount and end time. Each value sits behind a
 * getter and a setter that stores the argument unchanged.
 */
package com.cydarel.mdd.mymodel;

public class CouponListModel {
    private String activityDesc;
    private String activityName;
    /**
     * The five int fields (applicableStoreRangeType, couponId, couponType, id, status) default to
     * 0, so a value that was never set can't be told apart from an explicit 0.
     */
    private int applicableStoreRangeType;
    private int couponId;
    private int couponType;
    /**
     * couponValue and thresholdAmount stay as text, so comparing them needs parsing first. As
     * strings, "10".compareTo("9") is negative because '1' sorts before '9', which gives the wrong
     * order for the numbers.
     */
    private String couponValue;
    private int id;
    private int status;
    private String thresholdAmount;
    private String usableEndTime;

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getApplicableStoreRangeType() {
        return applicableStoreRangeType;
    }

    public void setApplicableStoreRangeType(int applicableStoreRangeType) {
        this.applicableStoreRangeType = applicableStoreRangeType;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getUsableEndTime() {
        return usableEndTime;
    }

    public void setUsableEndTime(String usableEndTime) {
        this.usableEndTime = usableEndTime;
    }
}
