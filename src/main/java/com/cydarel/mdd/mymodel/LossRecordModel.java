/*
 * Wraps a list of loss records, each a nested ListBean with code, time, id, price, unit counts,
 * status and user name, read and written through plain getters and setters.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class LossRecordModel {
    /**
     * Null until set, and getList() returns this exact reference, so callers must check for null,
     * and their changes to the list affect the model.
     */
    private List<LossRecordModel.ListBean> list;

    public List<LossRecordModel.ListBean> getList() {
        return list;
    }

    public void setList(List<LossRecordModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String code;
        private String createTime;
        private String id;
        /**
         * price and both unit counts are Strings, so any total needs parsing first; for example, a
         * primary count of "2" and a sub count of "5" must become numbers before any arithmetic.
         */
        private String price;
        private String primaryUnitNumber;
        /**
         * status is an int that defaults to 0, so an unset record looks the same as one whose
         * status was set to 0; this class has no text description for it.
         */
        private int status;
        private String subUnitNumber;
        private String userName;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrimaryUnitNumber() {
            return primaryUnitNumber;
        }

        public void setPrimaryUnitNumber(String primaryUnitNumber) {
            this.primaryUnitNumber = primaryUnitNumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubUnitNumber() {
            return subUnitNumber;
        }

        public void setSubUnitNumber(String subUnitNumber) {
            this.subUnitNumber = subUnitNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
