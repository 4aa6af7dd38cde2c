/*
 * Pairs an id with a category name, both strings; the two-argument constructor takes id first,
 * then name, while the no-argument one leaves both null.
 */
package com.cydarel.mdd.mymodel;

public class SpleixingModel {
    private String categoryName;
    private String id;

    public SpleixingModel() {
    }

    public SpleixingModel(String id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
