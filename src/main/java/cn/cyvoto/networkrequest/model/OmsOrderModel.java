/*
 * Adds six private string fields to omsOrderModel, each with its own getter and setter, and no
 * other logic.
 */
package cn.cyvoto.networkrequest.model;

import com.cydarel.mdd.mymodel.omsOrderModel;

/**
 * The order header read by the order details screen.
 */
public class OmsOrderModel extends omsOrderModel {
    /**
     * These fields are private, so the superclass reaches them only through the accessors below.
     */
    private String createTime;
    /**
     * ordStat is raw text; no mapping of its values is done here.
     */
    private String ordStat;
    private String orderId;
    /**
     * snCode and orderId are separate strings with no checks on format or presence.
     */
    private String snCode;
    private String userMobile;
    private String userName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrdStat() {
        return ordStat;
    }

    public void setOrdStat(String ordStat) {
        this.ordStat = ordStat;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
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
