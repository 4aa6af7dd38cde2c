/*
 * Carries a list of stock lines, each a nested ListBean holding product, SKU, price, unit and
 * count data as mutable fields. An entry is built either empty and filled by setters, or through
 * the fifteen-argument constructor, which fills some fields and leaves the rest at their defaults.
 * No method computes or checks anything: prices and counts stay as the strings or ints they were
 * given. Flags such as isEnableSn and isMultipleUnit are plain Strings whose meaning is left to
 * callers.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class HxStockListModel {
    /**
     * Null until set; getList() hands back this same reference, so the list can be changed through
     * it.
     */
    private List<HxStockListModel.ListBean> list;

    public List<HxStockListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<HxStockListModel.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries exist without an outer HxStockListModel. The explicit
     * no-argument constructor is needed because declaring the fifteen-argument one removes the
     * implicit default.
     */
    public static class ListBean {
        private String brandName;
        private String categoryName;
        /**
         * convertRules and currentNumber are ints that default to 0, while selectedHeNum,
         * selectedKeNum and salesUnitNumber are Strings that start as null, so code mixing them
         * must parse the strings first.
         */
        private int convertRules;
        private int currentNumber;
        private String id;
        /**
         * These flags are Strings, not booleans, so a check must compare text, and an unset flag
         * reads as null rather than false.
         */
        private String isEnableSn;
        private String isMultipleUnit;
        /**
         * picture and productPicture are separate fields; the fifteen-argument constructor fills
         * only productPicture, leaving picture null.
         */
        private String picture;
        /**
         * price and priceafterDiscount are separate Strings: nothing here derives one from the
         * other, and the constructor sets only price.
         */
        private String price;
        private String priceafterDiscount;
        private String productName;
        private String productPicture;
        private String salesUnitNumber;
        private String selectedHeNum;
        private String selectedKeNum;
        /**
         * serialNumber and snStr are separate fields: the constructor sets snStr but not
         * serialNumber, and neither updates the other.
         */
        private String serialNumber;
        private String skuCode;
        private String skuId;
        private String snStr;
        private String specData;
        private String unit;
        /**
         * The constructor does not fill this field, and nothing here derives it from price and a
         * count; it holds only what setZongjia last stored.
         */
        private String zongjia;
        /**
         * kenumber and number are not among the constructor's parameters, so entries built with it
         * report 0 for both until their setters are called.
         */
        private int kenumber;
        private int number;

        public ListBean() {
        }

        /**
         * Fills fifteen fields in the order given; the first twelve parameters are all Strings in
         * a row, so swapping two of them still compiles. The nine fields not listed here
         * (brandName, isEnableSn, picture, priceafterDiscount, serialNumber, skuCode, zongjia,
         * kenumber and number) stay null or 0. For example, an entry built with price "9.90",
         * currentNumber 5 and convertRules 10 still returns 0 from getNumber() and null from
         * getSkuCode().
         */
        public ListBean(String productPicture, String id, String productName, String specData, String categoryName, String selectedHeNum, String selectedKeNum, String skuId, String price, String salesUnitNumber, String snStr, String isMultipleUnit, int currentNumber, int convertRules, String unit) {
            this.productPicture = productPicture;
            this.id = id;
            this.productName = productName;
            this.specData = specData;
            this.categoryName = categoryName;
            this.selectedHeNum = selectedHeNum;
            this.selectedKeNum = selectedKeNum;
            this.skuId = skuId;
            this.price = price;
            this.salesUnitNumber = salesUnitNumber;
            this.snStr = snStr;
            this.isMultipleUnit = isMultipleUnit;
            this.currentNumber = currentNumber;
            this.convertRules = convertRules;
            this.unit = unit;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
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

        public int getCurrentNumber() {
            return currentNumber;
        }

        public void setCurrentNumber(int currentNumber) {
            this.currentNumber = currentNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceafterDiscount() {
            return priceafterDiscount;
        }

        public void setPriceafterDiscount(String priceafterDiscount) {
            this.priceafterDiscount = priceafterDiscount;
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

        public String getSelectedHeNum() {
            return selectedHeNum;
        }

        public void setSelectedHeNum(String selectedHeNum) {
            this.selectedHeNum = selectedHeNum;
        }

        public String getSelectedKeNum() {
            return selectedKeNum;
        }

        public void setSelectedKeNum(String selectedKeNum) {
            this.selectedKeNum = selectedKeNum;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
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

        public String getZongjia() {
            return zongjia;
        }

        public void setZongjia(String zongjia) {
            this.zongjia = zongjia;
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
    }
}
