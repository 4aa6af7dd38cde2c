/*
 * Holds a summary with a nested list of per-receiver entries: the outer object carries totals and
 * display text, and each ReceivedListBean describes one receipt. Both levels are plain mutable
 * holders, and nothing links receivedNum, number and the list's size.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class ReceiveDetailModel {
    private String avatarUrl;
    private String coverUrl;
    private String greetings;
    private String nickName;
    private int number;
    /**
     * Null until setReceivedList is called, and the getter returns this same reference, so callers
     * should check for null before iterating.
     */
    private List<ReceiveDetailModel.ReceivedListBean> receivedList;
    /**
     * Stored separately from receivedList, so nothing keeps it equal to the list's size; setting a
     * list of 3 entries leaves receivedNum at 0 unless it is also set.
     */
    private int receivedNum;
    /**
     * Text, not a number; no parsing or rounding happens here.
     */
    private String totalAmt;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getGreetings() {
        return greetings;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<ReceiveDetailModel.ReceivedListBean> getReceivedList() {
        return receivedList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * through getReceivedList.
     */
    public void setReceivedList(List<ReceiveDetailModel.ReceivedListBean> receivedList) {
        this.receivedList = receivedList;
    }

    public int getReceivedNum() {
        return receivedNum;
    }

    public void setReceivedNum(int receivedNum) {
        this.receivedNum = receivedNum;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    /**
     * Static nested, so it can be created without an outer ReceiveDetailModel; all five fields
     * start null.
     */
    public static class ReceivedListBean {
        private String avatarUrl;
        private String nickName;
        private String phone;
        private String receiveAmt;
        private String receiveTime;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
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

        public String getReceiveAmt() {
            return receiveAmt;
        }

        public void setReceiveAmt(String receiveAmt) {
            this.receiveAmt = receiveAmt;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }
    }
}
