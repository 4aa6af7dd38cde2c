/*
 * Holds two boxed counts (number, salesUnitNumber) and four strings (salesUnitPrice, price, skuId,
 * priceafterDiscount). The single six-argument constructor fills every field, and setters can
 * change each one afterwards.
 */
package com.cydarel.mdd.mymodel;

public class CouponModel {
    /**
     * Boxed Integer, so it may hold null. Assigning getNumber() or getSalesUnitNumber() to an int
     * then throws NullPointerException.
     */
    private Integer number;
    private Integer salesUnitNumber;
    private String salesUnitPrice;
    private String price;
    private String skuId;
    private String priceafterDiscount;

    /**
     * As the only declared constructor, it removes the implicit no-argument one, so every instance
     * starts with all six values supplied. The last four parameters are all String. Passing price
     * and salesUnitPrice in swapped order therefore still compiles and stores each in the other's
     * field.
     */
    public CouponModel(Integer number, Integer salesUnitNumber, String salesUnitPrice, String price, String skuId, String priceafterDiscount) {
        this.number = number;
        this.salesUnitNumber = salesUnitNumber;
        this.salesUnitPrice = salesUnitPrice;
        this.price = price;
        this.skuId = skuId;
        this.priceafterDiscount = priceafterDiscount;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getSalesUnitNumber() {
        return salesUnitNumber;
    }

    public void setSalesUnitNumber(Integer salesUnitNumber) {
        this.salesUnitNumber = salesUnitNumber;
    }

    public String getSalesUnitPrice() {
        return salesUnitPrice;
    }

    public void setSalesUnitPrice(String salesUnitPrice) {
        this.salesUnitPrice = salesUnitPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getPriceafterDiscount() {
        return priceafterDiscount;
    }

    public void setPriceafterDiscount(String priceafterDiscount) {
        this.priceafterDiscount = priceafterDiscount;
    }
}
