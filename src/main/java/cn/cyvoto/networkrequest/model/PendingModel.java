/*
 * Wraps a list of ListBean rows, each with billCode, id, status, channelName, createTime,
 * receiverPhone, a total price, an item count and one example product name and picture. Every
 * accessor stores or returns its value unchanged.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class PendingModel {
    /**
     * Null until setList; the setter keeps the given list itself, not a copy.
     */
    private List<PendingModel.ListBean> list;

    public List<PendingModel.ListBean> getList() {
        return list;
    }

    public void setList(List<PendingModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String billCode;
        private String channelName;
        /**
         * countItem is an int reading 0 when never set; nothing here counts items, so it holds
         * whatever value was set.
         */
        private int countItem;
        private String createTime;
        /**
         * Each example field is one string, not a list, so a row carries only one name and one
         * picture however large countItem is.
         */
        private String exampleProductName;
        private String exampleProductPicture;
        private String id;
        private String receiverPhone;
        private String status;
        /**
         * totalPrice is text; it is not derived from countItem or anything else here.
         */
        private String totalPrice;

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getCountItem() {
            return countItem;
        }

        public void setCountItem(int countItem) {
            this.countItem = countItem;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExampleProductName() {
            return exampleProductName;
        }

        public void setExampleProductName(String exampleProductName) {
            this.exampleProductName = exampleProductName;
        }

        public String getExampleProductPicture() {
            return exampleProductPicture;
        }

        public void setExampleProductPicture(String exampleProductPicture) {
            this.exampleProductPicture = exampleProductPicture;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
