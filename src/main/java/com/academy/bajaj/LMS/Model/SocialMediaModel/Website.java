/*
 * Holds the links of one social media entry. The keys contain a capital letter and a space
 * ("Booking Site"), so only @SerializedName can match them.
 */
package com.academy.bajaj.LMS.Model.SocialMediaModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Website {

    @SerializedName("Website")
    @Expose
    private String website;
    @SerializedName("Booking Site")
    @Expose
    private String bookingSite;

    public String getWebsite() {
        return website;
    }

    public String getBookingSite() {
        return bookingSite;
    }

}
