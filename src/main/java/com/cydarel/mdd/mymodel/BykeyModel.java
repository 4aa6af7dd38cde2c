/*
 * Joins an id with two nested records: the goods, with name, note, type name, picture and a point
 * number, and the user, with name, avatar and login phone. Each part is set separately, so a model
 * may hold goods without a user, or the reverse, until both setters run.
 */
package com.cydarel.mdd.mymodel;

public class BykeyModel {
    /**
     * goods and user start null with the default constructor. Code reading nested fields such as
     * getGoods().getGoodsName() must check for null first.
     */
    private GoodsBean goods;
    private String id;
    private UserBean user;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class GoodsBean {
        private String goodsName;
        private String goodsNote;
        private String goodsTypeName;
        private String picture;
        /**
         * pointGetNum is text, so comparing or summing points means parsing it first, which fails
         * on null or non-numeric values.
         */
        private String pointGetNum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNote() {
            return goodsNote;
        }

        public void setGoodsNote(String goodsNote) {
            this.goodsNote = goodsNote;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPointGetNum() {
            return pointGetNum;
        }

        public void setPointGetNum(String pointGetNum) {
            this.pointGetNum = pointGetNum;
        }
    }

    /**
     * Static nested, like GoodsBean, so it can be created and filled on its own before setUser
     * attaches it.
     */
    public static class UserBean {
        private String avatar;
        private String loginPhone;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
