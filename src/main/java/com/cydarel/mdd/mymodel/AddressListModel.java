/*
 * Holds one address result: its title, full address, province, city, district and a location with
 * latitude and longitude, all as strings, through plain accessors.
 */
package com.cydarel.mdd.mymodel;

public class AddressListModel {
    private String address;
    private String city;
    private String district;
    /**
     * Null until set, so getLocation may return null before its coordinates can be read.
     */
    private LocationBean location;
    private String province;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Latitude and longitude are strings and must be parsed before any use as numbers.
     */
    public static class LocationBean {
        private String lat;
        private String lng;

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
    }
}
