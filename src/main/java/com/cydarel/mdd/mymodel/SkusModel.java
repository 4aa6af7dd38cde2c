/*
 * Holds a single String value with a getter and setter and no logic.
 */
package com.cydarel.mdd.mymodel;

public class SkusModel {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
