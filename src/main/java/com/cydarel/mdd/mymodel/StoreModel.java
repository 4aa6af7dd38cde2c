/*
 * Wraps a list of ListBean store rows; each row keeps creation time, id, login phone, name, type
 * and two status values as strings, and a star count as an int. The outer class adds nothing
 * beyond holding the list reference, which is shared rather than copied on get and set. Both
 * classes rely on the implicit constructor, so every string starts null and star starts at 0.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class StoreModel {
    private List<StoreModel.ListBean> list;

    public List<StoreModel.ListBean> getList() {
        return list;
    }

    public void setList(List<StoreModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String createTime;
        private String id;
        private String loginPhone;
        /**
         * A String here, while StoreTourModel keeps a field of the same name as an int, so values
         * cannot pass between the two without conversion.
         */
        private String replenishStatus;
        private int star;
        /**
         * Code and display text are stored separately in status and statusName; setting one does
         * not update the other.
         */
        private String status;
        private String statusName;
        private String storeName;
        private String storeType;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }

        public String getReplenishStatus() {
            return replenishStatus;
        }

        public void setReplenishStatus(String replenishStatus) {
            this.replenishStatus = replenishStatus;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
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
