/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.cydarel.mdd.mymodel;

public class PriceJoinModel {

}
