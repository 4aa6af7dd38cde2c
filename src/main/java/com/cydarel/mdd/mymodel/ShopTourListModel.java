/*
 * Wraps a list of store entries, each with an id, names, a logo, a type, a contact phone, an int
 * star and a distance string.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class ShopTourListModel {
    private List<ShopTourListModel.ListBean> list;

    public List<ShopTourListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<ShopTourListModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Unlike the int or Integer ids in other classes here, this id is a String, so compare it
         * with equals.
         */
        private String id;
        /**
         * Distance is text, so "900" sorts after "1200" when compared as strings; parse it before
         * ordering by distance.
         */
        private String metres;
        private String parentPhone;
        private String staffName;
        /**
         * A primitive int with no bound check, so an unset entry reads 0 and any value is stored.
         */
        private int star;
        private String storeLogo;
        private String storeName;
        private String storeType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMetres() {
            return metres;
        }

        public void setMetres(String metres) {
            this.metres = metres;
        }

        public String getParentPhone() {
            return parentPhone;
        }

        public void setParentPhone(String parentPhone) {
            this.parentPhone = parentPhone;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }
    }
}
