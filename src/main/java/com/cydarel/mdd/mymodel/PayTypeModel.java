/*
 * Holds a name and a usable amount, both strings set by the constructor and replaceable through
 * setters. The amount is never parsed here.
 */
package com.cydarel.mdd.mymodel;

public class PayTypeModel {

    private String name;
    private String usableAmt;

    public PayTypeModel(String name, String usableAmt) {
        this.name = name;
        this.usableAmt = usableAmt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsableAmt() {
        return usableAmt;
    }

    public void setUsableAmt(String usableAmt) {
        this.usableAmt = usableAmt;
    }
}
