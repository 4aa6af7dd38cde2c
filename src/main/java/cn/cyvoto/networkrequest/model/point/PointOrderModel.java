/*
 * Wraps a DataBean whose rows list holds RowsBean entries: count, commodity and model names, cash
 * and point cost, creation time, images, order id, pay mode and status. Every field, counts and
 * costs included, is a string, so any arithmetic or status comparison works on text in the caller.
 * Nothing is initialised, so data and rows are null until set.
 */
package cn.cyvoto.networkrequest.model.point;

import java.util.List;

public class PointOrderModel {
    /**
     * Top of the chain data, rows, row; a fresh instance returns null here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * Count kept as text, e.g. "2"; it must be parsed before multiplying by a cost.
             */
            private String buyCount;
            private String commodityName;
            /**
             * costCash and costPoint are separate strings, so a row can carry a cash price, a
             * point price or both, each formatted as given.
             */
            private String costCash;
            private String costPoint;
            private String gmtCreate;
            /**
             * A single string; any splitting into several image paths happens outside this class.
             */
            private String images;
            private String modelName;
            private String orderId;
            private String payMode;
            /**
             * status and payMode are strings, so checks use equals on the exact text rather than
             * numeric codes.
             */
            private String status;

            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCostCash() {
                return costCash;
            }

            public void setCostCash(String costCash) {
                this.costCash = costCash;
            }

            public String getCostPoint() {
                return costPoint;
            }

            public void setCostPoint(String costPoint) {
                this.costPoint = costPoint;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayMode() {
                return payMode;
            }

            public void setPayMode(String payMode) {
                this.payMode = payMode;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
