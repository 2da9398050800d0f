/*
 * Lists the SCORM packages of one course. onCreate loads the user id, cv_mc, role name and
 * web-service token from CommonSharedPreference when a login is recorded, and takes the course id
 * from the launching Intent. getCourseListData then sends a Moodle web-service request for
 * mod_scorm_get_scorms_by_courses through CallApi, passing this activity along. courseListResponse
 * takes a CourseListModel, hides the progress bar, and either reports an empty result or binds the
 * packages to a CourseListAdapter. initializeViews runs before the request, so the progress bar
 * exists for the error paths.
 */
package com.academy.bajaj.LMS.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Adapter.CourseListAdapter;
import com.academy.bajaj.LMS.Model.CourseListModel.CourseListModel;
import com.academy.bajaj.LMS.Model.CourseListModel.ScormList;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseListActivity extends AppCompatActivity  {

    RecyclerView rv_courseList;
    ProgressBar progress_courseList;
    CallApi callApi = new CallApi();
    List<ScormList> scormListList = new ArrayList<>();
    String courseId="";
    String wstoken = "";
    CommonSharedPreference commonSharedPreference;
    String userId = "",cv_mc = "",roleName="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);

        commonSharedPreference = new CommonSharedPreference(getApplicationContext());

        // If no login is recorded, or reading the stored login throws, the fields keep their
        // empty-string defaults and the request goes out with an empty wstoken.
        try{
            if (commonSharedPreference.loggedin()) {
                userId = commonSharedPreference.getLoginSharedPref(getApplicationContext()).getId();
                cv_mc = commonSharedPreference.getLoginSharedPref(getApplicationContext()).getCvMc();
                roleName = commonSharedPreference.getLoginSharedPref(getApplicationContext()).getRoleName();
                wstoken = commonSharedPreference.getLoginSharedPref(getApplicationContext()).getToken();
            }

        }catch (Exception e){

        }

        try {

            // getStringExtra gives null when no courseId extra was sent, and courseId then carries
            // that null into the request map; the Toast only echoes the value received.
            courseId = getIntent().getStringExtra("courseId");
            Toast.makeText(getApplicationContext(),courseId,Toast.LENGTH_SHORT).show();

        }catch (Exception e){

        }


        initializeViews();
        getCourseListData();

    }

    private void initializeViews() {

        rv_courseList = findViewById(R.id.rv_courseList);
        progress_courseList = findViewById(R.id.progress_courseList);

    }

    private void getCourseListData() {

        HashMap<String, String> map = new HashMap<>();

        // Moodle's REST format indexes array parameters in the key, so courseids[0] sends a
        // one-element list holding just this course. The two setting flags ask the server to apply
        // its text filters and to return file URLs.
        map.put("courseids[0]",courseId);
        map.put("moodlewsrestformat","json");
        map.put("moodlewssettingfilter","true");
        map.put("moodlewssettingfileurl","true");
        map.put("wsfunction","mod_scorm_get_scorms_by_courses");
        map.put("wstoken",wstoken);

        try {
            // A failure while starting the request hides the progress bar, so it does not keep
            // spinning.
            callApi.requestCourseListCredential(this, map);
        } catch (NullPointerException exception) {
            progress_courseList.setVisibility(View.GONE);
        } catch (Exception e) {
            progress_courseList.setVisibility(View.GONE);
        }


    }
    public void courseListResponse(CourseListModel courseListModel) {
        progress_courseList.setVisibility(View.GONE);
        scormListList = courseListModel.getScorms();

        // An empty list only raises a toast and leaves the RecyclerView without an adapter.
        if (scormListList.size()==0) {
            Toast.makeText(getApplicationContext(), "No Data", Toast.LENGTH_SHORT).show();
        } else {
            CourseListAdapter courseListAdapter = new CourseListAdapter(this,scormListList);
            rv_courseList.setHasFixedSize(true);
            // reverseLayout set to true with HORIZONTAL puts the first package at the right-hand
            // end, so three packages show as 2, 1, 0 from left to right.
            rv_courseList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true));
            rv_courseList.setAdapter(courseListAdapter);
        }

    }
}
