/*
 * Language list reply: getData returns the "data" list of Datum entries, or null when the key is
 * absent.
 */
package com.academy.bajaj.SALES.Models.LanguageList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

}
