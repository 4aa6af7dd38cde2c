/*
 * Holds a photo, an address and a timeDate string. All three are supplied by the only constructor
 * and can be replaced by setters.
 */
package com.cydarel.mdd.mymodel;

public class DisplayPhotosModel {
    private String photo;
    private String address;
    private String timeDate;

    /**
     * As the sole constructor, this leaves no no-argument form. Arguments go in photo, address,
     * timeDate order, all as unchecked strings.
     */
    public DisplayPhotosModel(String photo, String address, String timeDate) {
        this.photo = photo;
        this.address = address;
        this.timeDate = timeDate;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }
}
