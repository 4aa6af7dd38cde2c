package com.cydarel.mdd.myinerface;

/**
 * Result of the brand selection fragment: a type code with the brand id and name.
 */
public interface UpSelectBrandFgInterface {
    void UpSelectBrandFgData(int type, String id, String name);
}
