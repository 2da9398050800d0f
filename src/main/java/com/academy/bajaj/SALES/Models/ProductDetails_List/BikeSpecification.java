/*
 * One specification row: a type label and its value, both kept as text.
 */
package com.academy.bajaj.SALES.Models.ProductDetails_List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeSpecification {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

}
