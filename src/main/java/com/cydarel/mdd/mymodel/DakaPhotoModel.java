/*
 * Holds a single photo string, null until set, behind a plain getter and setter.
 */
package com.cydarel.mdd.mymodel;

public class DakaPhotoModel {
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
