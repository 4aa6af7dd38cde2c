/*
 * Three-level holder: the outer object wraps a DataBean, which wraps a list of ContentBean rows,
 * each with a check status, creation time, bill flag, order status and four trans fields. Nothing
 * is initialised, so a reader must step data, then content, then row, and check each level for
 * null.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class WithdrawalsAllModel {
    /**
     * Null until setData is called; in that state getData().getContent() throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * checkStatus and haveBill are strings, not booleans or ints, so comparisons must use
             * equals on the exact text.
             */
            private String checkStatus;
            private String gmtCreate;
            private String haveBill;
            /**
             * The only int field: an unset value reads as 0 rather than null, so 0 cannot be told
             * apart from missing.
             */
            private int orderStatus;
            /**
             * The amount is held as text; callers convert it themselves, and no rounding or format
             * is applied here.
             */
            private String transAmt;
            private String transBankName;
            private String transOrder;
            private String transSettleCard;

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public String getHaveBill() {
                return haveBill;
            }

            public void setHaveBill(String haveBill) {
                this.haveBill = haveBill;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getTransAmt() {
                return transAmt;
            }

            public void setTransAmt(String transAmt) {
                this.transAmt = transAmt;
            }

            public String getTransBankName() {
                return transBankName;
            }

            public void setTransBankName(String transBankName) {
                this.transBankName = transBankName;
            }

            public String getTransOrder() {
                return transOrder;
            }

            public void setTransOrder(String transOrder) {
                this.transOrder = transOrder;
            }

            public String getTransSettleCard() {
                return transSettleCard;
            }

            public void setTransSettleCard(String transSettleCard) {
                this.transSettleCard = transSettleCard;
            }
        }
    }
}
