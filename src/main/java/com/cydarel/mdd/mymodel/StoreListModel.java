/*
 * Describes one store entry with id, storeId, storeName and address as strings, plus an int flag
 * for the current login store.
 */
package com.cydarel.mdd.mymodel;

public class StoreListModel {
    private String address;
    private String id;
    /**
     * An int, not a boolean, so callers compare it to a number; it reads 0 until set, which cannot
     * be told apart from an explicit 0.
     */
    private int isCurrentLoginStore;
    private String storeId;
    private String storeName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCurrentLoginStore() {
        return isCurrentLoginStore;
    }

    public void setIsCurrentLoginStore(int isCurrentLoginStore) {
        this.isCurrentLoginStore = isCurrentLoginStore;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
