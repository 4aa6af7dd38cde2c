/*
 * Wraps a list of ranking entries, each with an amount, brand, count, name and SKU name stored as
 * text.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class SalesRankingModel {
    private List<SalesRankingModel.ListBean> list;

    public List<SalesRankingModel.ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as given.
     */
    public void setList(List<SalesRankingModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Amount and count are both strings, so ordering entries by them as text puts "10" before
         * "9"; parse them first to rank by number.
         */
        private String actualAmt;
        private String brandName;
        private String count;
        private String name;
        private String skuName;

        public String getActualAmt() {
            return actualAmt;
        }

        public void setActualAmt(String actualAmt) {
            this.actualAmt = actualAmt;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }
    }
}
