/*
 * Pairs a brand id and a brand name, both as text, with a no-arg constructor and one that sets
 * both.
 */
package com.cydarel.mdd.mymodel;

public class BrandListModle {
    private String brandName;
    private String id;

    public BrandListModle() {
    }

    /**
     * Takes id before brandName, so swapping the two String arguments still compiles.
     */
    public BrandListModle(String id, String brandName) {
        this.id = id;
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
