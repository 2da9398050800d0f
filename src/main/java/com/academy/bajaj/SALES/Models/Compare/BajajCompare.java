/*
 * One product that can be chosen for comparison, with an id and a display name; OtherCompare
 * extends it for competitors' products.
 */
package com.academy.bajaj.SALES.Models.Compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BajajCompare {

    @SerializedName("bike_id")
    @Expose
    private String bikeId;
    @SerializedName("bike_name")
    @Expose
    private String bikeName;

    public String getBikeId() {
        return bikeId;
    }

    public String getBikeName() {
        return bikeName;
    }

}
