/*
 * Wraps a list of customer entries, where each ListBean carries names, a phone, a creation time
 * string, a last pay time and a reminder flag. No field depends on another, and every setter
 * stores its value as given.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class RepurchaseModel {
    /**
     * Null until set; getList returns the stored reference, not a copy.
     */
    private List<RepurchaseModel.ListBean> list;

    public List<RepurchaseModel.ListBean> getList() {
        return list;
    }

    public void setList(List<RepurchaseModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String createTimeStr;
        private String createUserName;
        private String customerId;
        private String customerName;
        private String customerPhone;
        /**
         * A primitive int id, so an unset entry reads 0, which cannot be told apart from a real id
         * of 0.
         */
        private int id;
        /**
         * An int flag with no range check here, so any int, including a negative one, is stored.
         */
        private int isWeChatRemind;
        /**
         * Times are kept as strings, so comparing two with compareTo orders them by characters,
         * not by actual time.
         */
        private String lastPayTime;
        private String nickname;

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsWeChatRemind() {
            return isWeChatRemind;
        }

        public void setIsWeChatRemind(int isWeChatRemind) {
            this.isWeChatRemind = isWeChatRemind;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public void setLastPayTime(String lastPayTime) {
            this.lastPayTime = lastPayTime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
