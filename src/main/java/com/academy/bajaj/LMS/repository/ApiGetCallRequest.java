/*
 * Wraps an asynchronous Retrofit GET for course details in LiveData. Each call to
 * getCourseDetailsData makes a new MutableLiveData, enqueues the request and returns the LiveData
 * at once, before any data has arrived. Observers get the list later, when the callback sets it.
 */
package com.academy.bajaj.LMS.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.academy.bajaj.LMS.Model.CourseDetails.CourseDetailsModel;
import com.academy.bajaj.LMS.WebServices.ApiService;
import com.academy.bajaj.LMS.WebServices.RetrofitRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiGetCallRequest {
    private static final String TAG = ApiGetCallRequest.class.getSimpleName();
    private ApiService apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiService.class);


    public LiveData<List<CourseDetailsModel>> getCourseDetailsData(String userId,String courseId){
        final MutableLiveData<List<CourseDetailsModel>> courseDetailsData = new MutableLiveData<>();
        // The request is queued, not run here, so the return below happens before either callback
        // fires.
        apiRequest.getCourseDetailsData(courseId,userId).enqueue(new Callback<List<CourseDetailsModel>>() {
            @Override
            public void onResponse(Call<List<CourseDetailsModel>> call, Response<List<CourseDetailsModel>> response) {

                Log.d(TAG, "onResponse response:: " + response);
                // For a response with no body, such as a non-2xx reply, the value is never set and
                // observers get nothing. A network failure sets null instead.
                if (response.body() != null) {
                    courseDetailsData.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<List<CourseDetailsModel>> call, Throwable t) {
                courseDetailsData.setValue(null);
            }
        });
        return courseDetailsData;
    }

}
