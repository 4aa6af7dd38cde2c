/*
 * An empty public class in the write-off package with no fields, constructors or methods.
 */
package com.cydarel.mdd.act.writeoff;

public class WorecordMopdel {
}
