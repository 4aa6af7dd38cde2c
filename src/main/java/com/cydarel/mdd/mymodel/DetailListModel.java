/*
 * Wraps a list of ListBean entries, each holding an account code, bank name and card, changed
 * amount, creation time, payment status and remark. getList returns the same list reference that
 * setList stored, and the list is null until set.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class DetailListModel {
    private List<DetailListModel.ListBean> list;

    public List<DetailListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<DetailListModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String accountCode;
        private String bankCard;
        private String bankName;
        /**
         * changeMoney is text, so any arithmetic on it must parse first. Nothing here fixes its
         * sign or number of decimal places.
         */
        private String changeMoney;
        private String createTime;
        /**
         * paymentStatus is a primitive int, so an entry whose status was never set reads 0 rather
         * than null.
         */
        private int paymentStatus;
        private String remark;

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getChangeMoney() {
            return changeMoney;
        }

        public void setChangeMoney(String changeMoney) {
            this.changeMoney = changeMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
