/*
 * Holds a name and a supportModel string. With no explicit constructor, both start null until
 * their setters run.
 */
package com.cydarel.mdd.mymodel;

public class PrinterModel {

    private String name;
    private String supportModel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSupportModel() {
        return supportModel;
    }

    public void setSupportModel(String supportModel) {
        this.supportModel = supportModel;
    }
}
