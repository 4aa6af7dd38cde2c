/*
 * Holds one place record as five text fields: name, address, area, province and location. Nothing
 * is parsed or checked; every getter returns the last value set, or null.
 */
package com.cydarel.mdd.mymodel;

public class PoiInfoModel {
    private String address;
    private String area;
    /**
     * location is a single String, so splitting out any structure inside it is left to the caller.
     */
    private String location;
    private String name;
    private String province;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
