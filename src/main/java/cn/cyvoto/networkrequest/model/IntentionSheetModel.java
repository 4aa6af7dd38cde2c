/*
 * A flat bean of eighteen fields for one product line: identity (id, productSkuId), display
 * (productName, productPicture, specData, tags), quantities and units, prices and a reason string.
 * Each field has one getter and one setter that store and return it unchanged; no field is derived
 * from another.
 */
package cn.cyvoto.networkrequest.model;

public class IntentionSheetModel {
    /**
     * convertRules, number and salesUnitNumber are ints and read 0 when never set, so a 0 here
     * cannot tell an unset value from a real zero.
     */
    private int convertRules;
    /**
     * costPriceSum is stored text, not a sum computed here; setting number or price leaves it as
     * it was.
     */
    private String costPriceSum;
    /**
     * The primary and sub unit counts are Strings, unlike the int number and salesUnitNumber, so
     * callers parse them before any arithmetic.
     */
    private String currentPrimaryUnitNumber;
    private String currentSubUnitNumber;
    private String id;
    /**
     * isMultipleUnit is a string, not a boolean; nothing here relates it to unit, salesUnit or
     * convertRules.
     */
    private String isMultipleUnit;
    private int number;
    private String price;
    private String productName;
    private String productPicture;
    private String productSkuId;
    /**
     * reason is free text with no length or null check.
     */
    private String reason;
    private String salesUnit;
    private int salesUnitNumber;
    /**
     * salesUnitPrice and price are independent strings; neither is recalculated when the other or
     * salesUnitNumber changes.
     */
    private String salesUnitPrice;
    private String specData;
    private String tags;
    private String unit;

    public int getConvertRules() {
        return convertRules;
    }

    public void setConvertRules(int convertRules) {
        this.convertRules = convertRules;
    }

    public String getCostPriceSum() {
        return costPriceSum;
    }

    public void setCostPriceSum(String costPriceSum) {
        this.costPriceSum = costPriceSum;
    }

    public String getCurrentPrimaryUnitNumber() {
        return currentPrimaryUnitNumber;
    }

    public void setCurrentPrimaryUnitNumber(String currentPrimaryUnitNumber) {
        this.currentPrimaryUnitNumber = currentPrimaryUnitNumber;
    }

    public String getCurrentSubUnitNumber() {
        return currentSubUnitNumber;
    }

    public void setCurrentSubUnitNumber(String currentSubUnitNumber) {
        this.currentSubUnitNumber = currentSubUnitNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public int getSalesUnitNumber() {
        return salesUnitNumber;
    }

    public void setSalesUnitNumber(int salesUnitNumber) {
        this.salesUnitNumber = salesUnitNumber;
    }

    public String getSalesUnitPrice() {
        return salesUnitPrice;
    }

    public void setSalesUnitPrice(String salesUnitPrice) {
        this.salesUnitPrice = salesUnitPrice;
    }

    public String getSpecData() {
        return specData;
    }

    public void setSpecData(String specData) {
        this.specData = specData;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
