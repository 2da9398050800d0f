/*
 * Holds one registration record as Gson fills it from JSON. Each key maps through @SerializedName
 * to a private String field, which is read back through its getter. There are no setters and no
 * checks on the values.
 */
package com.academy.bajaj.LMS.Model.ApproveRegistration_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One registration. "status" is "0" (needs action), "1" (rejected) or "2" (approved).
 */
public class ApproveReg_Detail {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept as a string, so leading zeros or a leading plus sign survive as received.
     */
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * A string, so compare it with "0", "1" or "2" as text; a reply without the key leaves it
     * null.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("distributor_name")
    @Expose
    private String distributorName;
    @SerializedName("dealership_name")
    @Expose
    private String dealershipName;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    /**
     * The key must stay exactly "experience_with_bajaj", because Gson matches names case by case.
     */
    @SerializedName("experience_with_bajaj")
    @Expose
    private String experienceWithBajaj;
    /**
     * Both dates stay as the server's raw strings; nothing in this class parses them.
     */
    @SerializedName("registered_date")
    @Expose
    private String registeredDate;
    @SerializedName("status_updated_on")
    @Expose
    private String statusUpdatedOn;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getCountry() {
        return country;
    }

    public String getStatus() {
        return status;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getDealershipName() {
        return dealershipName;
    }

    public String getQualification() {
        return qualification;
    }

    public String getExperienceWithBajaj() {
        return experienceWithBajaj;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public String getStatusUpdatedOn() {
        return statusUpdatedOn;
    }

}
