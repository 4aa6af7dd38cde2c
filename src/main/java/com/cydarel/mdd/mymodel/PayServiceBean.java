/*
 * Describes one service or package entry for a list that mixes row types. It implements
 * MultiItemEntity, whose getItemType() that library's multi-type adapters read to choose a layout
 * for each item. billingType, productType and itemType are ints, so they read 0 until set, while
 * the text fields read null.
 */
package com.cydarel.mdd.mymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * itemType picks the row layout: 0 for a single service, 1 for a package.
 */
public class PayServiceBean implements MultiItemEntity {
    private int billingType;
    /**
     * check is held as a String rather than a boolean, so any test on it compares text.
     */
    private String check;
    private String id;
    private String productDesc;
    private int productType;
    private String retailPriceYuan;
    private String title;
    private int itemType;

    public int getBillingType() {
        return billingType;
    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getRetailPriceYuan() {
        return retailPriceYuan;
    }

    public void setRetailPriceYuan(String retailPriceYuan) {
        this.retailPriceYuan = retailPriceYuan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Implements the interface method the adapter calls; if itemType was never set, this returns
     * 0.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
