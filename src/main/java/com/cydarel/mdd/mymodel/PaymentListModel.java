/*
 * Carries a list of payment rows with summary fields beside it: omsCount, noOmsCount, searchPrice,
 * total and totalPrice, all as text. Each ListBean row mixes text fields for amount, channel name,
 * creation time and OMS order id with int fields for id, isOms, payment method and payment status.
 * Values pass through unchanged, and no summary field is computed from the list here.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class PaymentListModel {
    private List<PaymentListModel.ListBean> list;
    /**
     * The summary fields are set independently of the list, so nothing here ties total to
     * list.size(). For example, a list of 20 rows can sit beside a total of "137".
     */
    private String noOmsCount;
    private String omsCount;
    private String searchPrice;
    private String total;
    private String totalPrice;

    public List<PaymentListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<PaymentListModel.ListBean> list) {
        this.list = list;
    }

    public String getNoOmsCount() {
        return noOmsCount;
    }

    public void setNoOmsCount(String noOmsCount) {
        this.noOmsCount = noOmsCount;
    }

    public String getOmsCount() {
        return omsCount;
    }

    public void setOmsCount(String omsCount) {
        this.omsCount = omsCount;
    }

    public String getSearchPrice() {
        return searchPrice;
    }

    public void setSearchPrice(String searchPrice) {
        this.searchPrice = searchPrice;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public static class ListBean {
        private String amount;
        private String channelName;
        private String createTime;
        /**
         * The int fields read 0 when never set, so a missing id, isOms, paymentMethod or
         * paymentStatus cannot be told apart from an explicit 0.
         */
        private int id;
        /**
         * isOms is an int rather than a boolean, so code testing it must compare numbers.
         */
        private int isOms;
        /**
         * omsOrderId is text and stays null when never set, whatever value isOms holds.
         */
        private String omsOrderId;
        private int paymentMethod;
        private int paymentStatus;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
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

        public int getIsOms() {
            return isOms;
        }

        public void setIsOms(int isOms) {
            this.isOms = isOms;
        }

        public String getOmsOrderId() {
            return omsOrderId;
        }

        public void setOmsOrderId(String omsOrderId) {
            this.omsOrderId = omsOrderId;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }
    }
}
