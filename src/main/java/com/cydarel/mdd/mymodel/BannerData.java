/*
 * Wraps a single picture string for a banner. It is set at construction and can be replaced
 * through its setter.
 */
package com.cydarel.mdd.mymodel;

public class BannerData {
    private String picture;

    public BannerData(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
