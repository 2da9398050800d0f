/*
 * One badge entry as Gson reads it: an image string, the course name and the medal, each returned
 * by its getter.
 */
package com.academy.bajaj.LMS.Model.BadgesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BadgesDetailDataList {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("coursename")
    @Expose
    private String coursename;
    @SerializedName("medal")
    @Expose
    private String medal;

    public String getImage() {
        return image;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getMedal() {
        return medal;
    }

}
