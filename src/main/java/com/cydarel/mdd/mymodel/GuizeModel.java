/*
 * Holds two independent strings, compensateDesc and deliverySupplier, each starting as null and
 * read or replaced through its own getter and setter.
 */
package com.cydarel.mdd.mymodel;

public class GuizeModel {
    private String compensateDesc;
    private String deliverySupplier;

    public String getCompensateDesc() {
        return compensateDesc;
    }

    public void setCompensateDesc(String compensateDesc) {
        this.compensateDesc = compensateDesc;
    }

    public String getDeliverySupplier() {
        return deliverySupplier;
    }

    public void setDeliverySupplier(String deliverySupplier) {
        this.deliverySupplier = deliverySupplier;
    }
}
