/*
 * Pairs a category id with a name. id is an Integer, so it may be null, and unboxing a null id to
 * int throws NullPointerException.
 */
package com.cydarel.mdd.mymodel;

public class CategoryBean {
    private Integer id;
    private String name;

    public CategoryBean() {
    }

    public CategoryBean(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
