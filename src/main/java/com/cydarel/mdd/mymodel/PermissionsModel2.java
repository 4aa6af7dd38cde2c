package com.cydarel.mdd.mymodel;

/**
 * The same permission tree as PermissionsModel, parsed a second time as an untouched copy.
 */
public class PermissionsModel2 extends PermissionsModel {
}
