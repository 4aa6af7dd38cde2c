/*
 * Carries a list of user records, each with avatar, creation time, id, login and original phone,
 * member level name, nickname and a user-names string. All fields are plain strings behind getters
 * and setters. Nothing is validated, and the outer list stays null until setList is called.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class VipUserHomeModel {
    /**
     * getList hands back the stored list itself, so edits made through it are seen by this model.
     */
    private List<VipUserHomeModel.ListBean> list;

    public List<VipUserHomeModel.ListBean> getList() {
        return list;
    }

    public void setList(List<VipUserHomeModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String avatar;
        private String createTime;
        /**
         * The id is kept as a String, so comparisons between records must use equals rather than
         * ==.
         */
        private String id;
        /**
         * loginPhone and originalPhone are independent fields; no code here copies one into the
         * other or masks either.
         */
        private String loginPhone;
        private String memberLevelName;
        private String nickname;
        private String originalPhone;
        private String userNames;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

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

        public String getMemberLevelName() {
            return memberLevelName;
        }

        public void setMemberLevelName(String memberLevelName) {
            this.memberLevelName = memberLevelName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOriginalPhone() {
            return originalPhone;
        }

        public void setOriginalPhone(String originalPhone) {
            this.originalPhone = originalPhone;
        }

        public String getUserNames() {
            return userNames;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }
    }
}
