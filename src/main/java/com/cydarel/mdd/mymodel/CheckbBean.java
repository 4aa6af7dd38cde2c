/*
 * Holds a brand name, two group-level numbers and a list of item lines. Each ItemListBean
 * describes one SKU with product name, picture and spec data. It also carries paired number and
 * actualNumber counts for the base and sales units, their differences, a unit message, a
 * conversion rule and a remark. Every count except the item's salesUnitNumber and convertRules is
 * a String, so comparing or adding counts needs parsing first.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class CheckbBean {
    private String brandName;
    /**
     * The item list is null until setItemList runs. getItemList returns the stored list, so edits
     * to it change this object.
     */
    private List<ItemListBean> itemList;
    private String number;
    /**
     * The outer salesUnitNumber is a String, while the item field of the same name is an int, so
     * values cannot move between the two levels without conversion.
     */
    private String salesUnitNumber;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSalesUnitNumber() {
        return salesUnitNumber;
    }

    public void setSalesUnitNumber(String salesUnitNumber) {
        this.salesUnitNumber = salesUnitNumber;
    }

    public static class ItemListBean {
        private String number;
        /**
         * isMultipleUnit is an Integer and may be null. A test such as isMultipleUnit == 1 unboxes
         * it and throws NullPointerException when it is null.
         */
        private Integer isMultipleUnit;
        /**
         * diffNum and diffUnitNum are stored as given, not computed from number and actualNumber.
         * Changing one count through a setter therefore leaves the differences stale.
         */
        private String diffNum;
        private String salesUnitMessage;
        private String diffUnitNum;
        private int salesUnitNumber;
        private String actualNumber;
        private String remark;
        private String actualSalesUnitNumber;
        private String picture;
        private String productName;
        private String skuId;
        /**
         * id is an Integer while skuId is a String. An item built by the default constructor has
         * both null.
         */
        private Integer id;
        private String specData;
        /**
         * convertRules is an int that starts at 0. The class never applies it to any of the
         * counts.
         */
        private int convertRules;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public Integer getIsMultipleUnit() {
            return isMultipleUnit;
        }

        public void setIsMultipleUnit(Integer isMultipleUnit) {
            this.isMultipleUnit = isMultipleUnit;
        }

        public String getDiffNum() {
            return diffNum;
        }

        public void setDiffNum(String diffNum) {
            this.diffNum = diffNum;
        }

        public String getSalesUnitMessage() {
            return salesUnitMessage;
        }

        public void setSalesUnitMessage(String salesUnitMessage) {
            this.salesUnitMessage = salesUnitMessage;
        }

        public String getDiffUnitNum() {
            return diffUnitNum;
        }

        public void setDiffUnitNum(String diffUnitNum) {
            this.diffUnitNum = diffUnitNum;
        }

        public int getSalesUnitNumber() {
            return salesUnitNumber;
        }

        public void setSalesUnitNumber(int salesUnitNumber) {
            this.salesUnitNumber = salesUnitNumber;
        }

        public String getActualNumber() {
            return actualNumber;
        }

        public void setActualNumber(String actualNumber) {
            this.actualNumber = actualNumber;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getActualSalesUnitNumber() {
            return actualSalesUnitNumber;
        }

        public void setActualSalesUnitNumber(String actualSalesUnitNumber) {
            this.actualSalesUnitNumber = actualSalesUnitNumber;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getSpecData() {
            return specData;
        }

        public void setSpecData(String specData) {
            this.specData = specData;
        }

        public int getConvertRules() {
            return convertRules;
        }

        public void setConvertRules(int convertRules) {
            this.convertRules = convertRules;
        }
    }
}
