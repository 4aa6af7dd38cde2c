/*
 * Holds a list of activities as parsed from a response. Each ListBean carries an activity's name,
 * background image, times, people count, amounts, status and id, exposed through plain getters and
 * setters. No logic beyond storage is kept here.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

/**
 * Wrapper whose only content is the list of activities.
 */
public class ActiveModel {
    /**
     * Stays null until set, so getList may return null and callers must check.
     */
    private List<ActiveModel.ListBean> list;

    public List<ActiveModel.ListBean> getList() {
        return list;
    }

    public void setList(List<ActiveModel.ListBean> list) {
        this.list = list;
    }

    /**
     * One activity row. Times and amounts are kept as the strings received, with no parsing or
     * checks done here.
     */
    public static class ListBean {
        private String activityName;
        private String backgroundImage;
        private String createTime;
        private String endTime;
        /**
         * id and status are the only int fields, and both default to 0 when absent.
         */
        private int id;
        private String peopleNum;
        private String releaseTime;
        /**
         * remainingAmount, transAmount and peopleNum are strings, so any arithmetic on them needs
         * parsing first.
         */
        private String remainingAmount;
        private int status;
        private String transAmount;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(String peopleNum) {
            this.peopleNum = peopleNum;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public void setRemainingAmount(String remainingAmount) {
            this.remainingAmount = remainingAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }
    }
}
