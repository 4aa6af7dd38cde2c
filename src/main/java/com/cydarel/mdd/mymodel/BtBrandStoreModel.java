/*
 * Wraps a list of brand stores, each a nested ListBean holding an int id, name, introduction,
 * logo, poster and login phone. The outer class just carries the list. getList returns the stored
 * reference, so edits through it change this model.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class BtBrandStoreModel {
    /**
     * The list is null until setList is called, because the default constructor does not create an
     * empty list.
     */
    private List<BtBrandStoreModel.ListBean> list;

    public List<BtBrandStoreModel.ListBean> getList() {
        return list;
    }

    public void setList(List<BtBrandStoreModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * id is an int, so an entry built without one reads as 0, not null.
         */
        private int id;
        private String introduction;
        private String loginPhone;
        private String logo;
        private String name;
        private String poster;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }
    }
}
