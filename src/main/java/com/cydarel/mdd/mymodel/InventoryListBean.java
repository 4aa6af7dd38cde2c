/*
 * Holds one inventory line with product, SKU, unit and count fields, each exposed through a plain
 * getter and setter. Expected and actual quantities are stored side by side but in different
 * types. Nothing here compares them or fills isDifference, which holds whatever the last setter
 * call stored.
 */
package com.cydarel.mdd.mymodel;

public class InventoryListBean {
    /**
     * actualNumber and actualSalesUnitNumber are Strings while number and salesUnitNumber are
     * ints, so comparing an actual value with an expected one needs parsing first, for example "4"
     * against 4.
     */
    private String actualNumber;
    private String actualSalesUnitNumber;
    private String brandId;
    /**
     * id and isDifference are Integer rather than int, so they start as null. Assigning an unset
     * getId() or getIsDifference() to an int variable unboxes it and throws NullPointerException.
     */
    private Integer id;
    private Integer isDifference;
    private String isMultipleUnit;
    /**
     * number and salesUnitNumber default to 0 when not set, so an unset count cannot be told apart
     * from a real zero.
     */
    private int number;
    private String picture;
    private String productId;
    private String productName;
    private String salesUnitMessage;
    private int salesUnitNumber;
    private String skuId;
    private String specData;
    private String unit;

    public String getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(String actualNumber) {
        this.actualNumber = actualNumber;
    }

    public String getActualSalesUnitNumber() {
        return actualSalesUnitNumber;
    }

    public void setActualSalesUnitNumber(String actualSalesUnitNumber) {
        this.actualSalesUnitNumber = actualSalesUnitNumber;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIsDifference() {
        return isDifference;
    }

    public void setIsDifference(Integer isDifference) {
        this.isDifference = isDifference;
    }

    public String getIsMultipleUnit() {
        return isMultipleUnit;
    }

    public void setIsMultipleUnit(String isMultipleUnit) {
        this.isMultipleUnit = isMultipleUnit;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSalesUnitMessage() {
        return salesUnitMessage;
    }

    public void setSalesUnitMessage(String salesUnitMessage) {
        this.salesUnitMessage = salesUnitMessage;
    }

    public int getSalesUnitNumber() {
        return salesUnitNumber;
    }

    public void setSalesUnitNumber(int salesUnitNumber) {
        this.salesUnitNumber = salesUnitNumber;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpecData() {
        return specData;
    }

    public void setSpecData(String specData) {
        this.specData = specData;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
