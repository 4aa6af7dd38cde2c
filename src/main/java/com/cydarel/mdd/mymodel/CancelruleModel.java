/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.cydarel.mdd.mymodel;

public class CancelruleModel {
}
