/*
 * Seven independent string fields with plain accessors. None is parsed, so appAndVersion and
 * appAndForce are kept as the raw text that was set.
 */
package cn.cyvoto.networkrequest.model;

public class LoginStatusModel {
    /**
     * appAndForce is a String, not a boolean; any test of its value is left to callers.
     */
    private String appAndForce;
    private String appAndUrl;
    private String appAndVersion;
    /**
     * appTelephone and phone, like appWechat and wx, are separate fields; setting one does not
     * change the other.
     */
    private String appTelephone;
    private String appWechat;
    private String phone;
    private String wx;

    public String getAppAndForce() {
        return appAndForce;
    }

    public void setAppAndForce(String appAndForce) {
        this.appAndForce = appAndForce;
    }

    public String getAppAndUrl() {
        return appAndUrl;
    }

    public void setAppAndUrl(String appAndUrl) {
        this.appAndUrl = appAndUrl;
    }

    public String getAppAndVersion() {
        return appAndVersion;
    }

    public void setAppAndVersion(String appAndVersion) {
        this.appAndVersion = appAndVersion;
    }

    public String getAppTelephone() {
        return appTelephone;
    }

    public void setAppTelephone(String appTelephone) {
        this.appTelephone = appTelephone;
    }

    public String getAppWechat() {
        return appWechat;
    }

    public void setAppWechat(String appWechat) {
        this.appWechat = appWechat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
