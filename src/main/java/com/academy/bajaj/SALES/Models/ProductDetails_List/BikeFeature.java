/*
 * One product feature: a title, a heading and an image string, each returned by its getter without
 * change.
 */
package com.academy.bajaj.SALES.Models.ProductDetails_List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeFeature {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

}
