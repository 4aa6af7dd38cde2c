/*
 * Holds one sku's product name, code, spec text, picture, a count and a list of strings. An
 * instance is built empty or through one of two constructors, then read or changed through getters
 * and setters.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class SnListModel {

    private String productName;
    private String skuCode;
    private String skuSpecData;
    private String skuPicture;
    private String snCode;
    /**
     * num is stored separately from snList, and nothing here keeps it equal to snList.size().
     * Passing num 3 with a two-element list gives back 3 and 2.
     */
    private int num;
    /**
     * Held by reference, not copied, so later changes to the caller's list show through getSnList.
     * It may be null, and the no-arg constructor leaves it null.
     */
    private List<String> snList;

    public SnListModel() {
    }

    public SnListModel(String productName, String skuCode, String skuSpecData, String skuPicture, String snCode, int num, List<String> snList) {
        this.productName = productName;
        this.skuCode = skuCode;
        this.skuSpecData = skuSpecData;
        this.skuPicture = skuPicture;
        this.snCode = snCode;
        this.num = num;
        this.snList = snList;
    }

    /**
     * Same as the seven-argument form without snCode, which stays null.
     */
    public SnListModel(String productName, String skuCode, String skuSpecData, String skuPicture, int num, List<String> snList) {
        this.productName = productName;
        this.skuCode = skuCode;
        this.skuSpecData = skuSpecData;
        this.skuPicture = skuPicture;
        this.num = num;
        this.snList = snList;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuSpecData() {
        return skuSpecData;
    }

    public void setSkuSpecData(String skuSpecData) {
        this.skuSpecData = skuSpecData;
    }

    public String getSkuPicture() {
        return skuPicture;
    }

    public void setSkuPicture(String skuPicture) {
        this.skuPicture = skuPicture;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<String> getSnList() {
        return snList;
    }

    public void setSnList(List<String> snList) {
        this.snList = snList;
    }
}
