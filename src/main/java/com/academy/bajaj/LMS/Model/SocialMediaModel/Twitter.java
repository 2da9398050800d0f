/*
 * Gson-mapped holder for one string read from a JSON key containing a space; it stays null when
 * that key is absent.
 */
package com.academy.bajaj.LMS.Model.SocialMediaModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Twitter {

@SerializedName("Bajaj Auto")
@Expose
private String bajajAuto;

public String getBajajAuto() {
return bajajAuto;
}

public void setBajajAuto(String bajajAuto) {
this.bajajAuto = bajajAuto;
}

}
