/*
 * Pairs an int id with a display name, set together through the only constructor and changeable
 * later through setters.
 */
package com.cydarel.mdd.mymodel;

public class ScreenModel {
    private int screenid;
    private String screenname;

    /**
     * There is no no-argument constructor, so every instance needs both values when created; a
     * null name is accepted.
     */
    public ScreenModel(int screenid, String screenname) {
        this.screenid = screenid;
        this.screenname = screenname;
    }

    public int getScreenid() {
        return screenid;
    }

    public void setScreenid(int screenid) {
        this.screenid = screenid;
    }

    public String getScreenname() {
        return screenname;
    }

    public void setScreenname(String screenname) {
        this.screenname = screenname;
    }
}
