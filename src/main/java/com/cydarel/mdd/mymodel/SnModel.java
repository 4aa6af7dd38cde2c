/*
 * Holds a compact item entry: SKU id, name, picture, an amount as text and an int count.
 */
package com.cydarel.mdd.mymodel;

public class SnModel {
    private String amt;
    /**
     * The primitive count reads 0 until set, and amt is text with no numeric check.
     */
    private int count;
    private String name;
    private String picture;
    private String skuId;

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
