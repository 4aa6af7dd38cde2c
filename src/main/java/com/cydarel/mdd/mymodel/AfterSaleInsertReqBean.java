/*
 * Holds the fields of one after-sale insert request: an order id, two product lists, a payment
 * amount with its pay type and pay way, a remark and two type codes. Every value is set through
 * the single constructor, and each field can later be read or replaced through its getter and
 * setter. Nothing is validated or derived.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class AfterSaleInsertReqBean {
    private String doType;
    /**
     * The in and out product lists are stored by reference, not copied, so later changes the
     * caller makes to those lists show through the getters.
     */
    private List<ProListModel> inProList;
    private String orderId;
    private List<ProListModel> outProList;
    /**
     * A double, so amounts such as 0.1 are held as binary approximations, and any rounding to
     * cents is left to the reader of the value.
     */
    private double payAmt;
    private int payType;
    private int payWay;
    private String remark;
    private int type;

    /**
     * There is no no-arg constructor, so an instance can only be made with all nine values at
     * once. The int fields take whatever is passed, including 0.
     */
    public AfterSaleInsertReqBean(String doType, List<ProListModel> inProList, String orderId, List<ProListModel> outProList, double payAmt, int payType, int payWay, String remark, int type) {
        this.doType = doType;
        this.inProList = inProList;
        this.orderId = orderId;
        this.outProList = outProList;
        this.payAmt = payAmt;
        this.payType = payType;
        this.payWay = payWay;
        this.remark = remark;
        this.type = type;
    }

    public String getDoType() {
        return doType;
    }

    public void setDoType(String doType) {
        this.doType = doType;
    }

    public List<ProListModel> getInProList() {
        return inProList;
    }

    public void setInProList(List<ProListModel> inProList) {
        this.inProList = inProList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<ProListModel> getOutProList() {
        return outProList;
    }

    public void setOutProList(List<ProListModel> outProList) {
        this.outProList = outProList;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
