/*
 * Holds one line item with product names, pictures, amounts, unit names and quantities, plus
 * after-sale fields, all as independent mutable fields. Similar values are kept in different
 * forms: quantities appear as int, Integer and String, so how a field is checked for absence
 * depends on its type.
 */
package com.cydarel.mdd.mymodel;

public class SnCodeListModel {
    /**
     * actualAmt and amt are separate text fields, and nothing here derives one from the other.
     */
    private String actualAmt;
    private String afterSaleStatus;
    private String amt;
    /**
     * count is a primitive int and reads 0 when unset, while number is an Integer and reads null,
     * so number needs a null check before unboxing.
     */
    private int count;
    private Integer id;
    /**
     * isAfterSale is an int and afterSaleStatus a String, and the class does not keep the two
     * consistent.
     */
    private int isAfterSale;
    private String name;
    private Integer number;
    /**
     * picture and productImg are separate fields, as are name and productName; setting one leaves
     * the other untouched.
     */
    private String picture;
    /**
     * primaryUnitNum and subNum are strings here while SockoutModel holds the same names as
     * Integer, so copying between them needs Integer.parseInt, which throws NumberFormatException
     * on null or non-digit text.
     */
    private String primaryUnit;
    private String primaryUnitNum;
    private String productImg;
    private String productName;
    private String salesUnit;
    private String skuId;
    private String skuName;
    private String subNum;
    private String subUnit;
    private String unit;

    public String getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(String actualAmt) {
        this.actualAmt = actualAmt;
    }

    public String getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public void setAfterSaleStatus(String afterSaleStatus) {
        this.afterSaleStatus = afterSaleStatus;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getIsAfterSale() {
        return isAfterSale;
    }

    public void setIsAfterSale(int isAfterSale) {
        this.isAfterSale = isAfterSale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrimaryUnit() {
        return primaryUnit;
    }

    public void setPrimaryUnit(String primaryUnit) {
        this.primaryUnit = primaryUnit;
    }

    public String getPrimaryUnitNum() {
        return primaryUnitNum;
    }

    public void setPrimaryUnitNum(String primaryUnitNum) {
        this.primaryUnitNum = primaryUnitNum;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSubNum() {
        return subNum;
    }

    public void setSubNum(String subNum) {
        this.subNum = subNum;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
