/*
 * Shows the home layout and, in onCreate, caches the localized no-connection message. The other
 * fields hold Moodle request settings for core_enrol_get_users_courses, along with list, image,
 * text and progress slots. onCreate neither fills nor sends any of them.
 */
package com.academy.bajaj.LMS.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Model.BadgesModel.BadgesDetailDataList;
import com.academy.bajaj.LMS.Model.CourseModel;
import com.academy.bajaj.R;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {


    RecyclerView rv_courses;
    List<BadgesDetailDataList> badgesDetailDataListList = new ArrayList<>();
    ImageView ib_banner,iv_image;
    /**
     * These three strings match the format, filter and file-URL settings that CourseListActivity
     * puts into its request map.
     */
    String moodlewsrestformat = "json";
    String moodlewssettingfilter = "true";
    String moodlewssettingfileurl = "true";
    String wsfunction = "core_enrol_get_users_courses";
    TextView tv_courseName;
    String userId = "";
    String checkInternetConnection = "";
    String imageUrl = "";
    ProgressBar homeProgressBar;

    List<CourseModel> courseModelList = new ArrayList<>();
    String courseName= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        checkInternetConnection = getResources().getString(R.string.check_your_connection);
    }

}
