/*
 * Holds one line of a stock count, pairing the recorded quantity with the counted quantity, each
 * in base units and in sales units, plus a surplus flag and a remark. The fields are set by one of
 * two constructors and then read or changed through plain getters and setters.
 */
package com.cydarel.mdd.mymodel;

public class StockInventoryItemsBean {
    private String id;
    private String productId;
    private String skuId;
    private String brandId;
    //库存商品数量，基元数量
    private int number;
    /**
     * Recorded quantity in sales units; it stays 0 when the eight-argument constructor is used.
     */
    private int salesUnitNumber;
    //实际数量，基础数量
    private int actualNumber;
    /**
     * Counted quantity in sales units; like salesUnitNumber, it stays 0 when the eight-argument
     * constructor is used.
     */
    private int actualSalesUnitNumber;
    //是否盘盈1:是，0:否
    private int isDifference;
    private String remark;

    /**
     * Sets the base-unit quantities only, so getSalesUnitNumber and getActualSalesUnitNumber
     * return 0 until their setters are called.
     */
    public StockInventoryItemsBean(String id, String productId, String skuId, String brandId, int number, int actualNumber, int isDifference, String remark) {
        this.id = id;
        this.productId = productId;
        this.skuId = skuId;
        this.brandId = brandId;
        this.number = number;
        this.actualNumber = actualNumber;
        this.isDifference = isDifference;
        this.remark = remark;
    }

    /**
     * Sets every field, including both sales-unit quantities.
     */
    public StockInventoryItemsBean(String id, String productId, String skuId, String brandId, int number, int salesUnitNumber, int actualNumber, int actualSalesUnitNumber, int isDifference, String remark) {
        this.id = id;
        this.productId = productId;
        this.skuId = skuId;
        this.brandId = brandId;
        this.number = number;
        this.salesUnitNumber = salesUnitNumber;
        this.actualNumber = actualNumber;
        this.actualSalesUnitNumber = actualSalesUnitNumber;
        this.isDifference = isDifference;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSalesUnitNumber() {
        return salesUnitNumber;
    }

    public void setSalesUnitNumber(int salesUnitNumber) {
        this.salesUnitNumber = salesUnitNumber;
    }

    public int getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(int actualNumber) {
        this.actualNumber = actualNumber;
    }

    public int getActualSalesUnitNumber() {
        return actualSalesUnitNumber;
    }

    public void setActualSalesUnitNumber(int actualSalesUnitNumber) {
        this.actualSalesUnitNumber = actualSalesUnitNumber;
    }

    public int getIsDifference() {
        return isDifference;
    }

    public void setIsDifference(int isDifference) {
        this.isDifference = isDifference;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
