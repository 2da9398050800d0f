/*
 * Gson model for a bookmark list response: a status string plus the BikeBookmarkListing entries
 * under bike_bookmark_listing.
 */
package com.academy.bajaj.SALES.Models.BookMark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookMarkModel {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null, not empty, when the response has no bike_bookmark_listing key, so check for null
     * before iterating.
     */
    @SerializedName("bike_bookmark_listing")
    @Expose
    private List<BikeBookmarkListing> bikeBookmarkListing = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<BikeBookmarkListing> getBikeBookmarkListing() {
        return bikeBookmarkListing;
    }

    public void setBikeBookmarkListing(List<BikeBookmarkListing> bikeBookmarkListing) {
        this.bikeBookmarkListing = bikeBookmarkListing;
    }
}
