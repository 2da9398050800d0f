/*
 * Gson model holding one video path from the bike_video key, a relative path that the product
 * details screen appends to its base URL.
 */
package com.academy.bajaj.SALES.Models.ProductDetails_List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeVideo {

    @SerializedName("bike_video")
    @Expose
    private String bikeVideo;

    public String getBikeVideo() {
        return bikeVideo;
    }

    public void setBikeVideo(String bikeVideo) {
        this.bikeVideo = bikeVideo;
    }

    public BikeVideo(String bikeVideo) {
        this.bikeVideo = bikeVideo;
    }
}
