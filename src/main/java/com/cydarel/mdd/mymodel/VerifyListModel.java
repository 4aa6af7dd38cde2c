/*
 * Carries a list of records, each holding a company name, creation time, level name, login phone,
 * and a status code with its display name. All of these are plain strings with getters and
 * setters. No field is checked or converted, and the list stays null until setList is called.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class VerifyListModel {
    /**
     * getList returns this same list object, not a copy, so a caller's edits to it change the
     * model.
     */
    private List<VerifyListModel.ListBean> list;

    public List<VerifyListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<VerifyListModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String companyName;
        private String createTime;
        private String levelName;
        private String loginPhone;
        /**
         * status and statusName are set separately; nothing here derives the display name from the
         * code, so a maintainer must keep them in step when filling a record by hand.
         */
        private String status;
        private String statusName;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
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
    }
}
