/*
 * Leaderboard reply: getDetail returns the "detail" rows as LeaderBoardFinalDetailList objects, or
 * null when that key is missing.
 */
package com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardFinalModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderBoardFinalListModel {

    @SerializedName("detail")
    @Expose
    private List<LeaderBoardFinalDetailList> detail = null;

    public List<LeaderBoardFinalDetailList> getDetail() {
        return detail;
    }

}
