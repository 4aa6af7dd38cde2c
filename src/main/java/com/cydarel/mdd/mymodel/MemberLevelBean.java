/*
 * Pairs an int id with a level name. An instance is built either empty (id 0, name null) and
 * filled by setters, or through the two-argument constructor.
 */
package com.cydarel.mdd.mymodel;

public class MemberLevelBean {
    private int id;
    private String levelName;

    public MemberLevelBean() {
    }

    public MemberLevelBean(int id, String levelName) {
        this.id = id;
        this.levelName = levelName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
