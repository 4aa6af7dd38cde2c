/*
 * Holds a record of int codes and amounts paired with description strings. It is filled only
 * through setters, since the implicit no-arg constructor sets nothing.
 */
package com.cydarel.mdd.mymodel;

public class RuleModel {

    /**
     * Each int has a matching string (orderType/orderTypeDesc, takeTimeNode/timeNodeDesc,
     * deductionMoney/deductionMoneyDesc, deliveryCode/deliveryName), but nothing keeps a pair
     * consistent: setting the int leaves its description unchanged.
     */
    private int deliveryCode;
    private int orderType;
    private int takeTimeNode;
    /**
     * deductionMoney is an int, so it holds whole numbers only and reads 0 until set. The
     * description strings read null until set.
     */
    private int deductionMoney;
    private String timeNodeDesc;
    private String deductionMoneyDesc;
    private String orderTypeDesc;
    private String deliveryName;

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    public int getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(int deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getTakeTimeNode() {
        return takeTimeNode;
    }

    public void setTakeTimeNode(int takeTimeNode) {
        this.takeTimeNode = takeTimeNode;
    }

    public int getDeductionMoney() {
        return deductionMoney;
    }

    public void setDeductionMoney(int deductionMoney) {
        this.deductionMoney = deductionMoney;
    }

    public String getTimeNodeDesc() {
        return timeNodeDesc;
    }

    public void setTimeNodeDesc(String timeNodeDesc) {
        this.timeNodeDesc = timeNodeDesc;
    }

    public String getDeductionMoneyDesc() {
        return deductionMoneyDesc;
    }

    public void setDeductionMoneyDesc(String deductionMoneyDesc) {
        this.deductionMoneyDesc = deductionMoneyDesc;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }
}
