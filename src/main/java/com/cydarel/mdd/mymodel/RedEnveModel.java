/*
 * Declares an empty class with no fields or methods.
 */
package com.cydarel.mdd.mymodel;

public class RedEnveModel {
}
