/*
 * Holds a list of delivery order records as plain mutable objects: the outer class wraps a List of
 * nested ListBean entries. Each entry carries sender, receiver, channel, status and amount fields,
 * with one getter and one setter per field. No method validates, converts or computes anything:
 * setters store whatever they are given and getters return it unchanged. Any parsing of the string
 * amounts, or reading of the numeric status and channel codes, happens in callers. A fresh
 * instance reports null for the list and for every String field, and 0 for every int field.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class ExpressRecordModel {
    /**
     * The list starts as null, not empty, so a caller that iterates over getList() before setList
     * has run gets a NullPointerException unless it checks first.
     */
    private List<ExpressRecordModel.ListBean> list;

    /**
     * Returns the stored List reference itself, so adding or removing entries through the result
     * changes this model's contents too.
     */
    public List<ExpressRecordModel.ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show through getList(); passing null puts the model back in its unset state.
     */
    public void setList(List<ExpressRecordModel.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an enclosing ExpressRecordModel. It
     * has only the implicit no-argument constructor, so each field is filled through its setter.
     */
    public static class ListBean {
        private String createTime;
        /**
         * The channel code is an int, so an absent value reads as 0 and cannot be told apart from
         * a real 0. The matching text sits separately in deliveryChannelName, and this class does
         * not keep the two in step.
         */
        private int deliveryChannel;
        private String deliveryChannelName;
        private String deliveryIcon;
        /**
         * The money amounts are held as Strings, so no arithmetic or rounding happens here. A
         * caller that adds them must parse each one first; for example, "12.50" and "3.00" give
         * 15.50 only after conversion.
         */
        private String discountMoneyYuan;
        private String estimateMoneyYuan;
        /**
         * Stored separately from estimateMoneyYuan; setting one never updates the other.
         */
        private String estimateMoneyYuanShow;
        private String fromAddress;
        private String fromAddressDetail;
        private String fromMobile;
        private String fromSenderName;
        /**
         * The int fields id, orderStatus and parentOrderId default to 0 when unset, so a 0 read
         * back may be a real value or one that was never assigned.
         */
        private int id;
        private String orderNo;
        /**
         * orderStatus and orderStatusDesc are independent fields: changing the code through
         * setOrderStatus leaves the description as it was.
         */
        private int orderStatus;
        private String orderStatusDesc;
        private int parentOrderId;
        private String toAddress;
        private String toAddressDetail;
        private String toMobile;
        private String toReceiverName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDeliveryChannel() {
            return deliveryChannel;
        }

        public void setDeliveryChannel(int deliveryChannel) {
            this.deliveryChannel = deliveryChannel;
        }

        public String getDeliveryChannelName() {
            return deliveryChannelName;
        }

        public void setDeliveryChannelName(String deliveryChannelName) {
            this.deliveryChannelName = deliveryChannelName;
        }

        public String getDeliveryIcon() {
            return deliveryIcon;
        }

        public void setDeliveryIcon(String deliveryIcon) {
            this.deliveryIcon = deliveryIcon;
        }

        public String getDiscountMoneyYuan() {
            return discountMoneyYuan;
        }

        public void setDiscountMoneyYuan(String discountMoneyYuan) {
            this.discountMoneyYuan = discountMoneyYuan;
        }

        public String getEstimateMoneyYuan() {
            return estimateMoneyYuan;
        }

        public void setEstimateMoneyYuan(String estimateMoneyYuan) {
            this.estimateMoneyYuan = estimateMoneyYuan;
        }

        public String getEstimateMoneyYuanShow() {
            return estimateMoneyYuanShow;
        }

        public void setEstimateMoneyYuanShow(String estimateMoneyYuanShow) {
            this.estimateMoneyYuanShow = estimateMoneyYuanShow;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public String getFromAddressDetail() {
            return fromAddressDetail;
        }

        public void setFromAddressDetail(String fromAddressDetail) {
            this.fromAddressDetail = fromAddressDetail;
        }

        public String getFromMobile() {
            return fromMobile;
        }

        public void setFromMobile(String fromMobile) {
            this.fromMobile = fromMobile;
        }

        public String getFromSenderName() {
            return fromSenderName;
        }

        public void setFromSenderName(String fromSenderName) {
            this.fromSenderName = fromSenderName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public int getParentOrderId() {
            return parentOrderId;
        }

        public void setParentOrderId(int parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getToAddressDetail() {
            return toAddressDetail;
        }

        public void setToAddressDetail(String toAddressDetail) {
            this.toAddressDetail = toAddressDetail;
        }

        public String getToMobile() {
            return toMobile;
        }

        public void setToMobile(String toMobile) {
            this.toMobile = toMobile;
        }

        public String getToReceiverName() {
            return toReceiverName;
        }

        public void setToReceiverName(String toReceiverName) {
            this.toReceiverName = toReceiverName;
        }
    }
}
