/*
 * Gson target for a response whose "detail" key holds a list of CountryDetail entries, or null if
 * the key is absent.
 */
package com.academy.bajaj.LMS.Model.CountryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// Country Model

public class CountryModel {

    @SerializedName("detail")
    @Expose
    private List<CountryDetail> detail = null;

    public List<CountryDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<CountryDetail> detail) {
        this.detail = detail;
    }

}
