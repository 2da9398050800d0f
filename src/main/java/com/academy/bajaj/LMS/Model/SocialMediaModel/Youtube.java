/*
 * Gson-mapped holder for three strings whose JSON keys contain spaces, mapped through
 * @SerializedName; absent keys leave the matching field null.
 */
package com.academy.bajaj.LMS.Model.SocialMediaModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Youtube {

@SerializedName("Bajaj Auto")
@Expose
private String bajajAuto;
@SerializedName("Bajaj Pulsar")
@Expose
private String bajajPulsar;
@SerializedName("Bajaj Dominar")
@Expose
private String bajajDominar;

/**
 * Accessors do no validation; a setter accepts null and the getter returns it unchanged.
 */
public String getBajajAuto() {
return bajajAuto;
}

public void setBajajAuto(String bajajAuto) {
this.bajajAuto = bajajAuto;
}

public String getBajajPulsar() {
return bajajPulsar;
}

public void setBajajPulsar(String bajajPulsar) {
this.bajajPulsar = bajajPulsar;
}

public String getBajajDominar() {
return bajajDominar;
}

public void setBajajDominar(String bajajDominar) {
this.bajajDominar = bajajDominar;
}

}
