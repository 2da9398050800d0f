/*
 * One language option: its display name and alias, read from the JSON keys "lang_name" and
 * "lang_alias".
 */
package com.academy.bajaj.SALES.Models.LanguageList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("lang_name")
    @Expose
    private String langName;
    @SerializedName("lang_alias")
    @Expose
    private String langAlias;

    public String getLangName() {
        return langName;
    }

    public String getLangAlias() {
        return langAlias;
    }

}
