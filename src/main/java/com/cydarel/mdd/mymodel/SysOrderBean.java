/*
 * Holds one order's number, payment amount, payment time, product titles and store name, all as
 * strings, with no constructor declared.
 */
package com.cydarel.mdd.mymodel;

public class SysOrderBean {
    private String orderNo;
    /**
     * The amount is kept as text; summing orders needs parsing, and a null left by an unset field
     * must be handled first.
     */
    private String payAmountYuan;
    private String payTime;
    /**
     * A single string, not a list, so several titles are held already joined in whatever form the
     * setter received.
     */
    private String productTitles;
    private String storeName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayAmountYuan() {
        return payAmountYuan;
    }

    public void setPayAmountYuan(String payAmountYuan) {
        this.payAmountYuan = payAmountYuan;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getProductTitles() {
        return productTitles;
    }

    public void setProductTitles(String productTitles) {
        this.productTitles = productTitles;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
