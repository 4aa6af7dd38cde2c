/*
 * Holds one SKU's line in a batch issue: product name, category, spec data, unit, prices, sold and
 * allocated counts, an SN flag and a current number. The ten-argument constructor fills every
 * field except costPrice and productPicture, which stay null until their setters run. The no-arg
 * constructor leaves every field empty.
 */
package com.cydarel.mdd.mymodel;

public class BatchIssueModel {
    private String categoryName;
    /**
     * Prices and counts are Strings, so any arithmetic on them needs parsing first. For example,
     * new BigDecimal throws on null or non-numeric text.
     */
    private String costPrice;
    private String countAllocated;
    private String countSold;
    /**
     * currentNumber is the only count held as a number. It is an int that starts at 0 unless
     * passed in or set.
     */
    private int currentNumber;
    /**
     * isEnableSn is a String flag, so checks against it are text comparisons. Its accepted values
     * are not defined here.
     */
    private String isEnableSn;
    private String price;
    private String productName;
    private String productPicture;
    private String skuId;
    private String specData;
    private String unit;

    public BatchIssueModel() {
    }

    /**
     * Parameter order differs from field order: skuId first, then name, price, unit,
     * currentNumber, countSold, countAllocated, categoryName, specData and isEnableSn. Mixing up
     * adjacent String arguments compiles without error.
     */
    public BatchIssueModel(String skuId, String productName, String price, String unit, int currentNumber, String countSold, String countAllocated, String categoryName, String specData, String isEnableSn) {
        this.skuId = skuId;
        this.productName = productName;
        this.price = price;
        this.unit = unit;
        this.currentNumber = currentNumber;
        this.countSold = countSold;
        this.countAllocated = countAllocated;
        this.categoryName = categoryName;
        this.specData = specData;
        this.isEnableSn = isEnableSn;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCountAllocated() {
        return countAllocated;
    }

    public void setCountAllocated(String countAllocated) {
        this.countAllocated = countAllocated;
    }

    public String getCountSold() {
        return countSold;
    }

    public void setCountSold(String countSold) {
        this.countSold = countSold;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public String getIsEnableSn() {
        return isEnableSn;
    }

    public void setIsEnableSn(String isEnableSn) {
        this.isEnableSn = isEnableSn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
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
