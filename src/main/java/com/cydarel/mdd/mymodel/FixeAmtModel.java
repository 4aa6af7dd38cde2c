/*
 * Holds a description, a marketing text and an int amount with plain accessors; usableAmt starts
 * at 0, so an unset amount reads the same as a real zero.
 */
package com.cydarel.mdd.mymodel;

public class FixeAmtModel {
    private String desc;
    private String marketing;
    private int usableAmt;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMarketing() {
        return marketing;
    }

    public void setMarketing(String marketing) {
        this.marketing = marketing;
    }

    public int getUsableAmt() {
        return usableAmt;
    }

    public void setUsableAmt(int usableAmt) {
        this.usableAmt = usableAmt;
    }
}
