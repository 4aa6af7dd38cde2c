/*
 * Carries a list of stock-out bill rows. The wrapper holds only the list, and each ListBean row
 * holds text fields for the bill code, item count, total price, operation time and one example
 * product's name and picture. The class only stores and returns values, with null for anything
 * never set.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class OutOfStockModel {
    /**
     * The list is kept by reference and may be null, so callers must check it before iterating.
     */
    private List<OutOfStockModel.ListBean> list;

    public List<OutOfStockModel.ListBean> getList() {
        return list;
    }

    public void setList(List<OutOfStockModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String billCode;
        /**
         * countItem and totalPrice are Strings, not numbers, so a count such as "3" must be parsed
         * before it can be summed or compared numerically.
         */
        private String countItem;
        private String exampleProductName;
        private String exampleProductPicture;
        private String id;
        private String operationTime;
        private String totalPrice;

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getCountItem() {
            return countItem;
        }

        public void setCountItem(String countItem) {
            this.countItem = countItem;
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

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
