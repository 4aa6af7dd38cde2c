/*
 * Wraps a list of ListBean rows with a separate total, and each row holds int quantities, matching
 * completed counts, a status code with its text, and a store name and phone. Nothing links total
 * to the list's size, and nothing compares a completed count with its quantity, so a row may
 * report more completed than required. All fields start at Java defaults: null for references, 0
 * for ints.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class StoreInviteModel {
    private List<StoreInviteModel.ListBean> list;
    /**
     * Kept as text and set independently of list, so reading it as a row count needs parsing and
     * may disagree with list.size().
     */
    private String total;

    public List<StoreInviteModel.ListBean> getList() {
        return list;
    }

    public void setList(List<StoreInviteModel.ListBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class ListBean {
        /**
         * Int code with no named constants here; its meaning is left to whoever reads it, and 0 is
         * also the unset value.
         */
        private int conditionType;
        private int deliveryCompleted;
        private int deliveryQuantity;
        /**
         * Int code paired with invitedTaskReachStatusDesc; the two are set separately, so nothing
         * keeps them in step.
         */
        private int invitedTaskReachStatus;
        private String invitedTaskReachStatusDesc;
        private String storeName;
        private String storePhone;
        /**
         * Read alongside verificationQuantity; any ratio, such as 3 of 5 giving 60%, must be
         * computed by the caller, and a quantity of 0 must be checked before dividing.
         */
        private int verificationCompleted;
        private int verificationQuantity;

        public int getConditionType() {
            return conditionType;
        }

        public void setConditionType(int conditionType) {
            this.conditionType = conditionType;
        }

        public int getDeliveryCompleted() {
            return deliveryCompleted;
        }

        public void setDeliveryCompleted(int deliveryCompleted) {
            this.deliveryCompleted = deliveryCompleted;
        }

        public int getDeliveryQuantity() {
            return deliveryQuantity;
        }

        public void setDeliveryQuantity(int deliveryQuantity) {
            this.deliveryQuantity = deliveryQuantity;
        }

        public int getInvitedTaskReachStatus() {
            return invitedTaskReachStatus;
        }

        public void setInvitedTaskReachStatus(int invitedTaskReachStatus) {
            this.invitedTaskReachStatus = invitedTaskReachStatus;
        }

        public String getInvitedTaskReachStatusDesc() {
            return invitedTaskReachStatusDesc;
        }

        public void setInvitedTaskReachStatusDesc(String invitedTaskReachStatusDesc) {
            this.invitedTaskReachStatusDesc = invitedTaskReachStatusDesc;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public int getVerificationCompleted() {
            return verificationCompleted;
        }

        public void setVerificationCompleted(int verificationCompleted) {
            this.verificationCompleted = verificationCompleted;
        }

        public int getVerificationQuantity() {
            return verificationQuantity;
        }

        public void setVerificationQuantity(int verificationQuantity) {
            this.verificationQuantity = verificationQuantity;
        }
    }
}
