/*
 * Holds a title and an expiry description as plain text. expiryTimeDesc is a String, not a date,
 * so nothing here parses or compares times.
 */
package com.cydarel.mdd.mymodel;

public class ProductsModel {
    private String expiryTimeDesc;
    private String title;

    public String getExpiryTimeDesc() {
        return expiryTimeDesc;
    }

    public void setExpiryTimeDesc(String expiryTimeDesc) {
        this.expiryTimeDesc = expiryTimeDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
