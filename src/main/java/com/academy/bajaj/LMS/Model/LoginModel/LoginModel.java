/*
 * Login reply: status and message strings, plus the "detail" list of LoginDetailData records.
 */
package com.academy.bajaj.LMS.Model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel {

    /**
     * A raw string, so compare it as text. It stays null if the reply omits it.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no "detail" key, for example in a reply without users.
     */
    @SerializedName("detail")
    @Expose
    private List<LoginDetailData> detail = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LoginDetailData> getDetail() {
        return detail;
    }

}
