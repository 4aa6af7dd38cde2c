/*
 * Describes one bill: a bill code, create time and status, a list of line items
 * (ItemParamListBean) and one receiving address (ReceiveAddressVOBean). All values are stored as
 * given by plain accessors, with no totals computed and no lists copied. OutOfDetailModel extends
 * this class without adding anything, so field or accessor changes here change that class too.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class GoodOrderDetailModel {
    private String billCode;
    private String createTime;
    /**
     * Null until set; setItemParamList keeps the caller's list reference.
     */
    private List<GoodOrderDetailModel.ItemParamListBean> itemParamList;
    private GoodOrderDetailModel.ReceiveAddressVOBean receiveAddressVO;
    /**
     * This bill-level status is separate from each item's own status field; nothing here keeps the
     * two in step.
     */
    private String status;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<GoodOrderDetailModel.ItemParamListBean> getItemParamList() {
        return itemParamList;
    }

    public void setItemParamList(List<GoodOrderDetailModel.ItemParamListBean> itemParamList) {
        this.itemParamList = itemParamList;
    }

    public GoodOrderDetailModel.ReceiveAddressVOBean getReceiveAddressVO() {
        return receiveAddressVO;
    }

    public void setReceiveAddressVO(GoodOrderDetailModel.ReceiveAddressVOBean receiveAddressVO) {
        this.receiveAddressVO = receiveAddressVO;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One line item; static, so lists of it can be built without an outer instance.
     */
    public static class ItemParamListBean {
        /**
         * The only numeric field of an item: an int that reads 0 when never set, while number next
         * to it is a String.
         */
        private int applyNum;
        private String id;
        private String isSn;
        private String productName;
        private String productPicture;
        private String specData;
        private String status;
        /**
         * unitPrice, number and totalPrice are separate strings; totalPrice is not computed from
         * the other two here, so changing one leaves the others as they were.
         */
        private String unitPrice;
        private String number;
        private String totalPrice;

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsSn() {
            return isSn;
        }

        public void setIsSn(String isSn) {
            this.isSn = isSn;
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

        public String getSpecData() {
            return specData;
        }

        public void setSpecData(String specData) {
            this.specData = specData;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * Holds four strings with plain accessors; it is reached only through receiveAddressVO, which
     * is null until set.
     */
    public static class ReceiveAddressVOBean {
        private String address;
        private String receiverName;
        private String receiverPhone;
        private String region;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
