/*
 * Holds a delivery channel's name, code, icon, explanation, displayed discount, two status values
 * and a refusal message. All of these are read and written through accessors that apply no checks.
 */
package com.cydarel.mdd.mymodel;

public class DeliverySupplierModel {
    /**
     * checkStatus is a boxed Integer that can be null, unlike the primitive deliveryCode and
     * deliveryStatus, which read 0 when unset. Unboxing a null getCheckStatus() into an int throws
     * NullPointerException, so compare it against null first.
     */
    private Integer checkStatus;
    private String deliveryChannelName;
    private int deliveryCode;
    private String deliveryExplain;
    private String deliveryIcon;
    private String deliveryShowDiscount;
    private int deliveryStatus;
    /**
     * refuseMessage is independent of the status fields; nothing here clears or sets it when
     * checkStatus or deliveryStatus changes.
     */
    private String refuseMessage;

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getDeliveryChannelName() {
        return deliveryChannelName;
    }

    public void setDeliveryChannelName(String deliveryChannelName) {
        this.deliveryChannelName = deliveryChannelName;
    }

    public int getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(int deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String getDeliveryExplain() {
        return deliveryExplain;
    }

    public void setDeliveryExplain(String deliveryExplain) {
        this.deliveryExplain = deliveryExplain;
    }

    public String getDeliveryIcon() {
        return deliveryIcon;
    }

    public void setDeliveryIcon(String deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }

    public String getDeliveryShowDiscount() {
        return deliveryShowDiscount;
    }

    public void setDeliveryShowDiscount(String deliveryShowDiscount) {
        this.deliveryShowDiscount = deliveryShowDiscount;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getRefuseMessage() {
        return refuseMessage;
    }

    public void setRefuseMessage(String refuseMessage) {
        this.refuseMessage = refuseMessage;
    }
}
