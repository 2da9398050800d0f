package com.academy.bajaj.SALES.BookMark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a bookmark save or removal: "data" is the message shown to the user.
 */
public class SaveBookmarkApiResp {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

}
