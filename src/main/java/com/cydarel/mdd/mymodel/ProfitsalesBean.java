/*
 * Holds a list of profit and sales rows. Each row carries store, product, category, brand, unit
 * and amount fields as text, together with a nested list of ItemsBean line entries. A row and its
 * items use the same amount names (actual, paid, payable and profit), but nothing here sums item
 * values into the row or checks that the two agree. Data moves in only through setters and out
 * through getters, with null for anything never set.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class ProfitsalesBean {
    /**
     * Both this list and each row's items list are stored by reference, so editing a returned list
     * changes what the bean holds.
     */
    private List<ProfitsalesBean.ListBean> list;

    public List<ProfitsalesBean.ListBean> getList() {
        return list;
    }

    public void setList(List<ProfitsalesBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * All four amount fields are Strings, so totalling them means parsing each one. A row's
         * profitAmount is stored as given, not computed from its other amounts.
         */
        private String actualAmount;
        private String brandName;
        private String categoryName;
        /**
         * code and orderNum are separate text fields, and nothing here checks that either is
         * unique across rows.
         */
        private String code;
        /**
         * createTime and inTime are both text, so sorting rows by time means parsing them in
         * whatever format the data uses.
         */
        private String createTime;
        private String inTime;
        /**
         * inventoryCostAmount exists on the row only, not on its items.
         */
        private String inventoryCostAmount;
        /**
         * isMultipleUnit is a String flag that decides nothing here; subUnit and subUnitNumber are
         * stored whatever its value.
         */
        private String isMultipleUnit;
        /**
         * items holds the row's line entries and may be null or empty, so code must check both
         * before indexing into it.
         */
        private List<ItemsBean> items;
        private String orderNum;
        private String paidAmount;
        private String payableAmount;
        /**
         * Each unit pair keeps a unit name and its count as separate Strings, for example
         * primaryUnit "box" with primaryUnitNumber "2". The number must be parsed before use.
         */
        private String primaryUnit;
        private String primaryUnitNumber;
        private String productName;
        private String profitAmount;
        /**
         * purchaseType is text, so any test on it compares strings.
         */
        private String purchaseType;
        /**
         * specName on the row and productSpecName on each item are separate fields, with no link
         * between them in this class.
         */
        private String specName;
        private String storeName;
        private String subUnit;
        private String subUnitNumber;

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getInventoryCostAmount() {
            return inventoryCostAmount;
        }

        public void setInventoryCostAmount(String inventoryCostAmount) {
            this.inventoryCostAmount = inventoryCostAmount;
        }

        public String getIsMultipleUnit() {
            return isMultipleUnit;
        }

        public void setIsMultipleUnit(String isMultipleUnit) {
            this.isMultipleUnit = isMultipleUnit;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public String getPrimaryUnit() {
            return primaryUnit;
        }

        public void setPrimaryUnit(String primaryUnit) {
            this.primaryUnit = primaryUnit;
        }

        public String getPrimaryUnitNumber() {
            return primaryUnitNumber;
        }

        public void setPrimaryUnitNumber(String primaryUnitNumber) {
            this.primaryUnitNumber = primaryUnitNumber;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProfitAmount() {
            return profitAmount;
        }

        public void setProfitAmount(String profitAmount) {
            this.profitAmount = profitAmount;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getSubUnit() {
            return subUnit;
        }

        public void setSubUnit(String subUnit) {
            this.subUnit = subUnit;
        }

        public String getSubUnitNumber() {
            return subUnitNumber;
        }

        public void setSubUnitNumber(String subUnitNumber) {
            this.subUnitNumber = subUnitNumber;
        }

        /**
         * Each ItemsBean is one line inside a row, with its own amounts, picture, product name,
         * spec name, quantity and SKU code, all as text.
         */
        public static class ItemsBean {
            private String actualAmount;
            private String paidAmount;
            private String payableAmount;
            private String picture;
            private String productName;
            /**
             * productNum is text, so a quantity like "3" must be parsed before a row's items can
             * be summed.
             */
            private String productNum;
            private String productSpecName;
            /**
             * An item's profitAmount is stored as given, and the row's profitAmount is not derived
             * here from the sum of its items.
             */
            private String profitAmount;
            /**
             * skuCode is the only identifier on an item; items carry no id field.
             */
            private String skuCode;

            public String getActualAmount() {
                return actualAmount;
            }

            public void setActualAmount(String actualAmount) {
                this.actualAmount = actualAmount;
            }

            public String getPaidAmount() {
                return paidAmount;
            }

            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            public String getPayableAmount() {
                return payableAmount;
            }

            public void setPayableAmount(String payableAmount) {
                this.payableAmount = payableAmount;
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

            public String getProductNum() {
                return productNum;
            }

            public void setProductNum(String productNum) {
                this.productNum = productNum;
            }

            public String getProductSpecName() {
                return productSpecName;
            }

            public void setProductSpecName(String productSpecName) {
                this.productSpecName = productSpecName;
            }

            public String getProfitAmount() {
                return profitAmount;
            }

            public void setProfitAmount(String profitAmount) {
                this.profitAmount = profitAmount;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }
        }
    }
}
