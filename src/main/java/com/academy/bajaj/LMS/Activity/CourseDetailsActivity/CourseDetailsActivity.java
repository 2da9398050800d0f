/*
 * Shows the details of one course. It reads the user's stored values and takes the course id and
 * name from the launching intent. A factory then builds the view model from that id and the stored
 * token. The observer drops the first entry of the view model's list and shows the rest in a
 * vertical RecyclerView, hiding the progress bar as soon as any result arrives.
 */
package com.academy.bajaj.LMS.Activity.CourseDetailsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Adapter.CourseDetailsAdapter;
import com.academy.bajaj.LMS.Model.CourseDetails.CourseDetailsModel;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailsActivity extends AppCompatActivity {
    RecyclerView rv_courseDetails;
    WebView webview;
    CourseDetailsAdapter courseDetailsAdapter;
    CourseDetailsActivityViewModel.Factory factory;
    private CourseDetailsActivityViewModel courseDetailsActivityViewModel;
    List<CourseDetailsModel> courseDetailsModelList=new ArrayList<>();
    String content="<div class=\\\"no-overflow\\\"><div class=\\\"img-mob\\\"><img src=\\\"https://www.lms-portal.example/pluginfile.php/3668/mod_scorm/intro/About%20acme.png\\\" width=\\\"350\\\" height=\\\"108\\\" alt=\\\"About Acme\\\" /></div>\\r\\n<div class=\\\"content-test-11\\\">This module provides preliminary knowledge about the origin of Brand Acme Motors by focussing on key milestones, events in history and achievements, global presence, various group brands and diverse line-up of motorcycles and three wheelers. Also, a brief glance at the state-of-the-art facilities where these revolutionary products are built to perfection.\u00a0</div></div>";
    String courseId = "";
    String courseName = "";
    String roleName="",cvmc="",userId="",wstoken="";
    ProgressBar progressBar;
    CommonSharedPreference commonSharedPreference;
    TextView tv_courseHeader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        // If a read throws, that field and the ones after it keep their empty-string starting
        // values.
        try {
            userId = Prefs.getString(getApplicationContext(), "UserID", null);
            roleName = Prefs.getString(getApplicationContext(), "RoleName", null);
            cvmc = Prefs.getString(getApplicationContext(), "cv_mc", null);
            wstoken = Prefs.getString(getApplicationContext(), "wsToken", null);
        } catch (Exception e) {

        }

        // Both puts use the same key, so the second replaces the first and c1 ends as
        // {Course1=c1-2}; c2 likewise holds only c2-2.
        Map<String, String> c1 = new HashMap<>();
        c1.put("Course1", "c1-1");
        c1.put("Course1", "c1-2");

        Map<String, String> c2 = new HashMap<>();
        c2.put("Course2", "c2-1");
        c2.put("Course2", "c2-2");

        // Maps serve as keys here and are hashed by their contents, so changing c1 or c2 after
        // insertion would make their entries unreachable by lookup.
        Map<Map<String, String>, String> moduels = new HashMap<>();
        moduels.put(c1, "module1");
        moduels.put(c2, "module2");

        Map<Map<Map<String, String>, String>, Map<String, String>> finalLms = new HashMap<>();
        finalLms.put(moduels,c1);


        Log.d("CourseDetailsActivity",String.valueOf(c1));
        Log.d("CourseDetailsActivity",String.valueOf(c2));
        Log.d("CourseDetailsActivity",String.valueOf(moduels));
        Log.d("CourseDetailsActivity",String.valueOf(finalLms));

        // Must run before the header text is set and before the observer touches the progress bar,
        // since both use the views found here.
        initializeViews();
        Intent intent=getIntent();
        // getStringExtra returns null when the extra is absent, and that null is what reaches the
        // factory.
        courseId = intent.getStringExtra("courseId");
        courseName =intent.getStringExtra("courseName");
        factory = new CourseDetailsActivityViewModel.Factory(getApplication(), courseId,wstoken);
        // On a configuration change the provider returns the existing view model, so the factory
        // and its request are used only for the first creation.
        courseDetailsActivityViewModel = ViewModelProviders.of(this,factory).get(CourseDetailsActivityViewModel.class);
        tv_courseHeader.setText(courseName);
        Log.d("CourseDetailsActivity", "couresID...>" + courseId);
        getCourseDetailsModel();

    }

    private void initializeViews() {
        progressBar=findViewById(R.id.progressBar);
        rv_courseDetails=findViewById(R.id.rv_courseDetails);
        tv_courseHeader=findViewById(R.id.tv_courseHeader);

    }

    private void getCourseDetailsModel() {
        // Tied to the activity lifecycle, so callbacks stop after destroy; the retained view model
        // redelivers its last list to a recreated activity.
        courseDetailsActivityViewModel.getCategoryModelLiveData().observe(this, new Observer<List<CourseDetailsModel>>() {
            @Override
            public void onChanged(List<CourseDetailsModel> courseDetailsModels) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Each emission appends to the same field list, so a second emission adds to
                    // what the first left there.
                    for (int i = 0; i < courseDetailsModels.size(); i++) {
                        courseDetailsModelList.add(courseDetailsModels.get(i));
                    }
                    // Drops the first entry before display. An empty or null result throws here
                    // and the catch swallows it, leaving the list without an adapter while the
                    // progress bar is already hidden.
                    courseDetailsModelList.remove(0);

                    courseDetailsAdapter=new CourseDetailsAdapter(getApplicationContext(),courseDetailsModelList);
                    rv_courseDetails.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                    rv_courseDetails.setItemAnimator(new DefaultItemAnimator());
                    rv_courseDetails.setAdapter(courseDetailsAdapter);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Takes a View so it fits a click-handler signature; it only closes the activity.
     */
    public void finish(View v){
        finish();
    }
}
