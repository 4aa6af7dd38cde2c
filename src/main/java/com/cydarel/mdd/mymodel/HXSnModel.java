/*
 * Wraps one string, snStr, set by the only constructor and replaceable through its setter.
 */
package com.cydarel.mdd.mymodel;

public class HXSnModel {
    private String snStr;

    public HXSnModel(String snStr) {
        this.snStr = snStr;
    }

    public String getSnStr() {
        return snStr;
    }

    public void setSnStr(String snStr) {
        this.snStr = snStr;
    }
}
