/*
 * Builds Retrofit clients that turn ApiService into callable HTTP stubs with Gson JSON conversion.
 * Each public getter builds a fresh Retrofit on every call, and the three builders differ only in
 * the base URL literal passed through ApiConstant.server.
 */
package com.academy.bajaj.LMS.WebServices;

import com.academy.bajaj.LMS.ApiConstant.ApiConstant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
public static int unique_id;
  private static Retrofit retrofit;

   /**
    * Retrofit's builder rejects a base URL whose path does not end in "/", so the value returned
    * by ApiConstant.server must keep a trailing slash for the relative ApiService paths to resolve
    * under it.
    */
   private static Retrofit getRetrofitInstance() {
    return new Retrofit.Builder()
            .baseUrl(ApiConstant.server("https://staging.example/IBApi/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();
}

    private static Retrofit getRetrofitInstance_Moodle() {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.server("https://www.lms.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Uses the same base URL as getRetrofitInstance_Moodle.
     */
    private static Retrofit getRetrofitInstance_Sales() {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.server("https://www.lms.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

public static ApiService getApiService() {
    return getRetrofitInstance().create(ApiService.class);
}

    public static ApiService getApiService_Moodle() {
        return getRetrofitInstance_Moodle().create(ApiService.class);
    }

    public static ApiService getApiService_Sales() {
        return getRetrofitInstance_Sales().create(ApiService.class);
    }
}
