/*
 * Pairs an Integer key with a String value; the key is null until set, so unboxing it without a
 * check can throw.
 */
package com.cydarel.mdd.mymodel;

public class LossTagsModel {
    private Integer key;
    private String value;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
