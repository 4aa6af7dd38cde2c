/*
 * Gathers twelve String values into one mutable object: amounts, coupon ids and name, doType, a
 * note, snCode, a store id and user details. Every value enters through the one constructor and
 * can later be read or replaced through its getter and setter. There is no no-argument
 * constructor, and nothing is checked.
 */
package com.cydarel.mdd.mymodel;

public class OmsOAPModel {
    /**
     * balancePayAmount and reduction are kept as text, so no rounding or arithmetic happens here;
     * callers must parse them, for example "10.00" minus "2.00" gives 8.00 only after conversion.
     */
    private String balancePayAmount;
    /**
     * couponId and userCouponId are separate fields; setting one does not change the other.
     */
    private String couponId;
    private String couponName;
    private String doType;
    private String note;
    private String reduction;
    private String snCode;
    private String storeId;
    private String userCouponId;
    private String userId;
    private String userMobile;
    private String userName;

    /**
     * All twelve parameters are Strings and follow the field order, so an argument passed in the
     * wrong slot, such as userId and userMobile swapped, compiles and is stored silently. A null
     * for any of them is stored as it is.
     */
    public OmsOAPModel(String balancePayAmount, String couponId, String couponName, String doType, String note, String reduction, String snCode, String storeId, String userCouponId, String userId, String userMobile, String userName) {
        this.balancePayAmount = balancePayAmount;
        this.couponId = couponId;
        this.couponName = couponName;
        this.doType = doType;
        this.note = note;
        this.reduction = reduction;
        this.snCode = snCode;
        this.storeId = storeId;
        this.userCouponId = userCouponId;
        this.userId = userId;
        this.userMobile = userMobile;
        this.userName = userName;
    }

    public String getBalancePayAmount() {
        return balancePayAmount;
    }

    public void setBalancePayAmount(String balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDoType() {
        return doType;
    }

    public void setDoType(String doType) {
        this.doType = doType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReduction() {
        return reduction;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
