/*
 * Holds one staff member's profile: id, name, role name, avatar, login phone and the two int flags
 * isCashReminder and isWechatGranted.
 */
package com.cydarel.mdd.mymodel;

public class Cashmodel {
    private String avatar;
    /**
     * id is a String here, so it must be compared with equals, not with ==.
     */
    private String id;
    /**
     * Both flags are ints, not booleans, and start at 0. The values that mean on or off are not
     * defined in this class.
     */
    private int isCashReminder;
    private int isWechatGranted;
    private String loginPhone;
    private String roleName;
    private String staffName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCashReminder() {
        return isCashReminder;
    }

    public void setIsCashReminder(int isCashReminder) {
        this.isCashReminder = isCashReminder;
    }

    public int getIsWechatGranted() {
        return isWechatGranted;
    }

    public void setIsWechatGranted(int isWechatGranted) {
        this.isWechatGranted = isWechatGranted;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
}
