/*
 * Carries four text values of one record (adress, companyName, createTime, loginPhone). Each sits
 * behind a getter and setter that store and return it unchanged, and createTime is never parsed.
 */
package cn.cyvoto.networkrequest.model;

public class AgentDetailModel {
    private String adress;
    private String companyName;
    private String createTime;
    private String loginPhone;

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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
}
