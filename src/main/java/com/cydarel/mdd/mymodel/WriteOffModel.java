/*
 * Carries a list of records, each with creation time, id, order amount, order count, order id, SN
 * code, and user mobile and name. These are plain fields with getters and setters. Only the order
 * count is an int; every other field is a String. The outer list stays null until setList is
 * called.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class WriteOffModel {
    private List<WriteOffModel.ListBean> list;

    public List<WriteOffModel.ListBean> getList() {
        return list;
    }

    public void setList(List<WriteOffModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String createTime;
        private String id;
        /**
         * ordAmt is a String, so an amount must be parsed before any arithmetic is done on it.
         */
        private String ordAmt;
        /**
         * A primitive int, so a record whose count was never set reads 0, while its String fields
         * read null.
         */
        private int ordNum;
        private String orderId;
        private String snCode;
        private String userMobile;
        private String userName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrdAmt() {
            return ordAmt;
        }

        public void setOrdAmt(String ordAmt) {
            this.ordAmt = ordAmt;
        }

        public int getOrdNum() {
            return ordNum;
        }

        public void setOrdNum(int ordNum) {
            this.ordNum = ordNum;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSnCode() {
            return snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
