/*
 * Gson target for a response with a "status" string and a "detail" list of ApproveReg_Detail
 * entries. The list stays null when the key is absent.
 */
package com.academy.bajaj.LMS.Model.ApproveRegistration_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Approve_RegistrationModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("detail")
    @Expose
    private List<ApproveReg_Detail> approveRegDetail = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ApproveReg_Detail> getDetail() {
        return approveRegDetail;
    }

    public void setDetail(List<ApproveReg_Detail> approveRegDetail) {
        this.approveRegDetail = approveRegDetail;
    }

}
