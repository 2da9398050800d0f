/*
 * One leaderboard row holding a name and a grade. The grade stays a String, so comparing grades
 * compares text, not numbers.
 */
package com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardFinalModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderBoardFinalDetailList {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("grade")
    @Expose
    private String grade;

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

}
