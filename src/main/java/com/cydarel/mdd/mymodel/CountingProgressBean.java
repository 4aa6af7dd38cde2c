/*
 * Holds three strings (name, number and salesUnitNumber) behind plain accessors. Both counts stay
 * as text, so callers must parse them and handle null, which is the starting value of every field.
 */
package com.cydarel.mdd.mymodel;

public class CountingProgressBean {
    private String name;
    private String number;
    private String salesUnitNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSalesUnitNumber() {
        return salesUnitNumber;
    }

    public void setSalesUnitNumber(String salesUnitNumber) {
        this.salesUnitNumber = salesUnitNumber;
    }
}
