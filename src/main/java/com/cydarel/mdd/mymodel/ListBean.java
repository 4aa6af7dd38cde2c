/*
 * Pairs a String id with a String name, both set by the only constructor; there is no no-argument
 * constructor, and setters can replace either value later.
 */
package com.cydarel.mdd.mymodel;

public class ListBean {
    private String id;
    private String name;

    public ListBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
