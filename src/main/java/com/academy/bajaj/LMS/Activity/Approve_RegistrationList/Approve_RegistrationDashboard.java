/*
 * Lists registrations fetched for the stored country code and cv_mc value, and lets the user
 * filter them by status with four toggle buttons. onCreate reads those values from Prefs, shows a
 * loading dialog, enqueues the request and builds the lists and adapter. The Retrofit callback
 * fills allData and splits it by status into three lists. Each button turns itself green and the
 * other three grey. It then calls one of the update methods, which clears file_data (the list
 * given to the adapter), refills it from the matching list and notifies the adapter. The four
 * source lists are filled once per activity instance and are not refetched here.
 */
package com.academy.bajaj.LMS.Activity.Approve_RegistrationList;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Model.ApproveRegistration_Model.ApproveReg_Detail;
import com.academy.bajaj.LMS.Model.ApproveRegistration_Model.Approve_RegistrationModel;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.ApiClient;
import com.academy.bajaj.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Approve_RegistrationDashboard extends AppCompatActivity implements Approve__RegistrationAdapter.onStatus {

    RecyclerView recycler_approveRegistration;
    Button btn_allRecord, btn_needAction, btn_Rejected, btn_Approved;
    EditText searchBox;

    Spinner spinner_courseList;
    String wstoken = "";
    String userId = "";
    CommonSharedPreference commonSharedPreference;
    ProgressBar progressBar;
    String checkInternetConnection = "";
    RecyclerView.LayoutManager layoutManager;

    /**
     * Backing list given to the adapter. It holds whatever the current filter shows and is cleared
     * and refilled by each filter method.
     */
    List<ApproveReg_Detail> file_data;
    List<ApproveReg_Detail> approvedData;
    /**
     * Every record from the response, in response order. The three lists below are subsets of it,
     * split by status.
     */
    List<ApproveReg_Detail> allData;
    List<ApproveReg_Detail> recjectedData;
    List<ApproveReg_Detail> needActionData;
    String getCountry;
    String get_CvMC;


    Approve__RegistrationAdapter approve__registrationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approve_registrationdashboard);

        commonSharedPreference = new CommonSharedPreference(getApplicationContext());
        recycler_approveRegistration = findViewById(R.id.recycler_approveRegistration);


        btn_allRecord = findViewById(R.id.btn_allRecord);
        btn_needAction = findViewById(R.id.btn_needAction);
        btn_Rejected = findViewById(R.id.btn_Rejected);
        btn_Approved = findViewById(R.id.btn_Approved);
        searchBox = findViewById(R.id.searchBox);


        recycler_approveRegistration.setHasFixedSize(true);
        // A one-column grid, which lays the items out as a single vertical list.
        layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_approveRegistration.setLayoutManager(layoutManager);


        // All Records starts highlighted because the first response fills the view with every
        // record.
        btn_allRecord.setBackground(getDrawable(R.drawable.green_textbox));
        btn_allRecord.setTextColor(getResources().getColor(R.color.colorwhite));




        try {
            // Each preference is read with a null default. Only the country code and cv_mc value
            // are sent with the request.
            userId = Prefs.getString(getApplicationContext(), "UserID", null);
            wstoken = Prefs.getString(getApplicationContext(), "wsToken", null);
            getCountry = Prefs.getString(getApplicationContext(), "countryCode", null);
            get_CvMC = Prefs.getString(getApplicationContext(), "cv_mc", null);


            Log.d("Approve_RegistrationDashboard","country---->"+getCountry);
            Log.d("Approve_RegistrationDashboard","cvmc---->"+get_CvMC);

            // The loading dialog is dismissed in both onResponse and onFailure.
            DialogHelper.getInstance().dialogShow(Approve_RegistrationDashboard.this);
            requestApprove_RegistrationDashboard(getCountry,get_CvMC);


            // These lists are created after enqueue returns. The callback that adds to them runs
            // later on the main thread, after onCreate finishes, so they exist by then.
            approvedData = new ArrayList<>();
            allData = new ArrayList<>();
            recjectedData = new ArrayList<>();
            needActionData = new ArrayList<>();
            file_data = new ArrayList<>();
            approve__registrationAdapter = new Approve__RegistrationAdapter(file_data, this, this);
            recycler_approveRegistration.setAdapter(approve__registrationAdapter);


        } catch (Exception e) {

        }


        // All four listeners follow the same pattern: the clicked button gets green with white
        // text, the others grey with black text, and then the matching filter runs.
        btn_Approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_Approved.setBackground(getDrawable(R.drawable.green_textbox));
                btn_Approved.setTextColor(getResources().getColor(R.color.colorwhite));

                btn_needAction.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_needAction.setTextColor(getResources().getColor(R.color.colorBlack));

                btn_Rejected.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_Rejected.setTextColor(getResources().getColor(R.color.colorBlack));

                btn_allRecord.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_allRecord.setTextColor(getResources().getColor(R.color.colorBlack));


                updateApprovedOnly();

            }
        });

        btn_Rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_Rejected.setBackground(getDrawable(R.drawable.green_textbox));
                btn_Rejected.setTextColor(getResources().getColor(R.color.colorwhite));

                btn_Approved.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_Approved.setTextColor(getResources().getColor(R.color.colorBlack));

                btn_needAction.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_needAction.setTextColor(getResources().getColor(R.color.colorBlack));

                btn_allRecord.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_allRecord.setTextColor(getResources().getColor(R.color.colorBlack));


                updateRejectedOnly();
            }
        });

        btn_allRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_allRecord.setBackground(getDrawable(R.drawable.green_textbox));
                btn_allRecord.setTextColor(getResources().getColor(R.color.colorwhite));

                btn_Approved.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_Approved.setTextColor(getResources().getColor(R.color.colorBlack));

                btn_needAction.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_needAction.setTextColor(getResources().getColor(R.color.colorBlack));

                btn_Rejected.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_Rejected.setTextColor(getResources().getColor(R.color.colorBlack));


                allrecord();

            }
        });


        btn_needAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_needAction.setBackground(getDrawable(R.drawable.green_textbox));
                btn_needAction.setTextColor(getResources().getColor(R.color.colorwhite));

                btn_Approved.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_Approved.setTextColor(getResources().getColor(R.color.colorBlack));

                btn_allRecord.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_allRecord.setTextColor(getResources().getColor(R.color.colorBlack));

                btn_Rejected.setBackground(getDrawable(R.drawable.grey_textbox));
                btn_Rejected.setTextColor(getResources().getColor(R.color.colorBlack));

                updateNeedActionOnly();
            }
        });

    }

    /**
     * Fetches the registration list asynchronously; the result is applied only through the
     * callback below.
     */
    private void requestApprove_RegistrationDashboard(String countryCode,String cvMc) {
        Call<Approve_RegistrationModel> call = ApiClient.getApiService().getRegistraionList(countryCode,cvMc);
        call.enqueue(new Callback < Approve_RegistrationModel > () {

            @Override
            public void onResponse(Call < Approve_RegistrationModel > call, Response < Approve_RegistrationModel > response) {

                DialogHelper.getInstance().dialogDismiss();
                Approve_RegistrationModel model = response.body();
                try {

                    // file_data is still empty here, so after these two lines both it and allData
                    // hold the full response, which is what the adapter shows first.
                    file_data.addAll(model.getDetail());
                    allData.addAll(file_data);

                    // Splits by status string: "1" goes to recjectedData, "2" to approvedData and
                    // "0" to needActionData. For statuses 0, 2, 1, 5, each of the three lists gets
                    // one record, and the status-5 record appears only under All Records.
                    for (int i = 0; i < file_data.size(); i++) {

                        if (file_data.get(i).getStatus().equals("1")) {

                            recjectedData.add(file_data.get(i));
                        } else if (file_data.get(i).getStatus().equals("2")) {

                            approvedData.add(file_data.get(i));

                        } else if (file_data.get(i).getStatus().equals("0")) {
                            needActionData.add(file_data.get(i));
                        }
                    }

                    // One redraw after all lists are built, showing the full set.
                    approve__registrationAdapter.notifyDataSetChanged();

                } catch (NullPointerException | IndexOutOfBoundsException e) {

                }
            }

            @Override
            public void onFailure(Call < Approve_RegistrationModel > call, Throwable e) {
                DialogHelper.getInstance().dialogDismiss();
                // A failed call leaves every list empty, so each filter then shows nothing.
                Toast.makeText(getApplicationContext(), getString(R.string.check_your_connection), Toast.LENGTH_SHORT).show();
                Log.d("Approve_RegistrationDashboard", String.valueOf(e));
            }
        });
    }



    @Override
    public void onStatusClick(int position) {

    }

    public void finish(View view) {
        finish();
    }

    /**
     * Shows only status "1" records. Clearing first keeps rows from the previous filter from
     * staying on screen.
     */
    void updateRejectedOnly() {

        file_data.clear();
        file_data.addAll(recjectedData);
        approve__registrationAdapter.notifyDataSetChanged();
    }

    void updateApprovedOnly() {

        file_data.clear();
        file_data.addAll(approvedData);
        approve__registrationAdapter.notifyDataSetChanged();

    }

    void updateNeedActionOnly() {

        file_data.clear();
        file_data.addAll(needActionData);
        approve__registrationAdapter.notifyDataSetChanged();

        // Only this filter reports an empty result; the other filters show an empty list without a
        // message.
        if (file_data.isEmpty()){

            Toast.makeText(getApplicationContext(),"No Data found",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Restores the full set saved from the response, undoing any status filter.
     */
    void allrecord() {

        file_data.clear();
        file_data.addAll(allData);
        approve__registrationAdapter.notifyDataSetChanged();

    }
}
