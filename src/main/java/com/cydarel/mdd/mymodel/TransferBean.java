/*
 * Wraps a list of ListBean transfer rows, each naming an outgoing and an incoming store, with bill
 * code and id, status code and text, out and in dates, and two int counts. All dates are strings,
 * so nothing here orders them or checks that the in date follows the out date. The outer class
 * only holds the list reference, which getList returns without copying.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class TransferBean {
    private List<TransferBean.ListBean> list;

    public List<TransferBean.ListBean> getList() {
        return list;
    }

    public void setList(List<TransferBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * basicCount and unitCount are separate ints with no conversion between them; any total
         * shown must be built by the caller from both.
         */
        private int basicCount;
        private String billCode;
        private String billId;
        /**
         * Int code whose text lives in billStatusDesc; setting one leaves the other as it was, and
         * an unset row reads 0 and null.
         */
        private int billStatus;
        private String billStatusDesc;
        /**
         * The two store names are kept apart; nothing prevents inStoreName and outStoreName from
         * being equal.
         */
        private String inStoreName;
        private String outStoreName;
        private String transferInDate;
        private String transferOutDate;
        private int unitCount;

        public int getBasicCount() {
            return basicCount;
        }

        public void setBasicCount(int basicCount) {
            this.basicCount = basicCount;
        }

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public int getBillStatus() {
            return billStatus;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public String getBillStatusDesc() {
            return billStatusDesc;
        }

        public void setBillStatusDesc(String billStatusDesc) {
            this.billStatusDesc = billStatusDesc;
        }

        public String getInStoreName() {
            return inStoreName;
        }

        public void setInStoreName(String inStoreName) {
            this.inStoreName = inStoreName;
        }

        public String getOutStoreName() {
            return outStoreName;
        }

        public void setOutStoreName(String outStoreName) {
            this.outStoreName = outStoreName;
        }

        public String getTransferInDate() {
            return transferInDate;
        }

        public void setTransferInDate(String transferInDate) {
            this.transferInDate = transferInDate;
        }

        public String getTransferOutDate() {
            return transferOutDate;
        }

        public void setTransferOutDate(String transferOutDate) {
            this.transferOutDate = transferOutDate;
        }

        public int getUnitCount() {
            return unitCount;
        }

        public void setUnitCount(int unitCount) {
            this.unitCount = unitCount;
        }
    }
}
