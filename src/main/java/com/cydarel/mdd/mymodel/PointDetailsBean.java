/*
 * Wraps a list of point records. Each record has a creation time, an operation amount and remarks
 * as text, plus an int operation type. The wrapper's only field is records, which is null until
 * set.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class PointDetailsBean {
    private List<PointDetailsBean.RecordsBean> records;

    public List<PointDetailsBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<PointDetailsBean.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String createTime;
        /**
         * operateNum is text, so summing records means parsing each value and handling null.
         */
        private String operateNum;
        private String operateRemarks;
        /**
         * operateType reads 0 when never set, which cannot be told apart from an explicit type 0.
         */
        private int operateType;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOperateNum() {
            return operateNum;
        }

        public void setOperateNum(String operateNum) {
            this.operateNum = operateNum;
        }

        public String getOperateRemarks() {
            return operateRemarks;
        }

        public void setOperateRemarks(String operateRemarks) {
            this.operateRemarks = operateRemarks;
        }

        public int getOperateType() {
            return operateType;
        }

        public void setOperateType(int operateType) {
            this.operateType = operateType;
        }
    }
}
