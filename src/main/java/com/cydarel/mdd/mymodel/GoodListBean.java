/*
 * Wraps a list of goods records, each a nested RecordsBean with ids, name, category, picture and a
 * point count, all read and written through plain getters and setters with no checks.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class GoodListBean {
    /**
     * Starts as null, and getRecords() returns this same reference, so callers must check for
     * null, and any change to the returned list alters the model.
     */
    private List<GoodListBean.RecordsBean> records;

    public List<GoodListBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<GoodListBean.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int brandSideId;
        private String categoryName;
        /**
         * The point count is a String while the ids are ints, so callers must parse it before
         * comparing or adding, for example "150" to 150.
         */
        private String consumePointNum;
        private int id;
        private String name;
        private String picture;

        public int getBrandSideId() {
            return brandSideId;
        }

        public void setBrandSideId(int brandSideId) {
            this.brandSideId = brandSideId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getConsumePointNum() {
            return consumePointNum;
        }

        public void setConsumePointNum(String consumePointNum) {
            this.consumePointNum = consumePointNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
