/*
 * Wraps the badge reply; getDetail returns the "detail" list, or null when the reply lacks that
 * key.
 */
package com.academy.bajaj.LMS.Model.BadgesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BadgesModel {

    @SerializedName("detail")
    @Expose
    private List<BadgesDetailDataList> detail = null;

    public List<BadgesDetailDataList> getDetail() {
        return detail;
    }

}
