/*
 * Carries a list of ListBean records, each a flat set of string and int properties with plain
 * getters and setters. The outer object only wraps the list; it holds no other state and does no
 * filtering, sorting or validation, so callers see entries in whatever order they were set. No
 * constructor is declared, so both classes get the implicit no-argument constructor and start with
 * null references and a zero count.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class SoldModel {
    /**
     * Null until setList is called; getList returns this same reference rather than a copy, so
     * changes made through it are seen by every holder.
     */
    private List<SoldModel.ListBean> list;

    public List<SoldModel.ListBean> getList() {
        return list;
    }

    public void setList(List<SoldModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String agentName;
        private String createTime;
        private String doTypeName;
        private String id;
        /**
         * The amount is stored as text, so any sum or comparison needs parsing by the caller
         * first.
         */
        private String ordAmt;
        /**
         * Primitive int, so an unset count reads as 0 rather than null.
         */
        private int ordNum;
        private String orderId;
        private String snCode;
        private String userMobile;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDoTypeName() {
            return doTypeName;
        }

        public void setDoTypeName(String doTypeName) {
            this.doTypeName = doTypeName;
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
    }
}
