/*
 * Holds one tip string, set by the sole constructor and changeable afterwards by setTip.
 */
package com.cydarel.mdd.mymodel;

public class TipBean {
    private String tip;

    public TipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
