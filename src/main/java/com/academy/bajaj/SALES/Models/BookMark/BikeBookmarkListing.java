/*
 * Gson model for one bookmarked bike entry. Each field is bound to a JSON key by @SerializedName
 * and marked @Expose, and the getters and setters only read and write those fields. Entries arrive
 * as the list inside BookMarkModel.
 */
package com.academy.bajaj.SALES.Models.BookMark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeBookmarkListing {

    @SerializedName("bike_id")
    @Expose
    private String bikeId;
    @SerializedName("bike_catname")
    @Expose
    private String bikeCatname;
    @SerializedName("bike_name")
    @Expose
    private String bikeName;
    @SerializedName("bike_image")
    @Expose
    private String bikeImage;
    /**
     * Kept as the raw string from the response, not a boolean, and null when the key is absent, so
     * callers must compare it as text.
     */
    @SerializedName("is_bookmark")
    @Expose
    private String isBookmark;

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public String getBikeCatname() {
        return bikeCatname;
    }

    public void setBikeCatname(String bikeCatname) {
        this.bikeCatname = bikeCatname;
    }

    public String getBikeName() {
        return bikeName;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public String getBikeImage() {
        return bikeImage;
    }

    public void setBikeImage(String bikeImage) {
        this.bikeImage = bikeImage;
    }

    public String getIsBookmark() {
        return isBookmark;
    }

    public void setIsBookmark(String isBookmark) {
        this.isBookmark = isBookmark;
    }

}
