/*
 * Holds one shop's listing data: id, name, title, status, contact name and phone, address and
 * detail, city code, coordinates and business hours. Each field is a plain value with a getter and
 * setter. The default constructor leaves every String null and both ints at 0.
 */
package com.cydarel.mdd.mymodel;

public class AvailableBean {
    /**
     * Business begin and end times are kept as text, so any parsing or comparing of hours is done
     * by callers, not here.
     */
    private String businessBeginTime;
    private String businessEndTime;
    private String citycode;
    private String contactName;
    private String contactPhone;
    private int id;
    private String shopAddress;
    private String shopAddressDetail;
    /**
     * Latitude and longitude are Strings, not numbers. A caller that needs coordinates must parse
     * them, for example with Double.parseDouble, which throws on null or non-numeric text.
     */
    private String shopLat;
    private String shopLng;
    private String shopName;
    /**
     * status is a bare int with no named values here, so a 0 may be a real status or a field that
     * was never set.
     */
    private int status;
    private String title;

    public String getBusinessBeginTime() {
        return businessBeginTime;
    }

    public void setBusinessBeginTime(String businessBeginTime) {
        this.businessBeginTime = businessBeginTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
