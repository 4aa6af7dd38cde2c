/*
 * Holds one destination's address text, coordinates, receiver name, mobile, goodType and weight,
 * all set together by the single constructor and replaceable through setters. It has the same
 * fields as ParamModel.ParamBean.ReceiverListBean except orderNo, but is an unrelated type.
 */
package com.cydarel.mdd.mymodel;

public class ReceiverListModel {

    private String toAddress;
    private String toAddressDetail;
    /**
     * Coordinates are kept as strings, so any text is accepted, and nothing here parses them or
     * checks their range.
     */
    private String toLongitude;
    private String toLatitude;
    private String toReceiverName;
    private String toMobile;
    private int goodType;
    /**
     * weight is an int with no unit or bound enforced, so zero and negative values are stored as
     * given. goodType is likewise an unchecked int.
     */
    private int weight;

    /**
     * There is no no-arg constructor, so every instance must supply all eight values up front.
     */
    public ReceiverListModel(String toAddress, String toAddressDetail, String toLongitude, String toLatitude, String toReceiverName, String toMobile, int goodType, int weight) {
        this.toAddress = toAddress;
        this.toAddressDetail = toAddressDetail;
        this.toLongitude = toLongitude;
        this.toLatitude = toLatitude;
        this.toReceiverName = toReceiverName;
        this.toMobile = toMobile;
        this.goodType = goodType;
        this.weight = weight;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToAddressDetail() {
        return toAddressDetail;
    }

    public void setToAddressDetail(String toAddressDetail) {
        this.toAddressDetail = toAddressDetail;
    }

    public String getToLongitude() {
        return toLongitude;
    }

    public void setToLongitude(String toLongitude) {
        this.toLongitude = toLongitude;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public void setToLatitude(String toLatitude) {
        this.toLatitude = toLatitude;
    }

    public String getToReceiverName() {
        return toReceiverName;
    }

    public void setToReceiverName(String toReceiverName) {
        this.toReceiverName = toReceiverName;
    }

    public String getToMobile() {
        return toMobile;
    }

    public void setToMobile(String toMobile) {
        this.toMobile = toMobile;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
