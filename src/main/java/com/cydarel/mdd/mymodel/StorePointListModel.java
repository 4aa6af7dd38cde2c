/*
 * Holds one brand's points entry for a store: the brand's id, name and logo, the store id, and
 * current and total point counts. It has only getters and setters.
 */
package com.cydarel.mdd.mymodel;

public class StorePointListModel {
    private int brandSideId;
    private String brandSideName;
    /**
     * Set independently of totalPoint; nothing here keeps it at or below the total.
     */
    private int currentPoint;
    private String logo;
    private String storeId;
    private int totalPoint;

    public int getBrandSideId() {
        return brandSideId;
    }

    public void setBrandSideId(int brandSideId) {
        this.brandSideId = brandSideId;
    }

    public String getBrandSideName() {
        return brandSideName;
    }

    public void setBrandSideName(String brandSideName) {
        this.brandSideName = brandSideName;
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }
}
