/*
 * Product details as Gson reads them: the name, the about text, the pitch and the image path.
 */
package com.academy.bajaj.SALES.Models.ProductDetails_List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "quick_pitch" is shown as HTML; "bike_image" is a path relative to the server base.
 */
public class BikeDetails {

    @SerializedName("bike_name")
    @Expose
    private String bikeName;
    /**
     * The key must stay "about_ptoduct" exactly as the JSON spells it, or Gson leaves this field
     * null.
     */
    @SerializedName("about_ptoduct")
    @Expose
    private String aboutPtoduct;
    @SerializedName("quick_pitch")
    @Expose
    private String quickPitch;
    @SerializedName("bike_image")
    @Expose
    private String bikeImage;

    public String getBikeName() {
        return bikeName;
    }

    public String getAboutPtoduct() {
        return aboutPtoduct;
    }

    public String getQuickPitch() {
        return quickPitch;
    }

    public String getBikeImage() {
        return bikeImage;
    }

}
