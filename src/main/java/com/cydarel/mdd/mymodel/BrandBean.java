/*
 * Pairs an int brand id with a name. The no-arg constructor leaves id at 0 and name null, and the
 * other constructor sets both.
 */
package com.cydarel.mdd.mymodel;

public class BrandBean {
    private int id;
    private String name;

    public BrandBean() {
    }

    public BrandBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
