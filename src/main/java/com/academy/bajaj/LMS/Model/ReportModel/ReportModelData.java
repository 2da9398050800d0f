/*
 * Gson target for a report row whose JSON keys are course or section titles, each bound to a
 * String field with a getter and setter. The keys contain spaces and hyphens, so @SerializedName
 * is what links them to valid Java names. A field can be renamed safely, but the annotation text
 * must match the reply exactly, including case and spacing. Keys absent from a row leave their
 * fields null.
 */
package com.academy.bajaj.LMS.Model.ReportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so a JSON number or boolean under one of these keys is read as its
 * text.
 */
public class ReportModelData {

    /**
     * Each field maps one JSON key, and a key in the reply not listed here is dropped during
     * parsing, so a new report column needs a new annotated field.
     */
    @SerializedName("Pre-Assessment")
    @Expose
    private String preAssessment;
 @SerializedName("About Bajaj")
    @Expose
    private String aboutBajaj;
    @SerializedName("Basic Automotive Technology")
    @Expose
    private String basicAutomotiveTechnology;
    @SerializedName("Product Range")
    @Expose
    private String productRange;
    @SerializedName("Sales Process")
    @Expose
    private String salesProcess;
    @SerializedName("Post-Assessment")
    @Expose
    private String postAssessment;
    @SerializedName("Certificate")
    @Expose
    private String certificate;
    /**
     * "RE 4S BS-6" and "Maxima C" are matched character for character, including the spaces.
     */
    @SerializedName("RE 4S BS-6")
    @Expose
    private String re4sBs6;
    @SerializedName("Maxima C")
    @Expose
    private String maximaC;
    @SerializedName("Advanced Automotive Technology")
    @Expose
    private String advancedAutomotiveTechnology;

    public String getPreAssessment() {
        return preAssessment;
    }

    public void setPreAssessment(String preAssessment) {
        this.preAssessment = preAssessment;
    }

    public String getAboutBajaj() {
        return aboutBajaj;
    }

    public void setAboutBajaj(String aboutBajaj) {
        this.aboutBajaj = aboutBajaj;
    }

    public String getBasicAutomotiveTechnology() {
        return basicAutomotiveTechnology;
    }

    public void setBasicAutomotiveTechnology(String basicAutomotiveTechnology) {
        this.basicAutomotiveTechnology = basicAutomotiveTechnology;
    }

    public String getProductRange() {
        return productRange;
    }

    public void setProductRange(String productRange) {
        this.productRange = productRange;
    }

    public String getSalesProcess() {
        return salesProcess;
    }

    public void setSalesProcess(String salesProcess) {
        this.salesProcess = salesProcess;
    }

    public String getPostAssessment() {
        return postAssessment;
    }

    public void setPostAssessment(String postAssessment) {
        this.postAssessment = postAssessment;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getRe4sBs6() {
        return re4sBs6;
    }

    public void setRe4sBs6(String re4sBs6) {
        this.re4sBs6 = re4sBs6;
    }

    public String getMaximaC() {
        return maximaC;
    }

    public void setMaximaC(String maximaC) {
        this.maximaC = maximaC;
    }

    public String getAdvancedAutomotiveTechnology() {
        return advancedAutomotiveTechnology;
    }

    public void setAdvancedAutomotiveTechnology(String advancedAutomotiveTechnology) {
        this.advancedAutomotiveTechnology = advancedAutomotiveTechnology;
    }

}
