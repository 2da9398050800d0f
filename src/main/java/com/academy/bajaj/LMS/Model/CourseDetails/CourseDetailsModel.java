/*
 * Gson target for one course section: the section name and its modules, each a
 * CourseDetailsModelData.
 */
package com.academy.bajaj.LMS.Model.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of a course, with its modules.
 */
public class CourseDetailsModel {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null when the section's JSON has no "modules" key.
     */
    @SerializedName("modules")
    @Expose
    private List<CourseDetailsModelData> modules = null;

    public String getName() {
        return name;
    }

    public List<CourseDetailsModelData> getModules() {
        return modules;
    }

}
