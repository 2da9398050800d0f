/*
 * Hosts the competition comparison screen. onCreate reads the signed-in user's stored values
 * through Prefs, binds the header and three bottom-bar buttons, then wires their clicks. The first
 * button swaps a new Compare_Frag into the nav_host_fragmentCompare container and pushes it on the
 * back stack. The second leaves for AfterLogins_RootScreen, and the third asks for confirmation
 * before ending the session and returning to LoginActivity. Back pops pushed fragments first and
 * finishes the activity only on a second press within half a second once the stack is empty.
 * initialization must run before initView, because initView sets listeners on views that
 * initialization looks up.
 */
package com.academy.bajaj.COMPARE;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Compare.Compare_Frag;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class CompareHome_Actvity extends AppCompatActivity {

    /**
     * Filled from keys that LoginActivity writes into Prefs after a successful login.
     */
    String userId = "", getUserName, getRoleID;
    BottomSheetLayout bottomSheet;
    TextView tv_userHeader;
    LinearLayout bottomNav_home,bottomNav_homepage,bottomNav_logout;
    public  static String commimgFrom="";
    String cv_mc = "",roleName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_home_actvity);

        initialization();

        initView();
    }

    /*onBackpress double click to exit */
    boolean doubleBackToExitPressedOnce = false;

    public void initialization() {
        try {
            // All five reads share one try. If Prefs.getString returns null for cv_mc, toLowerCase
            // throws and the empty NullPointerException handler absorbs it, so RoleName,
            // login_userName and userRoleID are not read and keep their prior values.
            userId =  Prefs.getString(getApplicationContext(), "UserID", null);
            cv_mc =  Prefs.getString(getApplicationContext(), "cv_mc", null).toLowerCase();
            roleName =  Prefs.getString(getApplicationContext(), "RoleName", null);
            getUserName =  Prefs.getString(getApplicationContext(), "login_userName", null);
            getRoleID=  Prefs.getString(getApplicationContext(), "userRoleID", null);
        } catch (NullPointerException ex) {
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        bottomSheet = findViewById(R.id.bottomsheet);
            tv_userHeader = findViewById(R.id.tv_userHeader);
            tv_userHeader.setText("Competition");

        bottomNav_home =findViewById(R.id.bottomNav_home);
        bottomNav_homepage =findViewById(R.id.bottomNav_homepage);
        bottomNav_logout =findViewById(R.id.bottomNav_logout);
    }

    public void initView() {

        bottomNav_home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                        .beginTransaction();
                // replace removes whatever fragment sits in the container, and addToBackStack lets
                // Back undo the swap. Each tap pushes another entry, so three taps need three Back
                // presses before the exit logic runs.
                fragmentTransaction.replace(R.id.nav_host_fragmentCompare , new Compare_Frag());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        bottomNav_homepage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(), AfterLogins_RootScreen.class);

                startActivity(intent);
                // finish removes this screen, so Back from the root screen does not land here
                // again.
                finish();

            }
        });

        bottomNav_logout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                bottomSheet.dismissSheet();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CompareHome_Actvity.this);
                alertDialog.setTitle("EXIT");
                alertDialog.setMessage("Do you want to exit ? ");

                alertDialog.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The session flag is set to false and the whole "Bajaj" preference
                            // file is cleared synchronously with commit, all before the login
                            // screen is started.
                            Prefs.saveBoolean(CompareHome_Actvity.this, "session", false);
                            getSharedPreferences("Bajaj", Context.MODE_PRIVATE).edit().clear().commit();
                            Intent intent = new Intent(CompareHome_Actvity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                            // NEW_TASK together with CLEAR_TASK starts LoginActivity in a fresh
                            // task and removes every earlier activity, so Back cannot return into
                            // the signed-in screens.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                });

                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        Log.d("Count","press-->"+getSupportFragmentManager().getBackStackEntryCount());
        bottomSheet.dismissSheet();



        // A non-zero count means Compare_Frag entries pushed by the first bottom button remain, so
        // Back pops one of them instead of starting the exit check.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            super.onBackPressed();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            // The first press with an empty stack only arms the flag; no message is shown to the
            // user.
            this.doubleBackToExitPressedOnce = true;


            // After 500 ms the flag is cleared, so only a second press inside that window finishes
            // the activity. Presses at 0 ms and 300 ms exit, while presses at 0 ms and 700 ms only
            // re-arm the flag.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 500);
        }

    }
}
