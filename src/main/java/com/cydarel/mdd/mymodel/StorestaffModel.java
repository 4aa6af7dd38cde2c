/*
 * Wraps a list of ListBean staff rows, each holding avatar, id, login phone, role name and staff
 * name as strings. The outer getter and setter pass the list reference through unchanged, so an
 * absent list stays null and callers must check before iterating. No field is validated or given
 * any value beyond Java's null default.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class StorestaffModel {
    private List<StorestaffModel.ListBean> list;

    public List<StorestaffModel.ListBean> getList() {
        return list;
    }

    public void setList(List<StorestaffModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Stored as given; nothing here checks its form or loads anything from it.
         */
        private String avatar;
        private String id;
        private String loginPhone;
        private String roleName;
        private String staffName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }
    }
}
