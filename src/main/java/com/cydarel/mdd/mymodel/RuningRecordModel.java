/*
 * Wraps a list of send records, where each ListBean pairs a sender block of address, detail,
 * mobile and name with a matching receiver block, plus an id, a status int and an external order
 * number. The two blocks are separate fields, so nothing ties a from value to its to value.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class RuningRecordModel {
    /**
     * Null until setList is called; the getter returns the stored reference.
     */
    private List<RuningRecordModel.ListBean> list;

    public List<RuningRecordModel.ListBean> getList() {
        return list;
    }

    public void setList(List<RuningRecordModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * createTime is text, so comparing two records' times with compareTo orders them by
         * characters.
         */
        private String createTime;
        private String fromAddress;
        private String fromAddressDetail;
        private String fromMobile;
        private String fromSenderName;
        /**
         * id and sendStatus are primitive ints, so both read 0 when unset.
         */
        private int id;
        private int sendStatus;
        /**
         * Stored as given, with no format check.
         */
        private String thirdPartyOrderNo;
        /**
         * The receiver fields mirror the four sender fields one for one: toAddress with
         * fromAddress, toAddressDetail with fromAddressDetail, toMobile with fromMobile and
         * toReceiverName with fromSenderName.
         */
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

        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
            this.sendStatus = sendStatus;
        }

        public String getThirdPartyOrderNo() {
            return thirdPartyOrderNo;
        }

        public void setThirdPartyOrderNo(String thirdPartyOrderNo) {
            this.thirdPartyOrderNo = thirdPartyOrderNo;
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
