/*
 * Wraps one String named list, set through its only constructor or its setter.
 */
package com.cydarel.mdd.mymodel;

public class PartsModel {
    private String list;

    public PartsModel(String list) {
        this.list = list;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
