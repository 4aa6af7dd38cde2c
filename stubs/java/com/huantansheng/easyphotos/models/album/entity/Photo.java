// Device stand-in for EasyPhotos: the album picks the newest images in the device's pictures folder (none there, none picked); the camera is not available.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked photo as the album returns it; type is its MIME type (the paths go under RESULT_PATHS). */
public class Photo implements Parcelable {
    public String type;

    public Photo(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in.readString());
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
