/*
 * Wraps a list of ListBean transaction rows, each with amount, balance, creation time, store name,
 * source order number and type text as strings, plus an int type. The outer object only stores and
 * returns the list reference, adding no paging or totals.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class TradingModel {
    private List<TradingModel.ListBean> list;

    public List<TradingModel.ListBean> getList() {
        return list;
    }

    public void setList(List<TradingModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Amount and balance are text, so checking that a balance equals the previous balance plus
         * amt needs parsing; this class does no such check.
         */
        private String amt;
        private String balance;
        private String createTime;
        private String operateStoreName;
        private String sourceOrderNo;
        private String tradeTypeDesc;
        /**
         * Int code with its text in tradeTypeDesc; the pair is set separately and defaults to 0
         * and null.
         */
        private int type;

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOperateStoreName() {
            return operateStoreName;
        }

        public void setOperateStoreName(String operateStoreName) {
            this.operateStoreName = operateStoreName;
        }

        public String getSourceOrderNo() {
            return sourceOrderNo;
        }

        public void setSourceOrderNo(String sourceOrderNo) {
            this.sourceOrderNo = sourceOrderNo;
        }

        public String getTradeTypeDesc() {
            return tradeTypeDesc;
        }

        public void setTradeTypeDesc(String tradeTypeDesc) {
            this.tradeTypeDesc = tradeTypeDesc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
