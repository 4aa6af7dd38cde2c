/*
 * Wraps a list of ListBean product rows, each with category name, id, picture, product code and
 * product name as strings plus a boolean sw. The list is held and returned by reference with no
 * copying, so edits to a row through one holder show in every other.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class SyncModel {
    private List<SyncModel.ListBean> list;

    public List<SyncModel.ListBean> getList() {
        return list;
    }

    public void setList(List<SyncModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String categoryName;
        private String id;
        private String picture;
        private String productCode;
        private String productName;
        /**
         * Primitive boolean, so it starts false on every new row; the getter follows the isSw
         * naming rule for booleans rather than getSw.
         */
        private boolean sw;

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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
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

        public boolean isSw() {
            return sw;
        }

        public void setSw(boolean sw) {
            this.sw = sw;
        }
    }
}
