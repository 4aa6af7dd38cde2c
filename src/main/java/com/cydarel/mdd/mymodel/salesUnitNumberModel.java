/*
 * Holds a quantity in a sales unit, with that unit's price and a channel price, under a String id.
 * It has only getters and setters.
 */
package com.cydarel.mdd.mymodel;

public class salesUnitNumberModel {
    private int number;
    /**
     * Stored as text, like salesChannelPrice; no format or number check is done here.
     */
    private String salesUnitPrice;
    private String salesUnit;
    private String id;
    /**
     * Has its own getter and setter and is set independently of salesUnitPrice.
     */
    private String salesChannelPrice;

    public String getSalesChannelPrice() {
        return salesChannelPrice;
    }

    public void setSalesChannelPrice(String salesChannelPrice) {
        this.salesChannelPrice = salesChannelPrice;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
