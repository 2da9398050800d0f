/*
 * Product listing reply: a status plus "bike_listing", a list of BikeListing entries that is null
 * when that key is absent.
 */
package com.academy.bajaj.SALES.Models.mainProductList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductList_Model {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("bike_listing")
    @Expose
    private List<BikeListing> bikeListing = null;

    public String getStatus() {
        return status;
    }

    public List<BikeListing> getBikeListing() {
        return bikeListing;
    }

}
