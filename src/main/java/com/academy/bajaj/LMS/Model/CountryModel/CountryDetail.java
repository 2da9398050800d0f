/*
 * One country from a country list, read by Gson: its name, its code, a "value" flag and the
 * distributors under it.
 */
package com.academy.bajaj.LMS.Model.CountryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A "value" of "1" means the country sells motorcycles only.
 */
public class CountryDetail {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * Stays null, not empty, when the JSON has no "distributor" key, so check it before iterating.
     */
    @SerializedName("distributor")
    @Expose
    private List<CountryDistributor> distributor = null;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<CountryDistributor> getDistributor() {
        return distributor;
    }

}
