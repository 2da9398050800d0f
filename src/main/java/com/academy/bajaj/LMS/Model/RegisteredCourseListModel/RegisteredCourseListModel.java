/*
 * Course list reply: each "detail" entry is a RegisteredCourseListDataList, which has the same
 * fields as LeaderBoardCourseDetail.
 */
package com.academy.bajaj.LMS.Model.RegisteredCourseListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisteredCourseListModel {

    @SerializedName("detail")
    @Expose
    private List<RegisteredCourseListDataList> detail = null;

    public List<RegisteredCourseListDataList> getDetail() {
        return detail;
    }

}
