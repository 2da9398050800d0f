/*
 * Comparison reply: a status and the "specification_details" list of SpecificationDetail rows,
 * null when that key is missing.
 */
package com.academy.bajaj.SALES.Models.ComparisionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComparisionModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("specification_details")
    @Expose
    private List<SpecificationDetail> specificationDetails = null;

    public String getStatus() {
        return status;
    }

    public List<SpecificationDetail> getSpecificationDetails() {
        return specificationDetails;
    }

}
