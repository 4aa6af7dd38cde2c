/*
 * Wraps a list of entries, each recording a recharge amount, a channel, a creation time and
 * payment and verify states, with no behaviour beyond accessors.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class RecordListmodel {
    private List<RecordListmodel.ListBean> list;

    public List<RecordListmodel.ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as given; null is accepted.
     */
    public void setList(List<RecordListmodel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String createTime;
        /**
         * paymentStatus is an int while verifyStatus is a String, so the first is compared with ==
         * and the second needs equals.
         */
        private int paymentStatus;
        /**
         * The amount is text with no numeric validation.
         */
        private String rechargeAmount;
        private String tradeChannel;
        private String verifyStatus;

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

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public String getTradeChannel() {
            return tradeChannel;
        }

        public void setTradeChannel(String tradeChannel) {
            this.tradeChannel = tradeChannel;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }
    }
}
