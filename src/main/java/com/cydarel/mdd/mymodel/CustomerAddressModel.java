/*
 * Carries one contact address as seven strings (name, phone, city, address, address detail,
 * latitude and longitude). Setters store these values and getters return them untouched.
 */
package com.cydarel.mdd.mymodel;

public class CustomerAddressModel {
    private String address;
    private String addressDetail;
    private String cityName;
    /**
     * lat and lng are strings, so they must be parsed before any numeric use. Double.parseDouble,
     * for instance, throws NullPointerException on null and NumberFormatException on non-numeric
     * text.
     */
    private String lat;
    private String lng;
    private String name;
    private String phone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
