/*
 * Holds the course-details LiveData for one course, requested once in the constructor from
 * ApiGetCallRequest with the token and course id. The nested Factory is needed because the
 * constructor takes those two strings, which the default provider cannot pass.
 */
package com.academy.bajaj.LMS.Activity.CourseDetailsActivity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.academy.bajaj.LMS.Model.CourseDetails.CourseDetailsModel;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.repository.ApiGetCallRequest;

import java.util.List;

public class CourseDetailsActivityViewModel extends AndroidViewModel {
    /**
     * Field initializers run after super(application), so getApplication() already returns the
     * application here.
     */
    CommonSharedPreference commonSharedPreference=new CommonSharedPreference(getApplication());
    String token="";
    String courseid="";
    String wstoken="";
    private ApiGetCallRequest apiGetCallRequest = new ApiGetCallRequest();
    private LiveData<List<CourseDetailsModel>> courseDetailsModelLiveData;

    public CourseDetailsActivityViewModel(@NonNull Application application, String courseId, String wsToken) {
        super(application);
        courseid=courseId;
        wstoken=wsToken;
        // The token comes first, then the course id; the request starts once per view model
        // instance, not once per observer.
        courseDetailsModelLiveData = apiGetCallRequest.getCourseDetailsData(wstoken,courseId);
    }
    public LiveData<List<CourseDetailsModel>> getCategoryModelLiveData(){
        return courseDetailsModelLiveData;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        private final Application mApplication;
        private final String courseId;
        private final String wstoken;

        public Factory(@NonNull Application application, String courseId, String wstoken) {
            mApplication = application;
            this.courseId = courseId;
            this.wstoken = wstoken;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds this view model, so the unchecked cast holds
            // only when that class is requested.
            return (T) new CourseDetailsActivityViewModel(mApplication, courseId,wstoken);
        }
    }
}
