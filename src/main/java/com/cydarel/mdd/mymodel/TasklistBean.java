/*
 * Wraps a list of ListBean task rows, each combining counts, limits, time strings, state codes
 * with their text, and reward and account values. Codes and their descriptions sit in separate
 * fields (state and stateDesc, taskDoType and taskDoTypeDesc), set independently, so nothing keeps
 * each pair consistent. Progress values such as taskFinishNum and taskTarget are plain ints with
 * no relation enforced, and no method here derives anything from them. The outer class only holds
 * the list reference.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class TasklistBean {
    private List<TasklistBean.ListBean> list;

    public List<TasklistBean.ListBean> getList() {
        return list;
    }

    public void setList(List<TasklistBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Both integral amounts are strings; adding rewardIntegral to accountIntegral needs
         * parsing first, and either may be null.
         */
        private String accountIntegral;
        /**
         * Read with applyNum: a caller wanting what remains computes 10 - 7 = 3 for a max of 10
         * and 7 applied; nothing here stops applyNum from exceeding it.
         */
        private int applyMaxNum;
        private int applyNum;
        private String applyRefuse;
        private int applyState;
        private String brandName;
        /**
         * A long, unlike the other counts, so large values fit without int overflow; its unit is
         * not fixed by this class, and it does not tick down on its own.
         */
        private long countDown;
        /**
         * Start and end times are strings, so nothing checks that endTime follows startTime or
         * parses either.
         */
        private String endTime;
        /**
         * Separate from taskFinishNum, and finishNumDesc is text set on its own; no method keeps
         * these three in step.
         */
        private int finishCount;
        private String finishNumDesc;
        private String finishRefuse;
        private int id;
        private String rewardIntegral;
        private String startTime;
        /**
         * Int code whose text is in stateDesc; an unset row reads 0, which looks the same as a
         * code of 0.
         */
        private int state;
        private String stateDesc;
        /**
         * Boxed Integer, so it can be null where id, a primitive, would read 0; unboxing a null
         * throws NullPointerException.
         */
        private Integer storeTaskId;
        private String taskDesc;
        private int taskDoType;
        private String taskDoTypeDesc;
        /**
         * With taskTarget, a progress ratio is the caller's job: 4 of 5 gives 80%, and a target of
         * 0 must be checked before dividing. Nothing caps this value at the target.
         */
        private int taskFinishNum;
        private String taskName;
        private int taskTarget;
        private String taskTypeDesc;

        public String getAccountIntegral() {
            return accountIntegral;
        }

        public void setAccountIntegral(String accountIntegral) {
            this.accountIntegral = accountIntegral;
        }

        public int getApplyMaxNum() {
            return applyMaxNum;
        }

        public void setApplyMaxNum(int applyMaxNum) {
            this.applyMaxNum = applyMaxNum;
        }

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public String getApplyRefuse() {
            return applyRefuse;
        }

        public void setApplyRefuse(String applyRefuse) {
            this.applyRefuse = applyRefuse;
        }

        public int getApplyState() {
            return applyState;
        }

        public void setApplyState(int applyState) {
            this.applyState = applyState;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public String getFinishNumDesc() {
            return finishNumDesc;
        }

        public void setFinishNumDesc(String finishNumDesc) {
            this.finishNumDesc = finishNumDesc;
        }

        public String getFinishRefuse() {
            return finishRefuse;
        }

        public void setFinishRefuse(String finishRefuse) {
            this.finishRefuse = finishRefuse;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRewardIntegral() {
            return rewardIntegral;
        }

        public void setRewardIntegral(String rewardIntegral) {
            this.rewardIntegral = rewardIntegral;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public Integer getStoreTaskId() {
            return storeTaskId;
        }

        public void setStoreTaskId(Integer storeTaskId) {
            this.storeTaskId = storeTaskId;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public int getTaskDoType() {
            return taskDoType;
        }

        public void setTaskDoType(int taskDoType) {
            this.taskDoType = taskDoType;
        }

        public String getTaskDoTypeDesc() {
            return taskDoTypeDesc;
        }

        public void setTaskDoTypeDesc(String taskDoTypeDesc) {
            this.taskDoTypeDesc = taskDoTypeDesc;
        }

        public int getTaskFinishNum() {
            return taskFinishNum;
        }

        public void setTaskFinishNum(int taskFinishNum) {
            this.taskFinishNum = taskFinishNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskTarget() {
            return taskTarget;
        }

        public void setTaskTarget(int taskTarget) {
            this.taskTarget = taskTarget;
        }

        public String getTaskTypeDesc() {
            return taskTypeDesc;
        }

        public void setTaskTypeDesc(String taskTypeDesc) {
            this.taskTypeDesc = taskTypeDesc;
        }
    }
}
