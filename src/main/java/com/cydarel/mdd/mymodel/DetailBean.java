/*
 * Models one bill with header data (codes, status, creation and audit times, store names, counts,
 * nickname and a note) plus a list of ItemParamListBean lines, one per SKU. The outer bean keeps
 * every scalar value as a string. The line bean mixes strings with boxed Integers, so the same
 * names can have different types at the two levels. All accessors store and return values
 * unchanged, and the item list is held by reference, not copied.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class DetailBean {
    private String auditName;
    /**
     * auditNum and saleUnitAuditNum are strings here but Integers in ItemParamListBean, so moving
     * a value between the levels needs an explicit conversion. Integer.valueOf("7") works one way
     * but throws NumberFormatException on text such as "7.0". String.valueOf(7) works the other
     * way.
     */
    private String auditNum;
    private String auditTime;
    /**
     * basicCount and unitCount are also text. The bean does not compute them from itemParamList,
     * so they can differ from the lines.
     */
    private String basicCount;
    private String billCode;
    private String billId;
    /**
     * billStatus is a free string; no set of allowed values is enforced here.
     */
    private String billStatus;
    private String createTime;
    private String inStoreName;
    /**
     * Null until setItemParamList runs. The setter keeps the caller's list object itself, so later
     * edits to that list show through getItemParamList.
     */
    private List<DetailBean.ItemParamListBean> itemParamList;
    private String nickName;
    private String note;
    private String outStoreName;
    private String saleUnitAuditNum;
    private String unitCount;

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditNum() {
        return auditNum;
    }

    public void setAuditNum(String auditNum) {
        this.auditNum = auditNum;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getBasicCount() {
        return basicCount;
    }

    public void setBasicCount(String basicCount) {
        this.basicCount = basicCount;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInStoreName() {
        return inStoreName;
    }

    public void setInStoreName(String inStoreName) {
        this.inStoreName = inStoreName;
    }

    public List<DetailBean.ItemParamListBean> getItemParamList() {
        return itemParamList;
    }

    public void setItemParamList(List<DetailBean.ItemParamListBean> itemParamList) {
        this.itemParamList = itemParamList;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOutStoreName() {
        return outStoreName;
    }

    public void setOutStoreName(String outStoreName) {
        this.outStoreName = outStoreName;
    }

    public String getSaleUnitAuditNum() {
        return saleUnitAuditNum;
    }

    public void setSaleUnitAuditNum(String saleUnitAuditNum) {
        this.saleUnitAuditNum = saleUnitAuditNum;
    }

    public String getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(String unitCount) {
        this.unitCount = unitCount;
    }

    /**
     * Static nested line type. Each instance stands alone and is tied to a bill only by being
     * placed in its itemParamList.
     */
    public static class ItemParamListBean {
        /**
         * actualNum and saleUnitActualInNum are strings, while applyNum, auditNum,
         * saleUnitAuditNum and salesUnitNum are boxed Integers. Within one line the quantities
         * therefore need different handling: the Integers can be null and throw
         * NullPointerException when unboxed, and the strings need parsing.
         */
        private String actualNum;
        private Integer applyNum;
        private Integer auditNum;
        /**
         * convertRules is a nullable Integer here, whereas CurrentInventoryModel.ListBean holds
         * its convertRules as an int that defaults to 0.
         */
        private Integer convertRules;
        /**
         * id is a string separate from skuId; both are stored as given with no format check.
         */
        private String id;
        /**
         * isMultipleUnit is text, not a boolean, like the string field of the same name in
         * CurrentInventoryModel.ListBean.
         */
        private String isMultipleUnit;
        private String productName;
        private String productPicture;
        private String saleUnitActualInNum;
        private Integer saleUnitAuditNum;
        private Integer salesUnitNum;
        private String skuId;
        private String specData;

        public String getActualNum() {
            return actualNum;
        }

        public void setActualNum(String actualNum) {
            this.actualNum = actualNum;
        }

        public Integer getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(Integer applyNum) {
            this.applyNum = applyNum;
        }

        public Integer getAuditNum() {
            return auditNum;
        }

        public void setAuditNum(Integer auditNum) {
            this.auditNum = auditNum;
        }

        public Integer getConvertRules() {
            return convertRules;
        }

        public void setConvertRules(Integer convertRules) {
            this.convertRules = convertRules;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsMultipleUnit() {
            return isMultipleUnit;
        }

        public void setIsMultipleUnit(String isMultipleUnit) {
            this.isMultipleUnit = isMultipleUnit;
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

        public String getSaleUnitActualInNum() {
            return saleUnitActualInNum;
        }

        public void setSaleUnitActualInNum(String saleUnitActualInNum) {
            this.saleUnitActualInNum = saleUnitActualInNum;
        }

        public Integer getSaleUnitAuditNum() {
            return saleUnitAuditNum;
        }

        public void setSaleUnitAuditNum(Integer saleUnitAuditNum) {
            this.saleUnitAuditNum = saleUnitAuditNum;
        }

        public Integer getSalesUnitNum() {
            return salesUnitNum;
        }

        public void setSalesUnitNum(Integer salesUnitNum) {
            this.salesUnitNum = salesUnitNum;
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
    }
}
