/*
 * Post-login chooser screen that sends the user into one of three app sections. Each button
 * handler records the chosen section twice, in a static field and under the "PageRedirect"
 * preference. It then starts that section's screen and finishes itself, so Back does not return
 * here.
 */
package com.academy.bajaj.LMS.Activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.COMPARE.CompareHome_Actvity;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Compare.Compare_Frag;
import com.academy.bajaj.SALES.Sales_HomeActivity;

public class AfterLogins_RootScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_logins_root_screen);
    }

    public void txt_lms_btn(View view){
        // The static field is set before startActivity, so the value is in place by the time the
        // new screen is created.
        Main_Activity.commimgFrom="LMS";
        Prefs.saveString(getApplicationContext(),"PageRedirect","LMS");
        startActivity(new Intent(AfterLogins_RootScreen.this, Main_Activity.class));
        finish();
    }

    public void txt_sales_btn(View view){
        Main_Activity.commimgFrom="Sales";
        Prefs.saveString(getApplicationContext(),"PageRedirect","Sales");
        startActivity(new Intent(AfterLogins_RootScreen.this, Sales_HomeActivity.class));
        finish();
    }

    public void txt_competions_btn(View view){
        // In this branch the marker goes on Compare_Frag rather than on the activity being
        // started. The field gets "compare" while the stored preference value is "Compare".
        Compare_Frag.commimgFrom="compare";
        Prefs.saveString(getApplicationContext(),"PageRedirect","Compare");
        startActivity(new Intent(AfterLogins_RootScreen.this, CompareHome_Actvity.class));
        finish();
    }
}
