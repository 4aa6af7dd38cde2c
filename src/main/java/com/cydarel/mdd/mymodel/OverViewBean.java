/*
 * Groups one store's name with three amounts, all held as text: inventory cost, purchase cost and
 * sales profit. There is no list and no nested type, and each getter simply returns the last value
 * set, or null before any set.
 */
package com.cydarel.mdd.mymodel;

public class OverViewBean {
    /**
     * These amounts are Strings, so they need parsing before any sum or comparison.
     */
    private String inventoryCostAmount;
    private String purchaseCostAmount;
    private String salesProfitAmount;
    private String storeName;

    public String getInventoryCostAmount() {
        return inventoryCostAmount;
    }

    public void setInventoryCostAmount(String inventoryCostAmount) {
        this.inventoryCostAmount = inventoryCostAmount;
    }

    public String getPurchaseCostAmount() {
        return purchaseCostAmount;
    }

    public void setPurchaseCostAmount(String purchaseCostAmount) {
        this.purchaseCostAmount = purchaseCostAmount;
    }

    public String getSalesProfitAmount() {
        return salesProfitAmount;
    }

    public void setSalesProfitAmount(String salesProfitAmount) {
        this.salesProfitAmount = salesProfitAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
