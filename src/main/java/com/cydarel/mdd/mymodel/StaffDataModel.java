/*
 * Holds one page of per-staff rows: four paging counters and a list of ListBean entries. Each
 * entry carries store and staff identity plus amount and count figures. Everything is filled
 * through setters after the implicit no-arg constructor, so every int starts at 0 and every
 * reference at null. No value is computed from another, so the page counters and the list are
 * independent.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class StaffDataModel {

    private int pageNum;
    private int pageSize;
    /**
     * totalPage is stored, not derived. With total 45 and pageSize 20 it still reads 0 until a
     * caller sets it, and it is never recomputed when total or pageSize changes.
     */
    private int totalPage;
    private int total;
    /**
     * The list is held by reference, and its size is not checked against pageSize or total.
     * getList returns null if setList was never called.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Six fields are strings and two are ints; the other thirteen are typed Object. Their getters
     * return whatever was set, so a caller must test the runtime type before casting.
     */
    public static class ListBean {

        private String storeId;
        private String storeName;
        private String staffId;
        private String staffName;
        private String loginPhone;
        /**
         * An unset Object field stays null, which tells it apart from a real zero value.
         */
        private Object storeNum;
        private Object staffNum;
        /**
         * payeeAmount is a String while refundAmount and the other amounts are Object, so the two
         * kinds cannot be summed or compared until each is converted.
         */
        private String payeeAmount;
        /**
         * payeeCount and userNewCount are primitive ints, so an absent value reads as 0 and cannot
         * be told apart from a real zero, unlike the Object counts beside them.
         */
        private int payeeCount;
        private Object payee;
        private Object refundAmount;
        private Object refundCount;
        private Object refund;
        private Object userAllCount;
        private int userNewCount;
        private Object couponCount;
        private Object couponAmount;
        private Object handAmount;
        private Object discountAmount;
        private Object profitAmount;
        /**
         * timeStr is typed Object, so no String is guaranteed, and calling toString on it while it
         * is null throws NullPointerException.
         */
        private Object timeStr;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }

        public Object getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(Object storeNum) {
            this.storeNum = storeNum;
        }

        public Object getStaffNum() {
            return staffNum;
        }

        public void setStaffNum(Object staffNum) {
            this.staffNum = staffNum;
        }

        public String getPayeeAmount() {
            return payeeAmount;
        }

        public void setPayeeAmount(String payeeAmount) {
            this.payeeAmount = payeeAmount;
        }

        public int getPayeeCount() {
            return payeeCount;
        }

        public void setPayeeCount(int payeeCount) {
            this.payeeCount = payeeCount;
        }

        public Object getPayee() {
            return payee;
        }

        public void setPayee(Object payee) {
            this.payee = payee;
        }

        public Object getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(Object refundAmount) {
            this.refundAmount = refundAmount;
        }

        public Object getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(Object refundCount) {
            this.refundCount = refundCount;
        }

        public Object getRefund() {
            return refund;
        }

        public void setRefund(Object refund) {
            this.refund = refund;
        }

        public Object getUserAllCount() {
            return userAllCount;
        }

        public void setUserAllCount(Object userAllCount) {
            this.userAllCount = userAllCount;
        }

        public int getUserNewCount() {
            return userNewCount;
        }

        public void setUserNewCount(int userNewCount) {
            this.userNewCount = userNewCount;
        }

        public Object getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(Object couponCount) {
            this.couponCount = couponCount;
        }

        public Object getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(Object couponAmount) {
            this.couponAmount = couponAmount;
        }

        public Object getHandAmount() {
            return handAmount;
        }

        public void setHandAmount(Object handAmount) {
            this.handAmount = handAmount;
        }

        public Object getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(Object discountAmount) {
            this.discountAmount = discountAmount;
        }

        public Object getProfitAmount() {
            return profitAmount;
        }

        public void setProfitAmount(Object profitAmount) {
            this.profitAmount = profitAmount;
        }

        public Object getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(Object timeStr) {
            this.timeStr = timeStr;
        }
    }
}
