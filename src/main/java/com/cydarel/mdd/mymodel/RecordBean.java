/*
 * Wraps a list of record entries, where each ListBean holds one entry's status, labels, type and
 * profit and loss figures. The outer class only stores and returns the list reference, and the
 * entries carry no logic.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class RecordBean {
    /**
     * Null until setList is called.
     */
    private List<RecordBean.ListBean> list;

    public List<RecordBean.ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list reference without copying it, so changes the caller makes later are
     * visible through getList.
     */
    public void setList(List<RecordBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested holder; every field starts null except inventoryType, which starts at 0.
     */
    public static class ListBean {
        private String checkStatus;
        private String createTime;
        /**
         * Integer rather than int, so a missing id stays null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String inventoryName;
        private String inventoryTag;
        private String inventoryTitle;
        /**
         * A primitive int, so it reads 0 when never set and, unlike the Integer id, cannot signal
         * that it is absent.
         */
        private int inventoryType;
        /**
         * Loss and profit figures are strings with no sign or numeric check, so "3" and "abc" are
         * both accepted as they are.
         */
        private String lossNumber;
        private String lossSalesUnitNumber;
        private String profitNumber;
        private String profitSalesUnitNumber;

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getInventoryName() {
            return inventoryName;
        }

        public void setInventoryName(String inventoryName) {
            this.inventoryName = inventoryName;
        }

        public String getInventoryTag() {
            return inventoryTag;
        }

        public void setInventoryTag(String inventoryTag) {
            this.inventoryTag = inventoryTag;
        }

        public String getInventoryTitle() {
            return inventoryTitle;
        }

        public void setInventoryTitle(String inventoryTitle) {
            this.inventoryTitle = inventoryTitle;
        }

        public int getInventoryType() {
            return inventoryType;
        }

        public void setInventoryType(int inventoryType) {
            this.inventoryType = inventoryType;
        }

        public String getLossNumber() {
            return lossNumber;
        }

        public void setLossNumber(String lossNumber) {
            this.lossNumber = lossNumber;
        }

        public String getLossSalesUnitNumber() {
            return lossSalesUnitNumber;
        }

        public void setLossSalesUnitNumber(String lossSalesUnitNumber) {
            this.lossSalesUnitNumber = lossSalesUnitNumber;
        }

        public String getProfitNumber() {
            return profitNumber;
        }

        public void setProfitNumber(String profitNumber) {
            this.profitNumber = profitNumber;
        }

        public String getProfitSalesUnitNumber() {
            return profitSalesUnitNumber;
        }

        public void setProfitSalesUnitNumber(String profitSalesUnitNumber) {
            this.profitSalesUnitNumber = profitSalesUnitNumber;
        }
    }
}
