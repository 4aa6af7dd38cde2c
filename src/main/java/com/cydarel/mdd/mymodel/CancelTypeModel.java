/*
 * Pairs an int type code with its description text. type reads 0 until set.
 */
package com.cydarel.mdd.mymodel;

public class CancelTypeModel {
    private String desc;
    private int type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
