/*
 * Holds one shortcut tile's title, picture and jump URL plus an int click flag, as plain fields
 * with getters and setters, on top of the VajraAreaModels it extends.
 */
package com.cydarel.mdd.mymodel;

/**
 * One tile of the home screen's shortcut area (VajraAreaModels).
 */
public class VajraAreaModel extends VajraAreaModels {
    private int canClick;
    private String jumpUrl;
    private String picture;
    private String title;

    public VajraAreaModel() {
    }

    /**
     * Sets only the three display fields; canClick keeps its default of 0 until setCanClick is
     * called.
     */
    public VajraAreaModel(String title, String picture, String jumpUrl) {
        this.title = title;
        this.picture = picture;
        this.jumpUrl = jumpUrl;
    }

    public int getCanClick() {
        return canClick;
    }

    public void setCanClick(int canClick) {
        this.canClick = canClick;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
