package com.academy.bajaj.LMS.Model.RegisteredCourseListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same keys as LeaderBoardCourseDetail: both read content/courselist.php.
 */
public class RegisteredCourseListDataList {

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
