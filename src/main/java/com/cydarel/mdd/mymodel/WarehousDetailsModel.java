/*
 * Describes one bill: its code, item count, creation time, status and total price, plus a list of
 * line items. Each line item holds an applied quantity, product name and picture, SKU id, spec
 * data and unit price. Every value, numbers included, is a String stored exactly as set, and the
 * item list stays null until setItemParamList is called.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class WarehousDetailsModel {
    private String billCode;
    /**
     * countItem and totalPrice are stored as given; nothing here recounts itemParamList or sums
     * its prices, so they can disagree with the items.
     */
    private String countItem;
    private String createTime;
    /**
     * The list object itself is returned by its getter, so edits made through it reach this model.
     */
    private List<WarehousDetailsModel.ItemParamListBean> itemParamList;
    private String status;
    private String totalPrice;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCountItem() {
        return countItem;
    }

    public void setCountItem(String countItem) {
        this.countItem = countItem;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<WarehousDetailsModel.ItemParamListBean> getItemParamList() {
        return itemParamList;
    }

    public void setItemParamList(List<WarehousDetailsModel.ItemParamListBean> itemParamList) {
        this.itemParamList = itemParamList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * applyNum and unitPrice are strings, so any arithmetic on them needs parsing first, and no
     * line total is computed here.
     */
    public static class ItemParamListBean {
        private String applyNum;
        private String productName;
        private String productPicture;
        private String skuId;
        private String specData;
        private String unitPrice;

        public String getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(String applyNum) {
            this.applyNum = applyNum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPicture() {
            return productPicture;
        }

        public void setProductPicture(String productPicture) {
            this.productPicture = productPicture;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSpecData() {
            return specData;
        }

        public void setSpecData(String specData) {
            this.specData = specData;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
