/*
 * Holds the permission name string JPUSH_MESSAGE as a public constant.
 */
package com.cydarel.mdd;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cydarel.mdd.permission.JPUSH_MESSAGE";
    }
}
