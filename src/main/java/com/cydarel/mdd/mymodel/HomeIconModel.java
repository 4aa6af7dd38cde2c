/*
 * Holds the image, title, size and subtitle strings for one icon entry, with plain getters and
 * setters.
 */
package com.cydarel.mdd.mymodel;

public class HomeIconModel {
    /**
     * pictureImg and pageSubtitle are public, so code can read or change them directly without the
     * accessors; pictureTittle and size can be reached only through theirs.
     */
    public String pictureImg;
    private String pictureTittle;
    private String size;
    public String pageSubtitle;

    public String getPictureImg() {
        return pictureImg;
    }

    public void setPictureImg(String pictureImg) {
        this.pictureImg = pictureImg;
    }

    public String getPictureTittle() {
        return pictureTittle;
    }

    public void setPictureTittle(String pictureTittle) {
        this.pictureTittle = pictureTittle;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPageSubtitle() {
        return pageSubtitle;
    }

    public void setPageSubtitle(String pageSubtitle) {
        this.pageSubtitle = pageSubtitle;
    }
}
