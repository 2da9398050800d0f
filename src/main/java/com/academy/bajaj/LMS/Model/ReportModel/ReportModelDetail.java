/*
 * Gson target for a report summary: three user totals as strings, plus a "data" array kept as a
 * raw JsonArray tree.
 */
package com.academy.bajaj.LMS.Model.ReportModel;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportModelDetail {


    /**
     * The user counts are strings, so numeric JSON values arrive as text and need parsing before
     * any arithmetic.
     */
    @SerializedName("Total User")
    @Expose
    private String totalUser;
    @SerializedName("Certified User")
    @Expose
    private String certifiedUser;

    @SerializedName("Registered User")
    @Expose
    private String registeredUser;



    /**
     * The array is not bound to a model class here, so callers walk its JsonElement items
     * themselves; it stays null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private JsonArray data = null;

    public String getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }

    public String getCertifiedUser() {
        return certifiedUser;
    }

    public void setCertifiedUser(String certifiedUser) {
        this.certifiedUser = certifiedUser;
    }


    public JsonArray getData() {
        return data;
    }

    public void setData(JsonArray data) {
        this.data = data;
    }

    public String getRegisteredUser() {
        return registeredUser;
    }

    public void setRegisteredUser(String registeredUser) {
        this.registeredUser = registeredUser;
    }

}
