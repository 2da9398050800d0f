package com.academy.bajaj.LMS.Model.ReportModel;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each element of "detail" has the shape of ReportModelDetail.
 */
public class ReportModel {

    @SerializedName("detail")
    @Expose
    private JsonArray detail;

    public JsonArray getDetail() {
        return detail;
    }

}
