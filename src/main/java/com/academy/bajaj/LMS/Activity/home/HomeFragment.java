/*
 * Builds the home screen from session values saved in Prefs and decides the badge card's starting
 * visibility by role. Only when a connection is reported does it start two independent
 * asynchronous requests, whose callbacks fill the screen in whatever order they return. The badge
 * callback puts the first badge's image, course name and medal into the badge card. The course
 * callback stores the enrolled courses in courseModelList, binds them to a horizontal
 * RecyclerView, and attaches a click handler that reads that same list. It then fills the
 * average-progress and counter views and calls showList to switch between the list and the no-data
 * text.
 */
package com.academy.bajaj.LMS.Activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.CourseDetailsActivity.CourseDetailsActivity;
import com.academy.bajaj.LMS.Activity.LeaderBoard.LeaderBoard_Activity;
import com.academy.bajaj.LMS.Adapter.HomeAdapter;
import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Common.RecyclerItemClickListener;
import com.academy.bajaj.LMS.Model.BadgesModel.BadgesDetailDataList;
import com.academy.bajaj.LMS.Model.BadgesModel.BadgesModel;
import com.academy.bajaj.LMS.Model.CourseModel;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.ApiClient;
import com.academy.bajaj.R;
import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    RecyclerView rv_courses;
    CardView badges_cardView, courseStats_cardView;
    LinearLayout leaderboard_box_ln,course_stats;
    TextView tv_courseName,tv_badgesType;
    ImageView iv_image;


    /**
     * Session values read from Prefs in onCreateView; each is null when its key is absent, and
     * userId and wstoken go straight into the request parameters.
     */
    String userId = "";
    String getRoleID;
    CommonSharedPreference commonSharedPreference;
    ProgressBar homeProgressBar;
    String checkInternetConnection = "";
    public static Dialog dialog;
    List<BadgesDetailDataList> badgesDetailDataListList = new ArrayList<>();
    String imageUrl = "",courseName = "";
    /**
     * Fixed query parameters for the Moodle REST call in getData: JSON response format, filtering
     * and file-URL settings on, and the enrolled-courses web-service function.
     */
    String moodlewsrestformat = "json",moodlewssettingfilter= "true";
    String moodlewssettingfileurl="true",wsfunction = "core_enrol_get_users_courses";
    /**
     * Starts empty and is replaced by the response body in getData. The click handler indexes it
     * by adapter position and showList reads its size, so both see whatever list was stored last.
     */
    List<CourseModel> courseModelList = new ArrayList<>();
    String cv_mc = "";
    TextView tv_noData;
    TextView tvProgressCounter, tv_stats_courseCompleted, tv_completedCounter, tv_upcomingCounter;
    RelativeLayout relative_progress,relative_completed,relative_upcoming;
    /**
     * Cleared and refilled on each course response: courses below 99 percent go to the progress
     * list and those at exactly 100 to the completed list. Their sizes become the on-screen
     * counters.
     */
    List<CourseModel> courseModelDataListProgress = new ArrayList<>();
    List<CourseModel> courseModelDataListCompleted = new ArrayList<>();
    List<CourseModel> courseModelDataListUpcoming = new ArrayList<>();
    int completed = 0 ;
    int inProgress = 0 ;
    int upcoming = 0 ;
    double fullProgress = 100, zeroProgress = 0;

    String country = "", wstoken = "", roleName = "";
    LinearProgressIndicator statusProgess_course, statusProgess_Activty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        userId = Prefs.getString(getActivity(), "UserID", null);
        cv_mc = Prefs.getString(getActivity(), "cv_mc", null);
        country = Prefs.getString(getActivity(), "countryCode", null);
        roleName = Prefs.getString(getActivity(), "RoleName", null);
        wstoken = Prefs.getString(getActivity(), "wsToken", null);
        getRoleID = Prefs.getString(getActivity(), "userRoleID", null);

        Log.d("@@", "userId--->" + userId);
        Log.d("@@", "country--->" + country);
        Log.d("@@", "cv_mc--->" + cv_mc);
        Log.d("@@", "roleName--->" + roleName);

        checkInternetConnection = getResources().getString(R.string.check_your_connection);

        homeProgressBar = view.findViewById(R.id.homeProgressBar);
        tv_courseName = view.findViewById(R.id.tv_courseName);
        iv_image = view.findViewById(R.id.iv_image);
        course_stats = view.findViewById(R.id.course_stats);
        rv_courses = view.findViewById(R.id.rv_courses);
        badges_cardView = view.findViewById(R.id.badges_cardView);

        leaderboard_box_ln = view.findViewById(R.id.leaderboard_box_ln);
        tvProgressCounter = view.findViewById(R.id.tvProgressCounter);
        tv_completedCounter = view.findViewById(R.id.tv_completedCounter);
        tv_upcomingCounter = view.findViewById(R.id.tv_upcomingCounter);
        tv_stats_courseCompleted = view.findViewById(R.id.tv_stats_courseCompleted);
        relative_progress = view.findViewById(R.id.relative_progress);
        relative_completed = view.findViewById(R.id.relative_completed);
        relative_upcoming = view.findViewById(R.id.relative_upcoming);
        tv_noData = view.findViewById(R.id.tv_noData);
        tv_badgesType = view.findViewById(R.id.tv_badgesType);
        courseStats_cardView = view.findViewById(R.id.courseStats_cardView);
        statusProgess_course = view.findViewById(R.id.statusProgess_course);
        statusProgess_Activty = view.findViewById(R.id.statusProgess_Activty);

        leaderboard_box_ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LeaderBoard_Activity.class);
                startActivity(intent);

            }
        });

        // Sets only the starting state. Role "16" hides the badge card, but getBadgegesData runs
        // for every role and sets visibility again from its response, so a role-16 user with a
        // badge image sees the card.
        if (getRoleID.equals("16")){
            badges_cardView.setVisibility(View.GONE);
        }else {
            badges_cardView.setVisibility(View.VISIBLE);
        }

        // Both requests start only when a connection is reported. Otherwise nothing is fetched,
        // and the list, stats and no-data views keep their layout defaults until the view is built
        // again.
        if (ConnectivityReceiver.isConnected()) {
            getBadgegesData();
            getData();
        } else {
            Toast.makeText(getContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    private void getData() {
        // Retrofit on Android delivers onResponse and onFailure on the main thread, so this
        // callback can touch views directly.
        ApiClient.getApiService_Moodle().getCourseDataData(userId,wstoken,moodlewsrestformat,moodlewssettingfilter,moodlewssettingfileurl,wsfunction).enqueue(new Callback<List<CourseModel>>() {
            @Override
            public void onResponse(Call<List<CourseModel>> call, Response<List<CourseModel>> response) {
               try {
                   // A null body throws NullPointerException here, which is caught below and shown
                   // as a toast. An empty body leaves courseModelList unchanged, so showList then
                   // shows the no-data text if the list was still empty.
                   if (response.body().isEmpty()){
                       Toast.makeText(getActivity(), "no course list data", Toast.LENGTH_SHORT).show();
                   }else {
                       courseModelList = response.body();

                       HomeAdapter adapter = new HomeAdapter(HomeFragment.this,courseModelList);

                       rv_courses.setHasFixedSize(true);
                       rv_courses.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
                       rv_courses.setAdapter(adapter);
                       // The item-click handler is attached only if this second connection check
                       // passes; otherwise the list is shown but taps do nothing.
                       if (ConnectivityReceiver.isConnected()) {
                           recyclerViewOnclick();
                       } else {
                           Toast.makeText(getContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
                       }

                       // Progress is summed with a cast to int at each step, so fractions are
                       // dropped as they go. For example, 40.7 then 59.6 gives 40, then 99.
                       // A view made again from the back stack fetches again, so the totals start afresh.
                       progressSum = 0;
                       courseModelDataListProgress.clear();
                       courseModelDataListCompleted.clear();
                       // Each course adds its truncated progress to progressSum and is sorted by
                       // its exact value. Values from 0 to below 99 go to the progress list and
                       // exactly 100 to completed, so a course at 99.5 lands in neither.
                       for (int i =0; i<courseModelList.size(); i++){
                           progressSum = (int) (progressSum + courseModelList.get(i).getProgress());

                           Double progress = courseModelList.get(i).getProgress().doubleValue();
                           if (progress == zeroProgress || progress < 99){
                               inProgress = inProgress++;
                               courseModelDataListProgress.add(courseModelList.get(i));
                           }
                           if (progress == fullProgress){
                               completed = completed++;
                               courseModelDataListCompleted.add(courseModelList.get(i));
                           }
                       }

                       // Integer division floors the average: a sum of 99 over 2 courses gives 49,
                       // shown as "49%" and set on the bar. The size cannot be zero here, because
                       // an empty body takes the other branch.
                       finalProgress_courseCompleted = progressSum / courseModelList.size();
                       tv_stats_courseCompleted.setText(finalProgress_courseCompleted + "%");
                       statusProgess_course.setProgress(finalProgress_courseCompleted);
                       tvProgressCounter.setText(String.valueOf(courseModelDataListProgress.size()));
                       tv_completedCounter.setText(String.valueOf(courseModelDataListCompleted.size()));

                   }
               }catch (NullPointerException e){
                   // Any failure while reading or binding is reported only by its message, and
                   // execution still falls through to showList below.
                   Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
               }catch (IndexOutOfBoundsException e){
                   Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
               }catch (Exception e){
                   Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
               }
                // Runs after every response, including one that threw, so the no-data text and
                // stats card match the list size at that point.
                showList(courseModelList);
            }

            @Override
            public void onFailure(Call<List<CourseModel>> call, Throwable t) {
                // A failed request is only logged. showList is not called, so the views keep their
                // current state.
                Log.d("HomeFragment", String.valueOf(t));
            }
        });
    }

    int progressSum;
    int finalProgress_courseCompleted;

    private void getBadgegesData() {
        ApiClient.getApiService().getBadgeData(userId).enqueue(new Callback<BadgesModel>() {
            @Override
            public void onResponse(Call<BadgesModel> call, Response<BadgesModel> response) {
                // Only a successful HTTP status reaches the badge logic. Any other status shows a
                // generic toast and leaves the card as onCreateView set it.
                if (response.isSuccessful()){
                    // A null body or detail list throws NullPointerException, which is caught and
                    // ignored, so the card keeps its current visibility.
                    try {
                        if (response.body().getDetail().isEmpty()){
                            badges_cardView.setVisibility(View.GONE);
                        }else {
                            badgesDetailDataListList = response.body().getDetail();
                            // Only the first badge in the list is used, and an empty image string
                            // hides the card instead of loading a blank image.
                            if (badgesDetailDataListList.get(0).getImage().equals("")){
                                badges_cardView.setVisibility(View.GONE);
                            }else {
                                imageUrl = badgesDetailDataListList.get(0).getImage();
                                courseName = badgesDetailDataListList.get(0).getCoursename();

                                Glide.with(getContext()).load(imageUrl).into(iv_image);

                                tv_courseName.setText(courseName);
                                tv_badgesType.setText(badgesDetailDataListList.get(0).getMedal());
                                badges_cardView.setVisibility(View.VISIBLE);

                            }
                        }

                    }catch (NullPointerException e){}
                    catch (IndexOutOfBoundsException e){}
                }else {
                    Toast.makeText(getActivity(), "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BadgesModel> call, Throwable t) {
                Log.d("HomeFragment", String.valueOf(t));
            }
        });
    }


    /**
     * Uses the tapped adapter position to look up courseModelList. It then passes the course id as
     * a String and its full name to CourseDetailsActivity under the keys "courseId" and
     * "courseName"; long presses do nothing.
     */
    private void recyclerViewOnclick(){
        rv_courses.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), rv_courses, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String id = String.valueOf(courseModelList.get(position).getId());
                String courseName = courseModelList.get(position).getFullname();

                Intent intent = new Intent(getContext(), CourseDetailsActivity.class);
                intent.putExtra("courseId",id);
                intent.putExtra("courseName",courseName);
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }


    /**
     * An empty list shows the no-data text and hides both the course list and the stats card; any
     * other size shows those two views and hides the text.
     */
    private void showList(List<CourseModel> courseModelList) {
        if (courseModelList.size() == 0){
            tv_noData.setVisibility(View.VISIBLE);
            rv_courses.setVisibility(View.GONE);
            courseStats_cardView.setVisibility(View.GONE);
        }else {
            tv_noData.setVisibility(View.GONE);
            rv_courses.setVisibility(View.VISIBLE);
            courseStats_cardView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Cancels the Dialog held in the static field, which every instance of this class shares. It
     * must be assigned before this runs, since the method does not check for null.
     */
    public void closeDialogBox(){
        dialog.cancel();
    }
}
