/*
 * Simple key and value string pair with plain accessors. Both start null and are stored exactly as
 * given.
 */
package com.cydarel.mdd.mymodel;

public class CurrentInventoryColor {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
