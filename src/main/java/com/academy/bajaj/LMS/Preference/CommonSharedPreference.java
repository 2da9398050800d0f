package com.academy.bajaj.LMS.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.academy.bajaj.LMS.Model.LoginModel.LoginDetailData;
import com.google.gson.Gson;

/**
 * Keeps the login flag and the login record (as JSON) in the "Bajaj" preferences file, so a logout
 * that clears that file clears them too.
 */
public class CommonSharedPreference {

    private static final String PREF_NAME = "Bajaj";
    private final SharedPreferences sharedPreferences;

    public CommonSharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean loggedin() {
        return sharedPreferences.getBoolean("loggedin", false);
    }

    public void setLoggedin(boolean loggedin) {
        sharedPreferences.edit().putBoolean("loggedin", loggedin).commit();
    }

    public void setLoginSharedPref(Context context, LoginDetailData loginDetailData) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("loginDetail", new Gson().toJson(loginDetailData)).commit();
    }

    /**
     * Null when no record was saved.
     */
    public LoginDetailData getLoginSharedPref(Context context) {
        String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("loginDetail", null);
        return new Gson().fromJson(json, LoginDetailData.class);
    }
}
