/*
 * Pairs an int id, which defaults to 0, with a String value, through getters and setters that do
 * no checking.
 */
package com.cydarel.mdd.mymodel;

public class GoodTypeModel {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
