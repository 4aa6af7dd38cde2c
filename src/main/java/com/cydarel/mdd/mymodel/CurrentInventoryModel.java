/*
 * Wraps a list of ListBean rows, each holding one SKU's stock counts, prices, units, picture and
 * spec data. The outer class stores the list reference passed to setList and returns that same
 * reference from getList, so changes made through either side are shared. A ListBean is either
 * built empty and filled by setters, or built with a ten-argument constructor that fills the core
 * stock fields and leaves the rest at their defaults.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class CurrentInventoryModel {
    /**
     * Null until setList is called, so callers iterating getList() must handle that case.
     */
    private List<CurrentInventoryModel.ListBean> list;

    public List<CurrentInventoryModel.ListBean> getList() {
        return list;
    }

    public void setList(List<CurrentInventoryModel.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows exist independently of any CurrentInventoryModel instance and one row
     * can be placed in several lists.
     */
    public static class ListBean {
        private String categoryName;
        /**
         * convertRules, currentNumber, kenumber and number are ints that read 0 until set. The
         * other count-like fields (countAllocated, countSold, primaryUnitSaleNumber,
         * salesUnitNumber, subUnitSaleNumber) are strings that read null.
         */
        private int convertRules;
        private String costPrice;
        private String countAllocated;
        private String countSold;
        private int currentNumber;
        /**
         * isEnableSn and isMultipleUnit are strings despite their is prefix, so nothing here
         * limits them to two values. A check such as "1".equals(getIsEnableSn()) is false when the
         * field is null.
         */
        private String isEnableSn;
        private String isMultipleUnit;
        /**
         * isxuan is the only boolean field and starts false. Its getter is getIsxuan, not
         * isIsxuan.
         */
        private boolean isxuan;
        private int kenumber;
        private int number;
        private String price;
        private String primaryUnitSaleNumber;
        private String productId;
        private String productName;
        private String productPicture;
        private String salesUnitNumber;
        private String showPrice;
        private String skuId;
        private String specData;
        private String subUnitSaleNumber;
        private String unit;

        /**
         * Empty constructor: every reference field is null, the int fields are 0 and isxuan is
         * false. Fields are then filled one at a time with setters.
         */
        public ListBean() {
        }

        /**
         * Fills only ten of the twenty-two fields. convertRules, costPrice, isMultipleUnit,
         * isxuan, kenumber, number, primaryUnitSaleNumber, productId, productPicture,
         * salesUnitNumber, showPrice and subUnitSaleNumber keep their defaults. Parameter order
         * differs from field order, and nine of the ten parameters are String, so only
         * currentNumber is type-checked by position. For example, ("A1", "Tea", "box", "5.00",
         * ...) compiles and stores "box" as price and "5.00" as unit.
         */
        public ListBean(String skuId, String productName, String price, String unit, int currentNumber, String countSold, String countAllocated, String categoryName, String specData, String isEnableSn) {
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

        public int getConvertRules() {
            return convertRules;
        }

        public void setConvertRules(int convertRules) {
            this.convertRules = convertRules;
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

        public String getIsMultipleUnit() {
            return isMultipleUnit;
        }

        public void setIsMultipleUnit(String isMultipleUnit) {
            this.isMultipleUnit = isMultipleUnit;
        }

        public boolean getIsxuan() {
            return isxuan;
        }

        public void setIsxuan(boolean isxuan) {
            this.isxuan = isxuan;
        }

        public int getKenumber() {
            return kenumber;
        }

        public void setKenumber(int kenumber) {
            this.kenumber = kenumber;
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

        public String getPrimaryUnitSaleNumber() {
            return primaryUnitSaleNumber;
        }

        public void setPrimaryUnitSaleNumber(String primaryUnitSaleNumber) {
            this.primaryUnitSaleNumber = primaryUnitSaleNumber;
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

        public String getProductPicture() {
            return productPicture;
        }

        public void setProductPicture(String productPicture) {
            this.productPicture = productPicture;
        }

        public String getSalesUnitNumber() {
            return salesUnitNumber;
        }

        public void setSalesUnitNumber(String salesUnitNumber) {
            this.salesUnitNumber = salesUnitNumber;
        }

        /**
         * showPrice, price and costPrice are separate fields. None is derived from another here,
         * and each is set on its own.
         */
        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        /**
         * skuId is the only identifier the ten-argument constructor sets; productId stays null
         * there unless setProductId is called.
         */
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

        public String getSubUnitSaleNumber() {
            return subUnitSaleNumber;
        }

        public void setSubUnitSaleNumber(String subUnitSaleNumber) {
            this.subUnitSaleNumber = subUnitSaleNumber;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
