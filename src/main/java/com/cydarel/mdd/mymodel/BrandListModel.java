/*
 * Holds a brand's id and name as text, plus an isBound int flag.
 */
package com.cydarel.mdd.mymodel;

public class BrandListModel {
    private String brandId;
    private String brandName;
    /**
     * isBound is an int flag with no named values in this class. It reads 0 until a setter or
     * other code assigns it.
     */
    private int isBound;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getIsBound() {
        return isBound;
    }

    public void setIsBound(int isBound) {
        this.isBound = isBound;
    }
}
