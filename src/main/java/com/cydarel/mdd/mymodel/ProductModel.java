/*
 * Holds a list of product rows. Each ListBean row carries text fields for category, id, code,
 * name, picture, status and a multi-unit flag, plus two double prices. The wrapper only stores and
 * returns the list, and each row keeps exactly what was set.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class ProductModel {
    private List<ProductModel.ListBean> list;

    public List<ProductModel.ListBean> getList() {
        return list;
    }

    public void setList(List<ProductModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String categoryName;
        private String id;
        /**
         * isMultipleUnit and status are Strings, so checks on them compare text, and calling
         * equals on a null value throws NullPointerException.
         */
        private String isMultipleUnit;
        private String picture;
        /**
         * price and subUnitPrice are primitive doubles, so they read 0.0 when never set. Doubles
         * also round decimals: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double price;
        private String productCode;
        private String productName;
        private String status;
        /**
         * subUnitPrice is kept apart from price; nothing here links it to isMultipleUnit or
         * derives one price from the other.
         */
        private double subUnitPrice;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getSubUnitPrice() {
            return subUnitPrice;
        }

        public void setSubUnitPrice(double subUnitPrice) {
            this.subUnitPrice = subUnitPrice;
        }
    }
}
