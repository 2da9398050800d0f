/*
 * Gson target for one banner entry, mapping the "userid", "CvMc" and "image" keys to string fields
 * with plain accessors.
 */
package com.academy.bajaj.LMS.Model.BannerModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerDetailData {


    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * The JSON key is matched exactly, including its mixed case.
     */
    @SerializedName("CvMc")
    @Expose
    private String cvMc;
    @SerializedName("image")
    @Expose
    private String image;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCvMc() {
        return cvMc;
    }

    public void setCvMc(String cvMc) {
        this.cvMc = cvMc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
