/*
 * Course list reply: getDetail returns the "detail" entries as LeaderBoardCourseDetail objects, or
 * null when the key is absent.
 */
package com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderBoardCourseListModel {

    @SerializedName("detail")
    @Expose
    private List<LeaderBoardCourseDetail> detail = null;

    public List<LeaderBoardCourseDetail> getDetail() {
        return detail;
    }

}
