/*
 * Wraps a list of records, each holding an id, product name, picture, creation time, consumed
 * point number and status. The outer class stores only the list. Every record value except id is
 * text and is returned exactly as set.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class CashedBean {
    /**
     * The list is null until setRecords runs. getRecords returns the stored list itself, not a
     * copy.
     */
    private List<CashedBean.RecordsBean> records;

    public List<CashedBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<CashedBean.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        /**
         * The point number and creation time are Strings, so sorting by time or totalling points
         * needs parsing first.
         */
        private String consumePointNum;
        private String createTime;
        private int id;
        private String picture;
        private String productName;
        /**
         * status is text here, unlike the int status fields in other models of this package.
         */
        private String status;

        public String getConsumePointNum() {
            return consumePointNum;
        }

        public void setConsumePointNum(String consumePointNum) {
            this.consumePointNum = consumePointNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
