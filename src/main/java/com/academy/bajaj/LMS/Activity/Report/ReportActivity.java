/*
 * Loads the user's registered courses into a spinner, then fetches the report for the chosen
 * course and fills summary counters plus one percentage row per report entry. If the device is
 * online, onCreate shows the shared progress dialog and calls getData. Its response fills the
 * spinner and requests the first course's report. Each later spinner selection requests that
 * course's report. courseIDD and courseName follow the current course, and the six link boxes send
 * courseIDD when they open web reports. Both Retrofit calls run asynchronously and dismiss the
 * shared DialogHelper dialog on response or failure.
 */
package com.academy.bajaj.LMS.Activity.Report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.LMS.Adapter.CustomAdapterCourseList;
import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Model.RegisteredCourseListModel.RegisteredCourseListDataList;
import com.academy.bajaj.LMS.Model.RegisteredCourseListModel.RegisteredCourseListModel;
import com.academy.bajaj.LMS.Model.ReportModel.ReportModel;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.ApiClient;
import com.academy.bajaj.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends AppCompatActivity {
    TextView tv_total_user, tv_registerd, tv_enrolled, tv_inactive, tv_course_Coverage, tv_linkbox1, tv_linkbox2, tv_linkbox3, tv_linkbox4, tv_linkbox5, tv_linkbox7, tv_reportLinks;
    String wstoken = "";
    String userId = "";
    String courseName = "";
    /**
     * Id of the course whose report was last requested, set in getData and on each spinner
     * selection and read by the link boxes at click time; it stays empty until the course list
     * arrives.
     */
    String courseIDD = "";
    String checkInternetConnection = "";
    String getPassword, getuserName, getCountry;
    LinearLayout containerReortItem, couseL1;
    Spinner spinner_courseList;
    /**
     * Replaced by the list from getData; spinner positions index into it, so it must stay the same
     * list the adapter was built from.
     */
    List<RegisteredCourseListDataList> registeredCourseListDataLists = new ArrayList<>();
    CommonSharedPreference commonSharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        checkInternetConnection = getResources().getString(R.string.check_your_connection);
        commonSharedPreference = new CommonSharedPreference(getApplicationContext());
        spinner_courseList = findViewById(R.id.spinner_courseList);
        tv_total_user = findViewById(R.id.tv_total_user);
        containerReortItem = findViewById(R.id.containerReortItem);
        tv_registerd = findViewById(R.id.tv_registerd);
        tv_enrolled = findViewById(R.id.tv_enrolled);
        tv_inactive = findViewById(R.id.tv_inactive);
        tv_course_Coverage = findViewById(R.id.tv_course_Coverage);
        couseL1 = findViewById(R.id.couseL1);
        tv_linkbox1 = findViewById(R.id.tv_linkbox1);
        tv_linkbox2 = findViewById(R.id.tv_linkbox2);
        tv_linkbox3 = findViewById(R.id.tv_linkbox3);
        tv_linkbox4 = findViewById(R.id.tv_linkbox4);
        tv_linkbox5 = findViewById(R.id.tv_linkbox5);
        tv_linkbox7 = findViewById(R.id.tv_linkbox7);

        // Any exception while reading preferences is swallowed, which leaves userId and wstoken as
        // empty strings and the login fields null.
        try {
            userId = Prefs.getString(getApplicationContext(), "UserID", null);
            wstoken = Prefs.getString(getApplicationContext(), "wsToken", null);
            getuserName = Prefs.getString(getApplicationContext(), "enterUserName", null);
            getPassword = Prefs.getString(getApplicationContext(), "enterPassword", null);
            getCountry = Prefs.getString(getApplicationContext(), "countryCode", null);
        } catch (Exception e) {

        }

        // When offline, nothing is loaded and no spinner listener is set; the link boxes below are
        // still wired and send an empty course id.
        if (ConnectivityReceiver.isConnected()) {
            DialogHelper.getInstance().dialogShow(this);
            getData();
            spinner_courseList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes registeredCourseListDataLists. No dialog is shown for
                    // this request, but its onResponse still dismisses the shared dialog.
                    getReportData(userId, registeredCourseListDataLists.get(i).getCourseid());
                    courseName = registeredCourseListDataLists.get(i).getCourseName();
                    courseIDD = registeredCourseListDataLists.get(i).getCourseid();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            Toast.makeText(getApplicationContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }

        // Each link box opens the web report with its report id in the browser
        tv_linkbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same URL scheme as Download_Report_Activty: only rid differs between boxes, and
                // courseIDD is the course last loaded or selected.
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "1" + "&country=" + getCountry+ "&courseid="+courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tv_linkbox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "2" + "&country=" + getCountry+ "&courseid="+courseIDD ;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        tv_linkbox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "3" + "&country=" + getCountry+ "&courseid="+courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        tv_linkbox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "4" + "&country=" + getCountry+ "&courseid="+courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        tv_linkbox5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "5" + "&country=" + getCountry+ "&courseid="+courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tv_linkbox7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_linkbox7 sends rid 6.
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "6" + "&country=" + getCountry+ "&courseid="+courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


    }

    /**
     * Expects detail[0] to hold the counts "Total User", "Registered User" and "Certified User",
     * plus a "data" array whose first object maps each entry name to a count. One row is inflated
     * per key of that object. A missing key or wrong type throws, and the exception's message is
     * shown as a toast; rows already removed are not restored.
     */
    @SuppressLint("SetTextI18n")
    private void getReportData(String userId, String courseId) {
        ApiClient.getApiService().getReport(userId, courseId).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    DialogHelper.getInstance().dialogDismiss();
                    // Cleared before parsing so rows from the previously selected course do not
                    // remain, even when the new report has no entries.
                    containerReortItem.removeAllViews();
                    JsonArray detail = response.body().getDetail();
                    if (detail.size() > 0) {
                        JsonObject object = (JsonObject) detail.get(0);

                        JsonArray array = (JsonArray) object.get("data");
                        if (array.size() > 0) {
                            JsonObject jsonObject = (JsonObject) array.get(0);
                            for (String key : jsonObject.keySet()) {
                                View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_report_item, null);
                                // These summary texts are set only inside the loop, so when the
                                // data object has no keys they keep the previous course's values.
                                tv_total_user.setText("Total SalesMan \n\n" + object.get("Total User").getAsInt());
                                // toString() gives the JSON form, so a number shows as 45 but a
                                // string value keeps its quote marks.
                                tv_course_Coverage.setText("Certified User \n\n" + object.get("Certified User").toString());
                                int registerdUser = object.get("Registered User").getAsInt();
                                int totalUser = object.get("Total User").getAsInt();
                                tv_registerd.setText("Registered \n\n" + object.get("Registered User").getAsInt());
                                tv_enrolled.setText("Enrolled \n\n" + object.get("Total User").getAsInt());
                                // Inactive is Registered minus Total, e.g. 120 registered and 90
                                // total shows 30; it goes negative when Total exceeds Registered.
                                tv_inactive.setText("Inactive \n\n" + String.valueOf(registerdUser - totalUser));

                                TextView label = v.findViewById(R.id.activity_report_item_label);
                                TextView value = v.findViewById(R.id.activity_report_item_value);
                                LinearProgressIndicator progressIndicator = v.findViewById(R.id.activity_report_item_progress);

                                // Share of the total users for this report entry, in percent
                                int count = jsonObject.get(key).getAsInt();
                                // Integer arithmetic truncates: 37 of 120 gives 3700 / 120 = 30%.
                                // A zero total yields 0 instead of throwing ArithmeticException.
                                int percent = totalUser == 0 ? 0 : (count * 100 / totalUser);
                                value.setText(String.valueOf(percent) + "%");
                                label.setText(key + "   (" + count + " out of " + totalUser + ")");
                                // With the indicator's default maximum of 100, the bar length
                                // matches the percent shown in the text.
                                progressIndicator.setProgress(percent);
                                containerReortItem.addView(v);
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
                // Dismissed here too, so the dialog does not stay up after a network error; the
                // failure is only logged.
                DialogHelper.getInstance().dialogDismiss();
                Log.d("ReportActivity", String.valueOf(t));
            }
        });
    }

    /**
     * Dismisses the dialog shown in onCreate when the list arrives, then shows it again for the
     * first course's report, which getReportData dismisses.
     */
    private void getData() {
        ApiClient.getApiService().getRegisteredCourseList(userId).enqueue(new Callback<RegisteredCourseListModel>() {
            @Override
            public void onResponse(Call<RegisteredCourseListModel> call, Response<RegisteredCourseListModel> response) {
                DialogHelper.getInstance().dialogDismiss();
                try {
                    // A null body throws NullPointerException, which is ignored and leaves the
                    // spinner empty. An empty list throws IndexOutOfBoundsException at get(0)
                    // after the dialog was shown again.
                    registeredCourseListDataLists = response.body().getDetail();
                    CustomAdapterCourseList customAdapterCourseList = new CustomAdapterCourseList(ReportActivity.this, registeredCourseListDataLists);
                    spinner_courseList.setAdapter(customAdapterCourseList);
                    DialogHelper.getInstance().dialogShow(ReportActivity.this);
                    getReportData(userId, registeredCourseListDataLists.get(0).getCourseid());
                    courseName = registeredCourseListDataLists.get(0).getCourseName();
                    courseIDD = registeredCourseListDataLists.get(0).getCourseid();
                } catch (NullPointerException e) {

                } catch (IndexOutOfBoundsException e) {
                    // No registered course: the dialog shown for its report is closed again.
                    DialogHelper.getInstance().dialogDismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RegisteredCourseListModel> call, Throwable t) {
                DialogHelper.getInstance().dialogDismiss();
                Log.d("ReportActivity", String.valueOf(t));
            }
        });
    }

    /**
     * Has the public void (View) signature that an android:onClick attribute requires, and simply
     * closes the activity.
     */
    public void finish(View view) {
        finish();
    }
}
