/*
 * Holds a brand name with a boolean mselect that starts false and changes only through setMselect.
 */
package com.cydarel.mdd.mymodel;

public class SelectBrandModel {
    private String brandName;
    private boolean mselect;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isMselect() {
        return mselect;
    }

    public void setMselect(boolean mselect) {
        this.mselect = mselect;
    }
}
