/*
 * Holds the top-level JSON reply that Gson binds into two lists: ScormList entries under "scorms"
 * and WarningList entries under "warnings".
 */
package com.academy.bajaj.LMS.Model.CourseListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListModel {

    @SerializedName("scorms")
    @Expose
    private List<ScormList> scorms = null;
    @SerializedName("warnings")
    @Expose
    private List<WarningList> warnings = null;

    public List<ScormList> getScorms() {
        return scorms;
    }

    public void setScorms(List<ScormList> scorms) {
        this.scorms = scorms;
    }

    public List<WarningList> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<WarningList> warnings) {
        this.warnings = warnings;
    }


}
