/*
 * Holds one brandName string through a plain getter and setter; a new instance has it null.
 */
package com.cydarel.mdd.mymodel;

public class DatakanBanModel {
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
