/*
 * Declares an empty public class with no fields or methods.
 */
package com.cydarel.mdd;

public class defult {
}
