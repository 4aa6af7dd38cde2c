/*
 * Mutable holder for five text values (enterStoreDate, leaveStoreDate, phone, staffName and
 * userId), each read and written through a plain getter and setter that stores the argument
 * without checks.
 */
package com.cydarel.mdd.mymodel;

public class ClockInModel {
    /**
     * Both dates are raw strings, so no format is checked or parsed here. A fresh instance has
     * every field null.
     */
    private String enterStoreDate;
    private String leaveStoreDate;
    private String phone;
    private String staffName;
    private String userId;

    public String getEnterStoreDate() {
        return enterStoreDate;
    }

    public void setEnterStoreDate(String enterStoreDate) {
        this.enterStoreDate = enterStoreDate;
    }

    public String getLeaveStoreDate() {
        return leaveStoreDate;
    }

    public void setLeaveStoreDate(String leaveStoreDate) {
        this.leaveStoreDate = leaveStoreDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
