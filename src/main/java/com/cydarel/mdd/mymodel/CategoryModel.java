/*
 * Wraps a list of product categories, each a nested ListBean with id, name, product count, sort
 * value and its own list of spec definitions. Each SpecsBean names a spec, holds its values as one
 * String, and carries its own id plus the id of the category it belongs to. Data runs from the
 * outer list to each category and then to that category's specs. Nothing links a spec back to its
 * category except the productCategoryId text.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class CategoryModel {
    private List<CategoryModel.ListBean> list;

    public List<CategoryModel.ListBean> getList() {
        return list;
    }

    public void setList(List<CategoryModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String categoryName;
        private String id;
        private String productCount;
        private int sort;
        /**
         * specs may be null for a category that has none set, so nested loops should check each
         * level.
         */
        private List<SpecsBean> specs;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public void setSpecs(List<SpecsBean> specs) {
            this.specs = specs;
        }

        public static class SpecsBean {
            private String specName;
            /**
             * specValues holds all values in one String. How they are separated is not defined
             * here, so splitting is up to the caller.
             */
            private String specValues;
            private String id;
            /**
             * productCategoryId is text and is not checked against the enclosing category's id.
             */
            private String productCategoryId;

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getSpecValues() {
                return specValues;
            }

            public void setSpecValues(String specValues) {
                this.specValues = specValues;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductCategoryId() {
                return productCategoryId;
            }

            public void setProductCategoryId(String productCategoryId) {
                this.productCategoryId = productCategoryId;
            }
        }
    }
}
