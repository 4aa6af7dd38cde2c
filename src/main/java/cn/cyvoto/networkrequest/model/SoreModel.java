/*
 * Flat holder of five string fields (address, avatar, creation time, login phone, store name),
 * each with a plain getter and setter. No conversion happens: createTime stays text, so any date
 * parsing falls to the caller, and every field is null until set.
 */
package cn.cyvoto.networkrequest.model;

public class SoreModel {
    private String address;
    private String avatar;
    private String createTime;
    private String loginPhone;
    private String storeName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
