/*
 * Holds a list of order rows as plain data. The outer object carries only the list, and each
 * ListBean row keeps its amounts, times, identifiers and store name as text. Nothing is computed
 * here: every getter returns exactly what was last set, or null if it was never set.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class OrderListModel {
    /**
     * The setter stores the caller's list reference, not a copy, so a change made through
     * getList() or through the caller's own handle shows up in both places.
     */
    private List<OrderListModel.ListBean> list;

    public List<OrderListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<OrderListModel.ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String, including actualAmt and discountAmt, so any arithmetic on them must
     * first parse the text and handle null or non-numeric values.
     */
    public static class ListBean {
        private String actualAmt;
        private String createTime;
        private String discountAmt;
        private String id;
        private String ordNum;
        private String orderId;
        private String productShowNum;
        private String snCode;
        private String storeName;

        public String getActualAmt() {
            return actualAmt;
        }

        public void setActualAmt(String actualAmt) {
            this.actualAmt = actualAmt;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrdNum() {
            return ordNum;
        }

        public void setOrdNum(String ordNum) {
            this.ordNum = ordNum;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductShowNum() {
            return productShowNum;
        }

        public void setProductShowNum(String productShowNum) {
            this.productShowNum = productShowNum;
        }

        public String getSnCode() {
            return snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
