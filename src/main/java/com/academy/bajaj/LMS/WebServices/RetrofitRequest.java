package com.academy.bajaj.LMS.WebServices;

import com.academy.bajaj.LMS.ApiConstant.ApiConstant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the learning site, the host of ApiClient's Moodle instance.
 */
public class RetrofitRequest {

    public static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.server("https://www.lms.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
