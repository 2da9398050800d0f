/*
 * Shows the splash layout for 1.5 seconds, then routes the user. Without a stored session flag it
 * opens LoginActivity. With one, it opens Main_Activity, Sales_HomeActivity or CompareHome_Actvity
 * when the stored "PageRedirect" value is "LMS", "Sales" or "Compare". Each branch that starts an
 * activity also finishes the splash, so Back does not return to it.
 */
package com.academy.bajaj.LMS.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.COMPARE.CompareHome_Actvity;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Sales_HomeActivity;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initview();
    }



    public void initview() {

        // The Handler is created on the main thread in onCreate, so the routing runs on the main
        // thread after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The session flag defaults to false, so with no stored session the user goes to
                // login.
                if (Prefs.getBoolean(Splash.this, "session", false)) {
                    try {
                        String checkFrom = Prefs.getString(getApplicationContext(), "PageRedirect", null);

                        if (checkFrom.equals("LMS")) {
                            Intent intent = new Intent(Splash.this, Main_Activity.class);
                            startActivity(intent);
                            finish();
                        }

                        if (checkFrom.equals("Sales")) {
                            Intent intent = new Intent(Splash.this, Sales_HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        if (checkFrom.equals("Compare")) {
                            Intent intent = new Intent(Splash.this, CompareHome_Actvity.class);
                            startActivity(intent);
                            finish();
                        }

                    } catch (Exception e) {

                    }

                } else {
                    Intent intent = new Intent(Splash.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }

        }, 1500L);
    }
}
