/*
 * Gson model for one row of a side-by-side specification comparison: the specification type plus
 * one string value for each of the two compared products.
 */
package com.academy.bajaj.SALES.Models.ComparisionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecificationDetail {
    @SerializedName("specification_type")
    @Expose
    private String specificationType;
    /**
     * Both side values stay raw strings exactly as sent, so numbers and units are not parsed.
     */
    @SerializedName("bajaj")
    @Expose
    private String bajaj;
    @SerializedName("other")
    @Expose
    private String other;

    public String getSpecificationType() {
        return specificationType;
    }

    public void setSpecificationType(String specificationType) {
        this.specificationType = specificationType;
    }

    public String getBajaj() {
        return bajaj;
    }

    public void setBajaj(String bajaj) {
        this.bajaj = bajaj;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

}
