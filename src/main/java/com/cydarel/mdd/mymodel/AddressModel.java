/*
 * Holds one shop address row: contact name and phone, city, address and its detail, coordinates,
 * shop id, default flag and several counts. Everything is exposed through plain getters and
 * setters, and no value is checked or converted here.
 */
package com.cydarel.mdd.mymodel;

public class AddressModel {
    /**
     * allNum and successNum are strings while checkNum and refuseNum are ints, so comparing or
     * adding the counts needs parsing first.
     */
    private String allNum;
    private int checkNum;
    private String cityName;
    private String contactName;
    private String contactPhone;
    /**
     * id is an int, while shopId is a string.
     */
    private int id;
    /**
     * Held as an int flag, which defaults to 0 when absent.
     */
    private int isDefault;
    private int refuseNum;
    private String shopAddress;
    private String shopAddressDetail;
    private String shopId;
    /**
     * Coordinates are strings and must be parsed before they can be used as numbers.
     */
    private String shopLat;
    private String shopLng;
    private String successNum;

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getRefuseNum() {
        return refuseNum;
    }

    public void setRefuseNum(int refuseNum) {
        this.refuseNum = refuseNum;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAddressDetail() {
        return shopAddressDetail;
    }

    public void setShopAddressDetail(String shopAddressDetail) {
        this.shopAddressDetail = shopAddressDetail;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLat() {
        return shopLat;
    }

    public void setShopLat(String shopLat) {
        this.shopLat = shopLat;
    }

    public String getShopLng() {
        return shopLng;
    }

    public void setShopLng(String shopLng) {
        this.shopLng = shopLng;
    }

    public String getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(String successNum) {
        this.successNum = successNum;
    }
}
