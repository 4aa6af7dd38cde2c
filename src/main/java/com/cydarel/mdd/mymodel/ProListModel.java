/*
 * Holds one item record: an omsOrderItemId, product and sku ids, a primary unit count, optional
 * sub-unit data, unit name strings and a picture. Three constructors extend one another, and
 * getters and setters read and replace fields with no checking or conversion.
 */
package com.cydarel.mdd.mymodel;

public class ProListModel {

    /**
     * omsOrderItemId, subNum and subUnitId are Integer, so each may be null, while primaryUnitNum
     * and subType are int. Unboxing a null from these getters into an int throws
     * NullPointerException.
     */
    private Integer omsOrderItemId;
    /**
     * primaryUnitNum and subNum are stored independently. Nothing here converts between the two
     * units or checks that subUnitId matches subUnit.
     */
    private int primaryUnitNum;
    private String productId;
    private String skuId;
    private Integer subNum;
    private int subType;
    private Integer subUnitId;
    private String primaryUnit;
    private String subUnit;
    private String picture;

    /**
     * In the seven-argument form, primaryUnit, subUnit and picture stay null.
     */
    public ProListModel(Integer omsOrderItemId, int primaryUnitNum, String productId, String skuId, Integer subNum, int subType, Integer subUnitId) {
        this.omsOrderItemId = omsOrderItemId;
        this.primaryUnitNum = primaryUnitNum;
        this.productId = productId;
        this.skuId = skuId;
        this.subNum = subNum;
        this.subType = subType;
        this.subUnitId = subUnitId;
    }

    /**
     * Adds the two unit name strings; picture stays null.
     */
    public ProListModel(Integer omsOrderItemId, int primaryUnitNum, String productId, String skuId, Integer subNum, int subType, Integer subUnitId, String primaryUnit, String subUnit) {
        this.omsOrderItemId = omsOrderItemId;
        this.primaryUnitNum = primaryUnitNum;
        this.productId = productId;
        this.skuId = skuId;
        this.subNum = subNum;
        this.subType = subType;
        this.subUnitId = subUnitId;
        this.primaryUnit = primaryUnit;
        this.subUnit = subUnit;
    }

    /**
     * Sets all ten fields. The first nine parameters keep the same order as in the shorter forms.
     */
    public ProListModel(Integer omsOrderItemId, int primaryUnitNum, String productId, String skuId, Integer subNum, int subType, Integer subUnitId, String primaryUnit, String subUnit, String picture) {
        this.omsOrderItemId = omsOrderItemId;
        this.primaryUnitNum = primaryUnitNum;
        this.productId = productId;
        this.skuId = skuId;
        this.subNum = subNum;
        this.subType = subType;
        this.subUnitId = subUnitId;
        this.primaryUnit = primaryUnit;
        this.subUnit = subUnit;
        this.picture = picture;
    }

    /**
     * Returns null for objects built by either shorter constructor unless setPicture has run.
     */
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

    public String getSubUnit() {
        return subUnit;
    }

    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public Integer getOmsOrderItemId() {
        return omsOrderItemId;
    }

    public void setOmsOrderItemId(Integer omsOrderItemId) {
        this.omsOrderItemId = omsOrderItemId;
    }

    public int getPrimaryUnitNum() {
        return primaryUnitNum;
    }

    public void setPrimaryUnitNum(int primaryUnitNum) {
        this.primaryUnitNum = primaryUnitNum;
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

    public Integer getSubNum() {
        return subNum;
    }

    public void setSubNum(Integer subNum) {
        this.subNum = subNum;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public Integer getSubUnitId() {
        return subUnitId;
    }

    public void setSubUnitId(Integer subUnitId) {
        this.subUnitId = subUnitId;
    }
}
