/*
 * Holds one category's name with a float amount and two int counters, count and number. All
 * numeric fields are primitives, so unset values read 0 and 0.0f rather than null.
 */
package com.cydarel.mdd.mymodel;

public class ProductCategoryModel {
    /**
     * A float keeps about seven significant digits, so large amounts stored in amt can round.
     */
    private float amt;
    private String categoryName;
    private int count;
    private int number;

    public float getAmt() {
        return amt;
    }

    public void setAmt(float amt) {
        this.amt = amt;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
