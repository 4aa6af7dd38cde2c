/*
 * Pairs a name with a picture string, as two plain fields with getters and setters.
 */
package com.cydarel.mdd.mymodel;

public class WritSnCodeModel {
    private String name;
    private String picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
