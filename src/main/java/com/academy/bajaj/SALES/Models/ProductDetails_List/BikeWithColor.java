/*
 * Gson model for one colour variant of a bike: front and back colour strings, a colour label and
 * the relative path of the image showing that variant.
 */
package com.academy.bajaj.SALES.Models.ProductDetails_List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeWithColor {

    /**
     * The product details screen passes this value to Color.parseColor, so it must be a colour
     * string that method accepts, such as #RRGGBB; otherwise rendering of the whole details screen
     * stops in its catch.
     */
    @SerializedName("bike_front_color")
    @Expose
    private String bikeFrontColor;
    @SerializedName("bike_back_color")
    @Expose
    private String bikeBackColor;
    @SerializedName("bike_color")
    @Expose
    private String bikeColor;
    @SerializedName("bike_image_with_color")
    @Expose
    private String bikeImageWithColor;

    public String getBikeFrontColor() {
        return bikeFrontColor;
    }

    public void setBikeFrontColor(String bikeFrontColor) {
        this.bikeFrontColor = bikeFrontColor;
    }

    public String getBikeBackColor() {
        return bikeBackColor;
    }

    public void setBikeBackColor(String bikeBackColor) {
        this.bikeBackColor = bikeBackColor;
    }

    public String getBikeColor() {
        return bikeColor;
    }

    public void setBikeColor(String bikeColor) {
        this.bikeColor = bikeColor;
    }

    public String getBikeImageWithColor() {
        return bikeImageWithColor;
    }

    public void setBikeImageWithColor(String bikeImageWithColor) {
        this.bikeImageWithColor = bikeImageWithColor;
    }

}
