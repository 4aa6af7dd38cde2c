package com.cydarel.mdd.act.member;

/**
 * Holds one member's name, set at construction and changeable through setName.
 */
public class MemberModel {
    private String name;

    public MemberModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
