/*
 * Wraps a list of order rows, each a nested ListBean with amounts, ids, delivery data, an
 * after-sale status and user contact fields. Values are only stored and returned: nothing here
 * computes amounts, looks up users or links deliveryId to deliveryChannel. Rows are built with the
 * implicit no-argument constructor and filled field by field through setters.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class OmsOrderListodel {
    /**
     * Null until setList is called, and getList() returns the stored reference itself, so callers
     * must handle null, and any edit to the returned list changes this model.
     */
    private List<OmsOrderListodel.ListBean> list;

    public List<OmsOrderListodel.ListBean> getList() {
        return list;
    }

    public void setList(List<OmsOrderListodel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * actualAmt and discountAmt are Strings that must be parsed before arithmetic; for
         * example, "20.00" and "5.00" give 25.00 only after conversion. Neither is derived from
         * the other here.
         */
        private String actualAmt;
        /**
         * afterSaleStatus is an Integer and may be null, while deliveryChannel, deliveryId and
         * isDelivery are ints that default to 0. Unboxing an unset afterSaleStatus into an int
         * throws NullPointerException.
         */
        private Integer afterSaleStatus;
        private String createTime;
        private int deliveryChannel;
        private int deliveryId;
        private String discountAmt;
        private String doType;
        /**
         * id, orderId and ordNum are three separate Strings; setting one leaves the others
         * unchanged.
         */
        private String id;
        private int isDelivery;
        private String nickname;
        private String ordNum;
        private String orderId;
        private String snCode;
        private String userId;
        /**
         * userMobile and userShowPhone are stored independently; this class never produces one
         * from the other.
         */
        private String userMobile;
        private String userName;
        private String userShowPhone;

        public String getActualAmt() {
            return actualAmt;
        }

        public void setActualAmt(String actualAmt) {
            this.actualAmt = actualAmt;
        }

        public Integer getAfterSaleStatus() {
            return afterSaleStatus;
        }

        public void setAfterSaleStatus(Integer afterSaleStatus) {
            this.afterSaleStatus = afterSaleStatus;
        }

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

        public int getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(int deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

        public String getDoType() {
            return doType;
        }

        public void setDoType(String doType) {
            this.doType = doType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDelivery() {
            return isDelivery;
        }

        public void setIsDelivery(int isDelivery) {
            this.isDelivery = isDelivery;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getSnCode() {
            return snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getUserShowPhone() {
            return userShowPhone;
        }

        public void setUserShowPhone(String userShowPhone) {
            this.userShowPhone = userShowPhone;
        }
    }
}
