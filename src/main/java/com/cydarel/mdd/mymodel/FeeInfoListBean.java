/*
 * Pairs a description string with a fee string; both start as null, and the fee is kept as text,
 * not a number.
 */
package com.cydarel.mdd.mymodel;

public class FeeInfoListBean {
    private String des;
    private String fee;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
