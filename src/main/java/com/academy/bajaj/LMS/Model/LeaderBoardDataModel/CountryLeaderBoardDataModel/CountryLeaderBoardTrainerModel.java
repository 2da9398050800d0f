/*
 * Wraps a country leaderboard reply: getDetail gives the "detail" list of
 * CountryLeaderBoardDetailList entries, or null when the key is absent.
 */
package com.academy.bajaj.LMS.Model.LeaderBoardDataModel.CountryLeaderBoardDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryLeaderBoardTrainerModel {

    @SerializedName("detail")
    @Expose
    private List<CountryLeaderBoardDetailList> detail = null;

    public List<CountryLeaderBoardDetailList> getDetail() {
        return detail;
    }

}
