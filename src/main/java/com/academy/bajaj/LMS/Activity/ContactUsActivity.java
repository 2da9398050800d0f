/*
 * Shows the contact-us layout in onCreate; the activity holds no state and handles no input of its
 * own.
 */
package com.academy.bajaj.LMS.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.R;

public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
