/*
 * A distributor listed under a country, carrying only the "name" key.
 */
package com.academy.bajaj.LMS.Model.CountryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryDistributor {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
