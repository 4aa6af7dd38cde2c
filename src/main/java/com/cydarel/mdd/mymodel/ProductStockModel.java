/*
 * Holds one product row with goods and product names, int count and number fields, a boxed Float
 * amount and a text realAmt.
 */
package com.cydarel.mdd.mymodel;

public class ProductStockModel {
    /**
     * amt is a boxed Float, so it is null when never set, and unboxing it into a float then throws
     * NullPointerException. count and number are ints and read 0 instead.
     */
    private Float amt;
    private int count;
    private String goodsName;
    private int number;
    private String productName;
    private String realAmt;

    public Float getAmt() {
        return amt;
    }

    public void setAmt(Float amt) {
        this.amt = amt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRealAmt() {
        return realAmt;
    }

    public void setRealAmt(String realAmt) {
        this.realAmt = realAmt;
    }
}
