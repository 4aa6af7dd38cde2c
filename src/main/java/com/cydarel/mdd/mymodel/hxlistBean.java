/*
 * Bundles one line item: SKU id, an SN string, zongjia and the discounted price, a remark, a
 * quantity, product name, picture and spec data, and sales-unit id, name and count with a base
 * unit. The single constructor sets all thirteen fields at once, and each field also has its own
 * getter and setter. No value is checked or derived from another.
 */
package com.cydarel.mdd.mymodel;

public class hxlistBean {
    private String skuId;
    private String snStr;
    /**
     * zongjia and priceafterDiscount are kept as passed; nothing here computes either one from
     * number or from the other.
     */
    private String zongjia;
    private String priceafterDiscount;
    private String remark;
    /**
     * Integer rather than int, so number and salesUnitNumber can be null; unboxing a null one into
     * an int throws NullPointerException.
     */
    private Integer number;
    private String productName;
    private String productPicture;
    private String specData;
    private String salesUnitId;
    private String salesUnit;
    private Integer salesUnitNumber;
    private String unit;

    /**
     * This is the only constructor, so every field must be supplied. Most parameters are Strings
     * in a fixed order, so swapping two of them still compiles and stores values in the wrong
     * fields.
     */
    public hxlistBean(String skuId, String snStr, String zongjia, String priceafterDiscount, String remark, Integer number, String productName, String productPicture, String specData, String salesUnitId, String salesUnit, Integer salesUnitNumber, String unit) {
        this.skuId = skuId;
        this.snStr = snStr;
        this.zongjia = zongjia;
        this.priceafterDiscount = priceafterDiscount;
        this.remark = remark;
        this.number = number;
        this.productName = productName;
        this.productPicture = productPicture;
        this.specData = specData;
        this.salesUnitId = salesUnitId;
        this.salesUnit = salesUnit;
        this.salesUnitNumber = salesUnitNumber;
        this.unit = unit;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSnStr() {
        return snStr;
    }

    public void setSnStr(String snStr) {
        this.snStr = snStr;
    }

    public String getZongjia() {
        return zongjia;
    }

    public void setZongjia(String zongjia) {
        this.zongjia = zongjia;
    }

    public String getPriceafterDiscount() {
        return priceafterDiscount;
    }

    public void setPriceafterDiscount(String priceafterDiscount) {
        this.priceafterDiscount = priceafterDiscount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * May return null; check for null before unboxing into an int.
     */
    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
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

    public String getSpecData() {
        return specData;
    }

    public void setSpecData(String specData) {
        this.specData = specData;
    }

    public String getSalesUnitId() {
        return salesUnitId;
    }

    public void setSalesUnitId(String salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public Integer getSalesUnitNumber() {
        return salesUnitNumber;
    }

    public void setSalesUnitNumber(Integer salesUnitNumber) {
        this.salesUnitNumber = salesUnitNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
