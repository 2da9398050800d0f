/*
 * One course as Gson reads it: its id, full name and progress.
 */
package com.academy.bajaj.LMS.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    /**
     * Boxed Double, so a reply without "progress" leaves null rather than 0.0.
     */
    @SerializedName("progress")
    @Expose
    private Double progress;

    public Integer getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public Double getProgress() {
        return progress;
    }

}
