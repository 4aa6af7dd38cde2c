/*
 * Wraps a DataBean that holds a content list of ContentBean records, each made of eleven string
 * fields. Unlike MsgListModel there is no code or msg at the top, only data. Reaching a record
 * takes getData().getContent().get(i), and both data and content are null until set.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class PermRecordModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer PermRecordModel.
     */
    public static class DataBean {
        /**
         * setContent keeps the caller's list reference, so edits to that list show through
         * getContent.
         */
        private List<PermRecordModel.DataBean.ContentBean> content;

        public List<PermRecordModel.DataBean.ContentBean> getContent() {
            return content;
        }

        public void setContent(List<PermRecordModel.DataBean.ContentBean> content) {
            this.content = content;
        }

        /**
         * All eleven fields are Strings, including the counts implementCount and pointNum, so
         * callers parse them before doing arithmetic.
         */
        public static class ContentBean {
            private String brandName;
            /**
             * gmtCreate is kept as text; nothing here parses or converts it.
             */
            private String gmtCreate;
            private String implementCount;
            private String modelName;
            /**
             * permutationStat is raw text; no set of allowed values is checked here.
             */
            private String permutationStat;
            /**
             * The point agent fields and the sn agent fields are two separate name and mobile
             * pairs; setting one pair never touches the other.
             */
            private String pointAgentMobile;
            private String pointAgentName;
            private String pointNum;
            private String snAgentMobile;
            private String snAgentName;
            /**
             * transferBatchNumber is held as text, with no check of format.
             */
            private String transferBatchNumber;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public String getImplementCount() {
                return implementCount;
            }

            public void setImplementCount(String implementCount) {
                this.implementCount = implementCount;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getPermutationStat() {
                return permutationStat;
            }

            public void setPermutationStat(String permutationStat) {
                this.permutationStat = permutationStat;
            }

            public String getPointAgentMobile() {
                return pointAgentMobile;
            }

            public void setPointAgentMobile(String pointAgentMobile) {
                this.pointAgentMobile = pointAgentMobile;
            }

            public String getPointAgentName() {
                return pointAgentName;
            }

            public void setPointAgentName(String pointAgentName) {
                this.pointAgentName = pointAgentName;
            }

            public String getPointNum() {
                return pointNum;
            }

            public void setPointNum(String pointNum) {
                this.pointNum = pointNum;
            }

            public String getSnAgentMobile() {
                return snAgentMobile;
            }

            public void setSnAgentMobile(String snAgentMobile) {
                this.snAgentMobile = snAgentMobile;
            }

            public String getSnAgentName() {
                return snAgentName;
            }

            public void setSnAgentName(String snAgentName) {
                this.snAgentName = snAgentName;
            }

            public String getTransferBatchNumber() {
                return transferBatchNumber;
            }

            public void setTransferBatchNumber(String transferBatchNumber) {
                this.transferBatchNumber = transferBatchNumber;
            }
        }
    }
}
