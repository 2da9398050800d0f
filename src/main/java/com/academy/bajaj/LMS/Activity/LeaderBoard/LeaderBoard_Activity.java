/*
 * Shows a leaderboard screen whose content depends on the stored role ID. Role "16" gets a country
 * ranking filtered by the stored cv_mc value, and other users get a salesman ranking for a course
 * chosen from a spinner. onCreate reads the preferences and binds the views, then either calls
 * callCountry_LeaderBoard directly or calls getCourseList_API, which fills the course spinner and
 * then calls callSaleman_LeaderBoard for the first course. The year, month and week tabs repeat
 * the same request with a different period string. Each Retrofit response replaces the shared list
 * field and rebuilds the RecyclerView adapter, then either shows a no-data dialog or passes the
 * list to getContryTop3 or getSalesTop3 to fill the three podium slots.
 */
package com.academy.bajaj.LMS.Activity.LeaderBoard;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Adapter.CountryLeaderBoardAdapter;
import com.academy.bajaj.LMS.Adapter.CustomAdapter;
import com.academy.bajaj.LMS.Adapter.LeaderBoardAdapter;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.CountryLeaderBoardDataModel.CountryLeaderBoardDetailList;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.CountryLeaderBoardDataModel.CountryLeaderBoardTrainerModel;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardFinalModel.LeaderBoardFinalDetailList;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardFinalModel.LeaderBoardFinalListModel;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardModel.LeaderBoardCourseDetail;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardModel.LeaderBoardCourseListModel;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.ApiClient;
import com.academy.bajaj.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoard_Activity extends AppCompatActivity {

    /**
     * Sent to the course-list request; it stays "" if the preference read throws before it is
     * assigned.
     */
    String userId = "";
    RecyclerView rv_leaderBoard;
    ProgressBar progressBar;
    /**
     * cvmc is lowercased when read and passed unchanged to every country request; getRoleID alone
     * picks the branch, compared as the string "16".
     */
    String roleName = "", cvmc = "", getRoleID;
    CommonSharedPreference commonSharedPreference;
    /**
     * Fixed labels for the role 16 spinner; the country request never receives the selected label.
     */
    String[] salesManCvMc = {"Salesman CV", "Salesman MC"};
    /**
     * courseName and courseId are parallel arrays filled from the same course list, so spinner
     * position i shows courseName[i] and requests courseId[i]; both are null until the course list
     * arrives.
     */
    String[] courseName;
    String[] courseId;
    /**
     * Each of these lists is replaced wholesale by the latest matching response, so whichever
     * reply arrives last decides what is kept and drawn.
     */
    List<LeaderBoardCourseDetail> courseDetail_list = new ArrayList<>();
    List<LeaderBoardFinalDetailList> leaderBoardFinalDetailListList = new ArrayList<>();
    List<CountryLeaderBoardDetailList> countryLeaderBoardDetailListArrayList = new ArrayList<>();
    TextView tv_year, tv_month, tv_week,
            tv_slaes_1_name, tv_slaes_2_name, tv_slaes_3_name, tv_CT_circleFrist,
            tv_CT_circleSecond, tv_CT_circleThird, tv_SalesMan_circle3, tv_SalesMan_circle2, tv_SalesMan_circle1,
            tv_country_frist, tv_country_second, tv_country_thrid, tv_noValue;
    LinearLayout filterlayout, linear_header, ln_slaes_1, ln_slaes_2, ln_slaes_3, ln_country_1, ln_country_2, ln_country_3,
            linear_courseSpinner;
    Spinner spinner_course;
    /**
     * Assigned only by the course spinner listener; the three tabs send it as the course ID.
     */
    String selectedCourseId = "";
    /**
     * ID of the course at index 0, used for the first salesman request after the course list
     * loads.
     */
    String firstCourseId = "";
    CardView countryTop_three, slaesTop_three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        // Any exception in these reads is swallowed, so the reads after the failing one are
        // skipped and their fields keep their initial values; getRoleID then stays null, which
        // sends the user to the salesman branch.
        try {
            userId = Prefs.getString(getApplicationContext(), "UserID", null);
            roleName = Prefs.getString(getApplicationContext(), "RoleName", null);
            cvmc = Prefs.getString(getApplicationContext(), "cv_mc", null).toLowerCase();
            getRoleID = Prefs.getString(getApplicationContext(), "userRoleID", null);
        } catch (Exception ignored) {
        }
        // Every view must be bound before the role branch below, because that branch and the
        // asynchronous callbacks it starts write to these fields.
        linear_courseSpinner = findViewById(R.id.linear_courseSpinner);
        spinner_course = findViewById(R.id.spinner_course);
        rv_leaderBoard = findViewById(R.id.rv_leaderBoard);
        filterlayout = findViewById(R.id.filterlayout);
        countryTop_three = findViewById(R.id.countryTop_three);
        slaesTop_three = findViewById(R.id.slaesTop_three);
        tv_year = findViewById(R.id.tv_year);
        tv_month = findViewById(R.id.tv_month);
        tv_week = findViewById(R.id.tv_week);
        linear_header = findViewById(R.id.linear_header);
        ln_slaes_1 = findViewById(R.id.ln_slaes_1);
        ln_slaes_2 = findViewById(R.id.ln_slaes_2);
        ln_slaes_3 = findViewById(R.id.ln_slaes_3);
        ln_country_1 = findViewById(R.id.ln_country_1);
        ln_country_2 = findViewById(R.id.ln_country_2);
        ln_country_3 = findViewById(R.id.ln_country_3);
        tv_CT_circleFrist = findViewById(R.id.tv_CT_circleFrist);
        tv_CT_circleSecond = findViewById(R.id.tv_CT_circleSecond);
        tv_CT_circleThird = findViewById(R.id.tv_CT_circleThird);
        tv_SalesMan_circle3 = findViewById(R.id.tv_SalesMan_circle3);
        tv_SalesMan_circle2 = findViewById(R.id.tv_SalesMan_circle2);
        tv_SalesMan_circle1 = findViewById(R.id.tv_SalesMan_circle1);
        tv_slaes_1_name = findViewById(R.id.tv_slaes_1_name);
        tv_slaes_2_name = findViewById(R.id.tv_slaes_2_name);
        tv_slaes_3_name = findViewById(R.id.tv_slaes_3_name);
        tv_country_second = findViewById(R.id.tv_country_second);
        tv_country_frist = findViewById(R.id.tv_country_frist);
        tv_country_thrid = findViewById(R.id.tv_country_thrid);
        // Role 16 sees the country leaderboard, everyone else the salesman leaderboard per course
        if ("16".equals(getRoleID)) {
            // The first yearly country request fires right away, without waiting for a spinner
            // selection.
            callCountry_LeaderBoard(cvmc, "year"); //cvmc,lt_type
            linear_courseSpinner.setVisibility(View.GONE);
            linear_header.setVisibility(View.VISIBLE);
            // The labels are fixed, so this spinner gets its adapter immediately, unlike the
            // course spinner, which waits for the network reply; its container is hidden just
            // above.
            CustomAdapter adapter = new CustomAdapter(this, salesManCvMc);
            spinner_course.setAdapter(adapter);
            spinner_course.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i is not used: any selection reloads the yearly country board with
                    // the same cvmc, so both labels request the same data.
                    callCountry_LeaderBoard(cvmc, "year"); //cvmc,lt_type
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            // No salesman board is requested here; getCourseList_API issues that request once
            // course IDs exist, and it also reveals the course spinner.
            getCourseList_API();
            linear_courseSpinner.setVisibility(View.GONE);
            linear_header.setVisibility(View.GONE);
        }

        // The three tab handlers differ only in the period string sent ("year", "month" or
        // "week"), and each reapplies the header and spinner visibility for its branch.
        tv_year.setOnClickListener(v -> {
            if ("16".equals(getRoleID)) {
                linear_courseSpinner.setVisibility(View.GONE);
                linear_header.setVisibility(View.VISIBLE);
                callCountry_LeaderBoard(cvmc, "year");
            } else {
                // Tabs request the course picked in the spinner. It is "" until the course list has
                // loaded.
                callSaleman_LeaderBoard(selectedCourseId, "year");
                // The course spinner is shown here even when the course list has not arrived yet
                // and the spinner has no adapter.
                linear_courseSpinner.setVisibility(View.VISIBLE);
                linear_header.setVisibility(View.GONE);
            }
        });

        tv_month.setOnClickListener(v -> {
            if ("16".equals(getRoleID)) {
                linear_courseSpinner.setVisibility(View.GONE);
                linear_header.setVisibility(View.VISIBLE);
                callCountry_LeaderBoard(cvmc, "month");
            } else {
                callSaleman_LeaderBoard(selectedCourseId, "month");
                linear_courseSpinner.setVisibility(View.VISIBLE);
                linear_header.setVisibility(View.GONE);
            }
        });

        tv_week.setOnClickListener(v -> {
            if ("16".equals(getRoleID)) {
                linear_courseSpinner.setVisibility(View.GONE);
                linear_header.setVisibility(View.VISIBLE);
                callCountry_LeaderBoard(cvmc, "week");
            } else {
                callSaleman_LeaderBoard(selectedCourseId, "week");
                linear_courseSpinner.setVisibility(View.VISIBLE);
                linear_header.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Retrofit's enqueue runs the request off the UI thread and, on Android, delivers the callback
     * on the main thread, which is why the callback writes to views directly.
     */
    private void callCountry_LeaderBoard(String cvmc, String lt_type) {
        ApiClient.getApiService().getCountryLeaderBoard_Data(cvmc, lt_type).enqueue(new Callback<CountryLeaderBoardTrainerModel>() {
            @Override
            public void onResponse(Call<CountryLeaderBoardTrainerModel> call, Response<CountryLeaderBoardTrainerModel> response) {
                try {
                    // A null body, as Retrofit returns for a non-2xx status, throws
                    // NullPointerException here; it is caught below without logging, and the
                    // previous list and views stay on screen.
                    countryLeaderBoardDetailListArrayList = response.body().getDetail();
                    CountryLeaderBoardAdapter adapter = new CountryLeaderBoardAdapter(LeaderBoard_Activity.this, countryLeaderBoardDetailListArrayList);
                    // A new adapter and layout manager are installed on every response, so the
                    // list always shows exactly the latest reply.
                    rv_leaderBoard.setHasFixedSize(true);
                    rv_leaderBoard.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                    rv_leaderBoard.setAdapter(adapter);
                    // On an empty result the list and top-three card are hidden, and the dialog is
                    // non-cancelable, so only its OK button closes it.
                    if (countryLeaderBoardDetailListArrayList.size() == 0) {
                        rv_leaderBoard.setVisibility(View.GONE);
                        countryTop_three.setVisibility(View.GONE);
                        Dialog alertDialog = new Dialog(LeaderBoard_Activity.this, R.style.Theme_Dialog);
                        alertDialog.setContentView(R.layout.alertlayout);
                        alertDialog.setCancelable(false);

                        TextView okButton = alertDialog.findViewById(R.id.okk);
                        TextView headerTextView = alertDialog.findViewById(R.id.headerText);
                        TextView messageText = alertDialog.findViewById(R.id.message);
                        messageText.setText("No Data found on this course");
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else {
                        // VISIBLE is restored here because an earlier empty reply may have hidden
                        // both views.
                        rv_leaderBoard.setVisibility(View.VISIBLE);
                        countryTop_three.setVisibility(View.VISIBLE);

                        getContryTop3(countryLeaderBoardDetailListArrayList);
                    }
                } catch (NullPointerException ignored) {
                } catch (IndexOutOfBoundsException ignored) {
                }
            }

            @Override
            public void onFailure(Call<CountryLeaderBoardTrainerModel> call, Throwable t) {
                // On network failure only a debug line is written, and whatever the screen showed
                // before stays.
                Log.d("LeaderBoard_Activity", String.valueOf(t));
            }
        });

    }

    /**
     * Follows the same flow as callCountry_LeaderBoard, using the salesman adapter and card; here
     * caught exceptions are logged. courseid is "" when a tab is tapped before any course is
     * selected.
     */
    private void callSaleman_LeaderBoard(String courseid, String lt_type) {
        ApiClient.getApiService().getSalesmanLeaderBoard_Data(courseid, lt_type).enqueue(new Callback<LeaderBoardFinalListModel>() {
            @Override
            public void onResponse(Call<LeaderBoardFinalListModel> call, Response<LeaderBoardFinalListModel> response) {
                try {
                    leaderBoardFinalDetailListList = response.body().getDetail();
                    LeaderBoardAdapter adapter = new LeaderBoardAdapter(LeaderBoard_Activity.this, leaderBoardFinalDetailListList);
                    rv_leaderBoard.setHasFixedSize(true);
                    rv_leaderBoard.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                    rv_leaderBoard.setAdapter(adapter);
                    if (leaderBoardFinalDetailListList.size() == 0) {
                        rv_leaderBoard.setVisibility(View.GONE);
                        slaesTop_three.setVisibility(View.GONE);

                        Dialog alertDialog = new Dialog(LeaderBoard_Activity.this, R.style.Theme_Dialog);
                        alertDialog.setContentView(R.layout.alertlayout);
                        alertDialog.setCancelable(false);

                        TextView okButton = alertDialog.findViewById(R.id.okk);
                        TextView headerTextView = alertDialog.findViewById(R.id.headerText);
                        TextView messageText = alertDialog.findViewById(R.id.message);
                        messageText.setText("No Data found on this course");
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else {
                        rv_leaderBoard.setVisibility(View.VISIBLE);
                        slaesTop_three.setVisibility(View.VISIBLE);

                        // getSalesTop3 throws StringIndexOutOfBoundsException on an empty name; as
                        // a subclass of IndexOutOfBoundsException it lands in the catch below,
                        // leaving the later slots unfilled.
                        getSalesTop3(leaderBoardFinalDetailListList);
                    }
                } catch (NullPointerException e) {
                    Log.d("LeaderBoard_Activity", String.valueOf(e));
                } catch (IndexOutOfBoundsException e) {
                    Log.d("LeaderBoard_Activity", String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Call<LeaderBoardFinalListModel> call, Throwable t) {
                Log.d("LeaderBoard_Activity", String.valueOf(t));
            }
        });

    }


    private void getCourseList_API() {
        // Loads the courses for userId; on success it builds the spinner and then requests the
        // yearly board for the first course, so the salesman screen stays blank until this reply
        // arrives.
        ApiClient.getApiService().getLeaderBoardCourse(userId).enqueue(new Callback<LeaderBoardCourseListModel>() {
            @Override
            public void onResponse(Call<LeaderBoardCourseListModel> call, Response<LeaderBoardCourseListModel> response) {
                try {
                    courseDetail_list = response.body().getDetail();
                    courseName = new String[courseDetail_list.size()];
                    courseId = new String[courseDetail_list.size()];
                    // An empty course list throws IndexOutOfBoundsException here, after the arrays
                    // are allocated but before they are filled or the spinner gets an adapter, so
                    // no leaderboard request is made and only a log line results.
                    firstCourseId = courseDetail_list.get(0).getCourseid();
                    for (int i = 0; i < courseDetail_list.size(); i++) {
                        courseName[i] = courseDetail_list.get(i).getCourseName();
                        // String.valueOf on an array logs its type and identity hash, not the
                        // course names.
                        Log.d("LeaderBoard_Activity", String.valueOf(courseName));
                        courseId[i] = courseDetail_list.get(i).getCourseid();
                        Log.d("LeaderBoard_Activity", String.valueOf(courseName));
                    }

                    Log.d("LeaderBoard_Activity", String.valueOf(courseName));
                    CustomAdapter adapter = new CustomAdapter(LeaderBoard_Activity.this, courseName);
                    spinner_course.setAdapter(adapter);

                    spinner_course.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Picking a course stores its ID for the tabs and reloads the yearly
                            // board, whatever tab was last tapped.
                            selectedCourseId = courseId[i];
                            callSaleman_LeaderBoard(courseId[i], "year");
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // Explicit first request with the index-0 course; selectedCourseId is not set
                    // here, only by the listener above.
                    callSaleman_LeaderBoard(firstCourseId, "year");
                    linear_courseSpinner.setVisibility(View.VISIBLE);
                    linear_header.setVisibility(View.GONE);

                } catch (NullPointerException e) {
                    Log.d("LeaderBoard_Activity", String.valueOf(e));
                } catch (IndexOutOfBoundsException e) {
                    Log.d("LeaderBoard_Activity", String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Call<LeaderBoardCourseListModel> call, Throwable t) {
                Log.d("LeaderBoard_Activity", String.valueOf(t));
            }
        });
    }

    /**
     * Public with a single View parameter, the signature Android's android:onClick layout
     * attribute looks for; it only closes the activity.
     */
    public void finish(View view) {
        finish();
    }

    /**
     * Fills the salesman top-three slots from the first three entries. With three or more
     * entries, names and two-letter initials are set, e.g. "Ab Cd" gives "AC". With one or two,
     * only names are set and the circle texts keep their earlier values. An empty list matches no
     * case and changes nothing.
     */
    public void getSalesTop3(List<LeaderBoardFinalDetailList> leaderBoardFinalDetailListList) {
        // Every branch sets its slots VISIBLE again, because a previous shorter list may have left
        // them INVISIBLE.
        if (leaderBoardFinalDetailListList.size() >= 3) {
            ln_slaes_1.setVisibility(View.VISIBLE);
            tv_slaes_1_name.setText(leaderBoardFinalDetailListList.get(0).getName());
            // String.valueOf turns a null name into "null", giving an initial of "n"; an empty
            // name makes charAt(0) throw StringIndexOutOfBoundsException.
            String fullName = String.valueOf(leaderBoardFinalDetailListList.get(0).getName());
            char firstInitial = fullName.charAt(0);

            // Only the second word is used, e.g. "Ab Cd Ef" still gives "AC"; a one-word name gives
            // its first letter alone.
            String[] words = fullName.split(" ");
            String lastInitial = words.length > 1 ? String.valueOf(words[1].charAt(0)).toUpperCase() : "";
            // The first initial keeps its case while the second is uppercased, e.g. "ab cd" gives
            // "aC".
            tv_SalesMan_circle1.setText(String.valueOf(firstInitial) + lastInitial);

            ln_slaes_2.setVisibility(View.VISIBLE);
            tv_slaes_2_name.setText(leaderBoardFinalDetailListList.get(1).getName());
            String fullName2 = String.valueOf(leaderBoardFinalDetailListList.get(1).getName());
            char firstInitial2 = fullName2.charAt(0);

            // Two consecutive spaces make words2[1] empty, so charAt(0) throws
            // StringIndexOutOfBoundsException and the third slot keeps its earlier content.
            String[] words2 = fullName2.split(" ");
            String lastInitial2 = words2.length > 1 ? String.valueOf(words2[1].charAt(0)).toUpperCase() : "";
            tv_SalesMan_circle2.setText(String.valueOf(firstInitial2) + lastInitial2);

            ln_slaes_3.setVisibility(View.VISIBLE);
            tv_slaes_3_name.setText(leaderBoardFinalDetailListList.get(2).getName());

            String fullName3 = String.valueOf(leaderBoardFinalDetailListList.get(2).getName());
            char firstInitial3 = fullName3.charAt(0);

            String[] words3 = fullName3.split(" ");
            String lastInitial3 = words3.length > 1 ? String.valueOf(words3[1].charAt(0)).toUpperCase() : "";
            tv_SalesMan_circle3.setText(String.valueOf(firstInitial3) + lastInitial3);
        } else {
            switch (leaderBoardFinalDetailListList.size()) {

                case 2:
                    ln_slaes_1.setVisibility(View.VISIBLE);
                    tv_slaes_1_name.setText(leaderBoardFinalDetailListList.get(0).getName());
                    ln_slaes_2.setVisibility(View.VISIBLE);
                    tv_slaes_2_name.setText(leaderBoardFinalDetailListList.get(1).getName());
                    // INVISIBLE rather than GONE keeps the unused slot's space, so the filled
                    // slots stay in their positions in the card.
                    ln_slaes_3.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    ln_slaes_1.setVisibility(View.VISIBLE);
                    tv_slaes_1_name.setText(leaderBoardFinalDetailListList.get(0).getName());
                    ln_slaes_2.setVisibility(View.INVISIBLE);
                    ln_slaes_3.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Fills the country top-three slots. With three or more entries, each circle gets the first
     * character of the country name, e.g. "India" gives "I". With one or two, only names are set
     * and the circles keep their earlier text. An empty list changes nothing.
     */
    private void getContryTop3(List<CountryLeaderBoardDetailList> countryLeaderBoardDetailListArrayList) {

        if (countryLeaderBoardDetailListArrayList.size() >= 3) {
            ln_country_1.setVisibility(View.VISIBLE);
            tv_country_frist.setText(countryLeaderBoardDetailListArrayList.get(0).getCountryName());
            // The circle shows the raw first character, not uppercased. A null country name throws
            // NullPointerException and an empty one throws StringIndexOutOfBoundsException, and
            // both are caught by callCountry_LeaderBoard's handlers, which leaves the later slots
            // as they were.
            tv_CT_circleFrist.setText(String.valueOf(countryLeaderBoardDetailListArrayList.get(0).getCountryName().charAt(0)));
            ln_country_2.setVisibility(View.VISIBLE);
            tv_country_second.setText(countryLeaderBoardDetailListArrayList.get(1).getCountryName());
            tv_CT_circleSecond.setText(String.valueOf(countryLeaderBoardDetailListArrayList.get(1).getCountryName().charAt(0)));
            ln_country_3.setVisibility(View.VISIBLE);
            tv_country_thrid.setText(countryLeaderBoardDetailListArrayList.get(2).getCountryName());
            tv_CT_circleThird.setText(String.valueOf(countryLeaderBoardDetailListArrayList.get(2).getCountryName().charAt(0)));
        } else {
            // No default case is needed for the caller: callCountry_LeaderBoard sends empty lists
            // to the dialog path, so only sizes 1 and 2 reach this switch.
            switch (countryLeaderBoardDetailListArrayList.size()) {
                case 2:
                    ln_country_1.setVisibility(View.VISIBLE);
                    tv_country_frist.setText(countryLeaderBoardDetailListArrayList.get(0).getCountryName());
                    ln_country_2.setVisibility(View.VISIBLE);
                    tv_country_second.setText(countryLeaderBoardDetailListArrayList.get(1).getCountryName());
                    ln_country_3.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    ln_country_1.setVisibility(View.VISIBLE);
                    tv_country_frist.setText(countryLeaderBoardDetailListArrayList.get(0).getCountryName());
                    ln_country_2.setVisibility(View.INVISIBLE);
                    ln_country_3.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
