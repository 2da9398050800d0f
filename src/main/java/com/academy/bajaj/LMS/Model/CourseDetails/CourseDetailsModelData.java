/*
 * One module of a course section, read by Gson: its id, name, module type, icon, visibility and
 * description.
 */
package com.academy.bajaj.LMS.Model.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseDetailsModelData {

    /**
     * Boxed Integer, so a missing id gives null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("modname")
    @Expose
    private String modname;
    @SerializedName("modicon")
    @Expose
    private String modicon;
    /**
     * Boxed Boolean: a missing key gives null, and unboxing it with a plain if would throw
     * NullPointerException.
     */
    @SerializedName("uservisible")
    @Expose
    private Boolean uservisible;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getModname() {
        return modname;
    }

    public String getModicon() {
        return modicon;
    }

    public Boolean getUservisible() {
        return uservisible;
    }

    public String getDescription() {
        return description;
    }

}
