/*
 * Gson target for one country row of a leaderboard, binding "CountryName", "gold", "silver" and
 * "broze" into strings with plain accessors.
 */
package com.academy.bajaj.LMS.Model.LeaderBoardDataModel.CountryLeaderBoardDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryLeaderBoardDetailList {

    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * The three counts are Strings, so a JSON number is kept as its text and any sum or sort needs
     * parsing first; absent keys give null.
     */
    @SerializedName("gold")
    @Expose
    private String gold;
    @SerializedName("silver")
    @Expose
    private String silver;
    @SerializedName("broze")
    @Expose
    private String broze;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getSilver() {
        return silver;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public String getBroze() {
        return broze;
    }

    public void setBroze(String broze) {
        this.broze = broze;
    }

}
