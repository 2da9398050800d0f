package com.academy.bajaj.LMS.Model.SocialMediaModel;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "detail" holds one object whose keys are platform names, each with an array holding one
 * object of link names to URLs.
 */
public class SocialMediaModel {

    @SerializedName("detail")
    @Expose
    private JsonArray detail;

    public JsonArray getDetail() {
        return detail;
    }

}
