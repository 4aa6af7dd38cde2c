/*
 * Holds a SKU entry with an id, a product name and two Integer quantities, all supplied through
 * the only constructor.
 */
package com.cydarel.mdd.mymodel;

public class SockoutModel {
    private String id;
    /**
     * These quantities may be null, and adding them as ints unboxes them, throwing
     * NullPointerException if either is null.
     */
    private Integer primaryUnitNum;
    private Integer subNum;
    private String skuId;
    private String productName;

    /**
     * There is no no-argument constructor, so every instance is built with all five values; null
     * is accepted for each.
     */
    public SockoutModel(String id, Integer primaryUnitNum, Integer subNum, String skuId, String productName) {
        this.id = id;
        this.primaryUnitNum = primaryUnitNum;
        this.subNum = subNum;
        this.skuId = skuId;
        this.productName = productName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getPrimaryUnitNum() {
        return primaryUnitNum;
    }

    public void setPrimaryUnitNum(Integer primaryUnitNum) {
        this.primaryUnitNum = primaryUnitNum;
    }

    public Integer getSubNum() {
        return subNum;
    }

    public void setSubNum(Integer subNum) {
        this.subNum = subNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
