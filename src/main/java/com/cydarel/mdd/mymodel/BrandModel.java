/*
 * Wraps a list of brand entries, each a nested ListBean with id, name, description, logo, product
 * count and sort value. The outer class only stores the list, so any ordering by sort or filtering
 * is done by the caller.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class BrandModel {
    /**
     * The list is null until setList runs, so code iterating getList needs a null check.
     */
    private List<BrandModel.ListBean> list;

    public List<BrandModel.ListBean> getList() {
        return list;
    }

    public void setList(List<BrandModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String brandDesc;
        private String brandName;
        private String id;
        private String logo;
        /**
         * productCount is text, not a number, while sort is an int that defaults to 0 when unset.
         */
        private String productCount;
        private int sort;

        public String getBrandDesc() {
            return brandDesc;
        }

        public void setBrandDesc(String brandDesc) {
            this.brandDesc = brandDesc;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getProductCount() {
            return productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
