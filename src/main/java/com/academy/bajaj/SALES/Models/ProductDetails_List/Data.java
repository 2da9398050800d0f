/*
 * Gson model for the data block of a product details response, grouping the bike's main details
 * with four lists: colour variants, videos, specifications and features. The product details
 * screen reads each part through the getters and builds one section of its layout from each list.
 */
package com.academy.bajaj.SALES.Models.ProductDetails_List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("bike_details")
    @Expose
    private BikeDetails bikeDetails;
    /**
     * Each list stays null when its key is missing from the JSON; the details screen calls isEmpty
     * or size on them inside a try, so a null list ends rendering of the remaining sections.
     */
    @SerializedName("bike_with_color")
    @Expose
    private List<BikeWithColor> bikeWithColor = null;
    @SerializedName("bike_video")
    @Expose
    private List<BikeVideo> bikeVideo = null;
    @SerializedName("bike_specification")
    @Expose
    private List<BikeSpecification> bikeSpecification = null;
    @SerializedName("bike_feature")
    @Expose
    private List<BikeFeature> bikeFeature = null;

    public BikeDetails getBikeDetails() {
        return bikeDetails;
    }

    public void setBikeDetails(BikeDetails bikeDetails) {
        this.bikeDetails = bikeDetails;
    }

    public List<BikeWithColor> getBikeWithColor() {
        return bikeWithColor;
    }

    public void setBikeWithColor(List<BikeWithColor> bikeWithColor) {
        this.bikeWithColor = bikeWithColor;
    }

    public List<BikeVideo> getBikeVideo() {
        return bikeVideo;
    }

    public void setBikeVideo(List<BikeVideo> bikeVideo) {
        this.bikeVideo = bikeVideo;
    }

    public List<BikeSpecification> getBikeSpecification() {
        return bikeSpecification;
    }

    public void setBikeSpecification(List<BikeSpecification> bikeSpecification) {
        this.bikeSpecification = bikeSpecification;
    }

    public List<BikeFeature> getBikeFeature() {
        return bikeFeature;
    }

    public void setBikeFeature(List<BikeFeature> bikeFeature) {
        this.bikeFeature = bikeFeature;
    }

    /**
     * There is no no-argument constructor; this one stores the given references as they are,
     * without copying the lists.
     */
    public Data(BikeDetails bikeDetails, List<BikeWithColor> bikeWithColor, List<BikeVideo> bikeVideo, List<BikeSpecification> bikeSpecification, List<BikeFeature> bikeFeature) {
        this.bikeDetails = bikeDetails;
        this.bikeWithColor = bikeWithColor;
        this.bikeVideo = bikeVideo;
        this.bikeSpecification = bikeSpecification;
        this.bikeFeature = bikeFeature;
    }
}
