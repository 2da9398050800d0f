/*
 * Gson model for a comparison list response: a status string and two comparison lists with
 * different element types, one per side of the comparison, each filled from its own JSON key.
 */
package com.academy.bajaj.SALES.Models.Compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BothProductListModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Both lists keep their null initializer when their key is missing, so each must be
     * null-checked on its own.
     */
    @SerializedName("bajaj_compare_list")
    @Expose
    private List<BajajCompare> bajajCompareList = null;
    @SerializedName("other_compare_list")
    @Expose
    private List<OtherCompare> otherCompareList = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<BajajCompare> getBajajCompareList() {
        return bajajCompareList;
    }

    public void setBajajCompareList(List<BajajCompare> bajajCompareList) {
        this.bajajCompareList = bajajCompareList;
    }

    public List<OtherCompare> getOtherCompareList() {
        return otherCompareList;
    }

    public void setOtherCompareList(List<OtherCompare> otherCompareList) {
        this.otherCompareList = otherCompareList;
    }

}
