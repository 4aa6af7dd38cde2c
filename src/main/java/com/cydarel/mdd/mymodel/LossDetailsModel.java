/*
 * Holds the details of one loss entry as Strings with plain accessors: product code, name and
 * picture, spec, reason, and a primary and a sub unit, each with its own price.
 */
package com.cydarel.mdd.mymodel;

public class LossDetailsModel {
    /**
     * The unit and price pairs are independent fields: nothing ties primaryUnitPrice to
     * subUnitPrice or converts between them. Each price is text that callers must parse before any
     * arithmetic, for example "2.50" to 2.50.
     */
    private String primaryUnit;
    private String primaryUnitPrice;
    private String productCode;
    private String productName;
    private String productPicture;
    /**
     * reason is free text that starts as null, so display code must handle an unset value.
     */
    private String reason;
    private String specData;
    private String subUnit;
    private String subUnitPrice;

    public String getPrimaryUnit() {
        return primaryUnit;
    }

    public void setPrimaryUnit(String primaryUnit) {
        this.primaryUnit = primaryUnit;
    }

    public String getPrimaryUnitPrice() {
        return primaryUnitPrice;
    }

    public void setPrimaryUnitPrice(String primaryUnitPrice) {
        this.primaryUnitPrice = primaryUnitPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSpecData() {
        return specData;
    }

    public void setSpecData(String specData) {
        this.specData = specData;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public String getSubUnitPrice() {
        return subUnitPrice;
    }

    public void setSubUnitPrice(String subUnitPrice) {
        this.subUnitPrice = subUnitPrice;
    }
}
