/*
 * Wraps a list of role entries, each with an Integer id, a name, a description and three int
 * permission fields.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class RoleModel {
    private List<RoleModel.ListBean> list;

    public List<RoleModel.ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying.
     */
    public void setList(List<RoleModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The three can fields are ints with no range check, and an unset one reads 0.
         */
        private int canDelete;
        private int canPermissions;
        private int canUpdate;
        private String description;
        /**
         * Integer, so a role without an id stays null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String name;

        public int getCanDelete() {
            return canDelete;
        }

        public void setCanDelete(int canDelete) {
            this.canDelete = canDelete;
        }

        public int getCanPermissions() {
            return canPermissions;
        }

        public void setCanPermissions(int canPermissions) {
            this.canPermissions = canPermissions;
        }

        public int getCanUpdate() {
            return canUpdate;
        }

        public void setCanUpdate(int canUpdate) {
            this.canUpdate = canUpdate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
