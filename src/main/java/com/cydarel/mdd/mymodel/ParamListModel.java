/*
 * Pairs an int quantity with a SKU identifier. The only constructor takes both values, so there is
 * no no-argument constructor and every instance starts with both fields given.
 */
package com.cydarel.mdd.mymodel;

public class ParamListModel {
    private int number;
    private String skuId;

    public ParamListModel(int number, String skuId) {
        this.number = number;
        this.skuId = skuId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
