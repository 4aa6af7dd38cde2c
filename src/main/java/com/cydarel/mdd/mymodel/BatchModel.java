/*
 * Pairs a SKU id with a number, both as text, set together in the only constructor.
 */
package com.cydarel.mdd.mymodel;

public class BatchModel {
    /**
     * number is a String, so it needs parsing before any arithmetic, and the class never checks
     * that it is numeric.
     */
    private String number;
    private String skuId;

    public BatchModel(String number, String skuId) {
        this.number = number;
        this.skuId = skuId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
