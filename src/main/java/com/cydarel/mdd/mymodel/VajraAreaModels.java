/*
 * An empty public class that declares no fields or methods.
 */
package com.cydarel.mdd.mymodel;

public class VajraAreaModels {
}
