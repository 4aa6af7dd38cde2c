/*
 * Describes one task order by its image URL, product name and SN, and source order number. It also
 * holds a list of order items, each with actual amount, quantity and unit, sub-quantity and
 * sub-unit, product image and name, and SKU name. All values are plain fields behind getters and
 * setters, and the item list stays null until set.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class taskModel {
    /**
     * The getter returns this same list, so edits made through it change the model.
     */
    private List<taskModel.BtTaskOmsOrderItemsBean> btTaskOmsOrderItems;
    private String imgUrl;
    private String proName;
    private String proSn;
    private String sourceOrderNo;

    public List<taskModel.BtTaskOmsOrderItemsBean> getBtTaskOmsOrderItems() {
        return btTaskOmsOrderItems;
    }

    public void setBtTaskOmsOrderItems(List<taskModel.BtTaskOmsOrderItemsBean> btTaskOmsOrderItems) {
        this.btTaskOmsOrderItems = btTaskOmsOrderItems;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProSn() {
        return proSn;
    }

    public void setProSn(String proSn) {
        this.proSn = proSn;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    /**
     * num pairs with unit and subNum with subUnit; these are stored separately and never converted
     * between.
     */
    public static class BtTaskOmsOrderItemsBean {
        /**
         * actualAmt is a String stored as given; it is not computed from num or any price.
         */
        private String actualAmt;
        private Integer num;
        private String proImg;
        private String proName;
        private String skuName;
        /**
         * Integer, so it may be null; unboxing a null one throws NullPointerException.
         */
        private Integer subNum;
        private String subUnit;
        private String unit;

        public String getActualAmt() {
            return actualAmt;
        }

        public void setActualAmt(String actualAmt) {
            this.actualAmt = actualAmt;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public String getProImg() {
            return proImg;
        }

        public void setProImg(String proImg) {
            this.proImg = proImg;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public Integer getSubNum() {
            return subNum;
        }

        public void setSubNum(Integer subNum) {
            this.subNum = subNum;
        }

        public String getSubUnit() {
            return subUnit;
        }

        public void setSubUnit(String subUnit) {
            this.subUnit = subUnit;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
