/*
 * Holds an id, a quantity, a sales unit and that unit's price, read and written only through
 * getters and setters.
 */
package com.cydarel.mdd.mymodel;

public class kemodel {
    private int number;
    /**
     * Kept as a String; no parsing or number check is done here.
     */
    private String salesUnitPrice;
    private String salesUnit;
    /**
     * An int here, while salesUnitNumberModel stores its id as a String.
     */
    private int id;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSalesUnitPrice() {
        return salesUnitPrice;
    }

    public void setSalesUnitPrice(String salesUnitPrice) {
        this.salesUnitPrice = salesUnitPrice;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
