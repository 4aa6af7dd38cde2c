/*
 * Holds a list of bill rows. Its ListBean entries match the out-of-stock rows except that they
 * carry a creation time and a product count where those rows carry an operation time and an item
 * count. Every field is text, and nothing is checked or converted on the way in or out.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class PasBillModel {
    /**
     * The list is stored by reference and starts as null, so an object whose list was never set
     * returns null rather than an empty list.
     */
    private List<PasBillModel.ListBean> list;

    public List<PasBillModel.ListBean> getList() {
        return list;
    }

    public void setList(List<PasBillModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String billCode;
        private String createTime;
        private String exampleProductName;
        private String exampleProductPicture;
        private String id;
        /**
         * productNum and totalPrice are text, so a value like "5" must be parsed before it can be
         * counted or added.
         */
        private String productNum;
        private String totalPrice;

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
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

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
