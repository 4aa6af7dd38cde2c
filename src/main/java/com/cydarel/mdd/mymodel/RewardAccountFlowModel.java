/*
 * Wraps a list of account change entries, each holding an amount, account code, award name, time,
 * payment number and remark as text.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class RewardAccountFlowModel {
    private List<RewardAccountFlowModel.ListBean> list;

    public List<RewardAccountFlowModel.ListBean> getList() {
        return list;
    }

    /**
     * Stores the list reference directly; null is accepted and returned unchanged by getList.
     */
    public void setList(List<RewardAccountFlowModel.ListBean> list) {
        this.list = list;
    }

    /**
     * All six fields start null, so a partly filled entry returns null from any getter whose
     * setter has not run.
     */
    public static class ListBean {
        /**
         * The change amount is text, and any sign or decimal form passes through unchanged, so
         * callers must parse it before summing.
         */
        private String accountChangeMoney;
        private String accountCode;
        private String awardName;
        private String createTime;
        private String paymentNo;
        private String remark;

        public String getAccountChangeMoney() {
            return accountChangeMoney;
        }

        public void setAccountChangeMoney(String accountChangeMoney) {
            this.accountChangeMoney = accountChangeMoney;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPaymentNo() {
            return paymentNo;
        }

        public void setPaymentNo(String paymentNo) {
            this.paymentNo = paymentNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
