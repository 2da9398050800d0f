/*
 * One course entry of a course list: its id and name, both strings. RegisteredCourseListDataList
 * extends it to reuse both fields.
 */
package com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderBoardCourseDetail {

    @SerializedName("courseid")
    @Expose
    private String courseid;
    @SerializedName("course_name")
    @Expose
    private String courseName;

    public String getCourseid() {
        return courseid;
    }

    public String getCourseName() {
        return courseName;
    }

}
