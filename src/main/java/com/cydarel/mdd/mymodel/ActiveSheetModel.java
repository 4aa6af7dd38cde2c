/*
 * Holds the answer sheets of an activity as parsed from a response. Each AnswerSheetsBean carries
 * a participant's avatar, nickname, phone, creation time, received amount and id, through plain
 * accessors.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class ActiveSheetModel {
    /**
     * Null until set, so getAnswerSheets may return null.
     */
    private List<ActiveSheetModel.AnswerSheetsBean> answerSheets;

    public List<ActiveSheetModel.AnswerSheetsBean> getAnswerSheets() {
        return answerSheets;
    }

    public void setAnswerSheets(List<ActiveSheetModel.AnswerSheetsBean> answerSheets) {
        this.answerSheets = answerSheets;
    }

    public static class AnswerSheetsBean {
        private String avatarUrl;
        private String createTime;
        /**
         * The only int field, 0 when absent.
         */
        private int id;
        private String nickName;
        private String phone;
        /**
         * A string field, so it must be parsed before any sums are taken.
         */
        private String receiveAmtYuan;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReceiveAmtYuan() {
            return receiveAmtYuan;
        }

        public void setReceiveAmtYuan(String receiveAmtYuan) {
            this.receiveAmtYuan = receiveAmtYuan;
        }
    }
}
