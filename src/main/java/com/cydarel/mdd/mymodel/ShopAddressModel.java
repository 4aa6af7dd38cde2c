/*
 * Declares an outer class and an empty static nested ListBean, both without fields.
 */
package com.cydarel.mdd.mymodel;

public class ShopAddressModel {

    public static class ListBean {
    }
}
