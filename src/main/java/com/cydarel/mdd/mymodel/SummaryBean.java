/*
 * Holds a brand name with two counts, number and salesUnitNumber, both kept as strings, so adding
 * or comparing them requires the caller to parse them first.
 */
package com.cydarel.mdd.mymodel;

public class SummaryBean {
    private String brandName;
    private String number;
    private String salesUnitNumber;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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
