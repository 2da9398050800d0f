/*
 * Gson target for one user record. CommonSharedPreference writes it to JSON with Gson and reads it
 * back, so renaming a field's @SerializedName key stops records that are already saved from
 * restoring that field.
 */
package com.academy.bajaj.LMS.Model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user of the core login's "detail" list; the learning site's token login answers with
 * the same class, filling only "token".
 */
public class LoginDetailData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("role_id")
    @Expose
    private String roleId;
    @SerializedName("role_name")
    @Expose
    private String roleName;
    /**
     * The key is exactly "CvMc", and Gson matches it case-sensitively.
     */
    @SerializedName("CvMc")
    @Expose
    private String cvMc;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Token logins fill only this field; every other getter then returns null.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getCvMc() {
        return cvMc;
    }

    public String getCountry() {
        return country;
    }

    public String getToken() {
        return token;
    }

}
