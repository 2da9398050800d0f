/*
 * Home screen of the sales section. It reads the user details from Prefs and then wires the header
 * search toggle, a bottom-sheet menu (sales dashboard fragment, main dashboard, logout), the
 * bookmark button and a language spinner filled by a server call. onCreate must call
 * initialization before initView, because initView attaches listeners to views found in
 * initialization. Choosing a language saves its alias under "salesLanguage", which
 * BookMark_Activity also reads, and reloads Sales_HomeFrag. Back presses pop fragments first; with
 * an empty back stack, leaving needs two presses within 500 ms.
 */
package com.academy.bajaj.SALES;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.ApiClient;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.BookMark.BookMark_Activity;
import com.academy.bajaj.SALES.Home.Sales_HomeFrag;
import com.academy.bajaj.SALES.Models.LanguageList.Datum;
import com.academy.bajaj.SALES.Models.LanguageList.LanguageModel;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sales_HomeActivity extends AppCompatActivity {

    RelativeLayout rl_socialMenu_youtube, rl_socialMenu_instagram;

    BottomSheetLayout bottomSheet;
    View homeMenu;
    LinearLayout bottomNav_home, bottomNav_bookmark;
    RelativeLayout rl_menusheet_dashboard, rl_menusheet_logout, rl_menusheet_mainDashboard;
    TextView tv_userHeader;
    public ImageView searchviewHeader, searchviewClose;
    String userId = "", cv_mc = "", roleName = "";
    Spinner sp_language;
    String getLanguageAlias, getUserName, getRoleID;
    /**
     * Holds the server's languages in spinner order. Spinner position i maps to langData index i -
     * 1, because position 0 is a header.
     */
    List<Datum> langData;
    /**
     * Set by the first back press on an empty back stack and reset after 500 ms. A second press
     * inside that window leaves.
     */
    boolean doubleBackToExitPressedOnce = false;
    public static String commimgFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_home);
        initialization();
        initView();
    }

    public void initialization() {
        // The reads run in order. If "cv_mc" is missing and the null default comes back,
        // toLowerCase throws a NullPointerException that is swallowed, and roleName, getUserName
        // and getRoleID are then never read.
        try {
            userId = Prefs.getString(getApplicationContext(), "UserID", null);
            cv_mc = Prefs.getString(getApplicationContext(), "cv_mc", null).toLowerCase();
            roleName = Prefs.getString(getApplicationContext(), "RoleName", null);
            getUserName = Prefs.getString(getApplicationContext(), "login_userName", null);
            getRoleID = Prefs.getString(getApplicationContext(), "userRoleID", null);
        }catch (NullPointerException e){

        }catch (Exception e){
            e.printStackTrace();
        }

        bottomSheet = findViewById(R.id.bottomsheet);
        tv_userHeader = findViewById(R.id.tv_userHeader);
        searchviewHeader = findViewById(R.id.searchviewHeader);
        sp_language = findViewById(R.id.sp_language);
        tv_userHeader.setText("Products");
        // Inflated with the bottom sheet as parent only for layout params, not attached. It is
        // shown later through showWithSheetView, and its menu rows are looked up in it, not in the
        // activity layout.
        homeMenu = LayoutInflater.from(this).inflate(R.layout.bootom_sheet_sales, bottomSheet, false);
        bottomNav_home = findViewById(R.id.bottomNav_home);
        bottomNav_bookmark = findViewById(R.id.bottomNav_bookmark);
        rl_menusheet_dashboard = homeMenu.findViewById(R.id.rl_menusheet_dashboard);
        rl_menusheet_logout = homeMenu.findViewById(R.id.rl_menusheet_logout);
        rl_menusheet_mainDashboard = homeMenu.findViewById(R.id.rl_menusheet_mainDashboard);

    }

    public void initView() {
        // Asynchronous: the spinner gets its adapter only when the response arrives, after
        // initView returns.
        getLanguage();

        searchviewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.ln_searchview).setVisibility(View.VISIBLE);

            }
        });


        rl_menusheet_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismissSheet();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragmentSales, new Sales_HomeFrag());
                // Adding to the back stack lets a back press pop this fragment before the
                // double-press exit logic applies.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        rl_menusheet_mainDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismissSheet();
                Intent intent = new Intent(getApplicationContext(), AfterLogins_RootScreen.class);
                startActivity(intent);
                // Finishing keeps the sales home screen from staying under the main dashboard.
                finish();
            }
        });

        rl_menusheet_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismissSheet();
                AlertDialog.Builder builder = new AlertDialog.Builder(Sales_HomeActivity.this);
                builder.setTitle("EXIT");
                builder.setMessage("Do you want to exit ? ");
                builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Marks the session as ended, then wipes the "Bajaj" preferences file.
                            // commit writes synchronously, so the file is cleared before the login
                            // screen starts.
                            Prefs.saveBoolean(Sales_HomeActivity.this, "session", false);
                            SharedPreferences settings = getSharedPreferences("Bajaj", Context.MODE_PRIVATE);
                            settings.edit().clear().commit();
                            Intent intent = new Intent(Sales_HomeActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            finish();
                            // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the
                            // whole task, so back from the login screen cannot return to any
                            // screen from before logout.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
                // Cancel only lets the dialog close, leaving the session as it was.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });

        bottomNav_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet layout is made visible first, then the inflated menu is shown inside
                // it.
                bottomSheet.setVisibility(View.VISIBLE);
                bottomSheet.showWithSheetView(homeMenu);
            }
        });

        bottomNav_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BookMark_Activity.class);
                startActivity(intent);
            }
        });


        sp_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 is the "Language" header, so the data index is shifted by one
                int j = i - 1;
                // The spinner reports its first selection, position 0, when the adapter is set. j
                // is -1 there, so the fragment is not reloaded at startup. For example, choosing
                // position 2 gives j = 1 and reads langData.get(1).
                if ((!adapterView.getItemAtPosition(i).equals("Select Section")) && (j >= 0)) {
                    try {
                        // Any failure here is swallowed, so neither the preference nor the
                        // fragment changes.
                        getLanguageAlias = langData.get(j).getLangAlias();
                        Prefs.saveString(getApplicationContext(), "salesLanguage", getLanguageAlias);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.nav_host_fragmentSales, new Sales_HomeFrag());
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } catch (Exception ex) {
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(getApplicationContext(), "Select Section", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        Log.d("Count", "press-->" + getSupportFragmentManager().getBackStackEntryCount());
        // Any open menu sheet is closed on every back press, before deciding whether to pop or
        // exit.
        bottomSheet.dismissSheet();
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            super.onBackPressed();
        } else {
            // A lone first press shows nothing. It only arms the flag, and the activity stays
            // open.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                this.doubleBackToExitPressedOnce = true;

                // The Handler is bound to the main thread's looper, so the reset runs on the UI
                // thread after 500 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 500);
            }
        }
    }

    /**
     * Builds the spinner's items from the server's language list. For example, three languages
     * give a four-entry array: "Language", then the three names, in the same order as langData. An
     * empty list hides the spinner.
     */
    private void getLanguage() {
        Call<LanguageModel> call = ApiClient.getApiService_Sales().getLanguageData();
        call.enqueue(new Callback<LanguageModel>() {

            @Override
            public void onResponse(Call<LanguageModel> call, Response<LanguageModel> response) {
                // A null body or data list throws inside the try, and the exception is swallowed.
                // That leaves the spinner without an adapter.
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getData().isEmpty()) {
                            sp_language.setVisibility(View.GONE);
                        } else {
                            langData = new ArrayList<>();
                            langData.clear();
                            // One extra slot is kept for the "Language" header at index 0.
                            String[] items = new String[response.body().getData().size() + 1];
                            items[0] = "Language";
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                items[i + 1] = response.body().getData().get(i).getLangName();
                            }
                            langData.addAll(response.body().getData());
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinnerlayout, items);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_language.setAdapter(adapter);
                        }
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                    }
                } else {
                    // A non-2xx reply shows a generic toast, and the spinner stays empty.
                    Toast.makeText(getApplicationContext(), "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<LanguageModel> call, Throwable t) {
                // A network failure is only logged. The spinner stays without items and no retry
                // happens.
                Log.d("Sales_HomeActivity", String.valueOf(t));
            }
        });
    }


}
