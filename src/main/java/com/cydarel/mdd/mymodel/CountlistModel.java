/*
 * Pairs a count with a megType, both kept as strings and exposed through unchecked getters and
 * setters. A new instance has both null.
 */
package com.cydarel.mdd.mymodel;

public class CountlistModel {
    private String count;
    private String megType;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMegType() {
        return megType;
    }

    public void setMegType(String megType) {
        this.megType = megType;
    }
}
