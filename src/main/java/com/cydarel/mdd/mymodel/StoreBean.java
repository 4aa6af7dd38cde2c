/*
 * Holds three string properties, address, name and storeId, each null until its setter runs; no
 * checks are made on what is stored.
 */
package com.cydarel.mdd.mymodel;

public class StoreBean {
    private String address;
    private String name;
    private String storeId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
