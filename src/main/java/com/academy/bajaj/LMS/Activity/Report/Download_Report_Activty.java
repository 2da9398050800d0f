/*
 * Shows six link boxes, each of which opens a web report in the device browser through an
 * ACTION_VIEW intent. The stored user name, password and country code are read from Prefs once, in
 * initview, and kept in fields. The static courseIDD is read only when a box is clicked, so the
 * course id sent is whatever value it holds at that moment. Every box builds the same report URL
 * and changes only the rid value.
 */
package com.academy.bajaj.LMS.Activity.Report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.R;

public class Download_Report_Activty extends AppCompatActivity {


    /**
     * Kept as fields so initview can attach a listener to each box; tv_linkbox7 is the box that
     * sends report id 6.
     */
    TextView tv_linkbox1, tv_linkbox2, tv_linkbox3, tv_linkbox4, tv_linkbox5, tv_linkbox7;
    /**
     * Filled once in initview; they hold null when a key was never stored, because null is the
     * fallback passed to Prefs.getString.
     */
    String getPassword, getuserName, getCountry;
    /**
     * Public and static, so every instance shares it and outside code can set it before a box is
     * clicked; it starts as a single space, and that space is what the URL carries if nothing
     * assigns it.
     */
    public static String courseIDD=" ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_report_activty);
        // Must come after setContentView, because initview looks its views up in that layout.
        initview();
    }

    /**
     * Binds the six boxes and caches the login values; later changes to Prefs are not seen until
     * the activity is created again.
     */
    public void initview() {
        tv_linkbox1 = findViewById(R.id.tv_linkbox1);
        tv_linkbox2 = findViewById(R.id.tv_linkbox2);
        tv_linkbox3 = findViewById(R.id.tv_linkbox3);
        tv_linkbox4 = findViewById(R.id.tv_linkbox4);
        tv_linkbox5 = findViewById(R.id.tv_linkbox5);
        tv_linkbox7 = findViewById(R.id.tv_linkbox7);

        getuserName = Prefs.getString(getApplicationContext(), "enterUserName", null);
        getPassword = Prefs.getString(getApplicationContext(), "enterPassword", null);
        getCountry = Prefs.getString(getApplicationContext(), "countryCode", null);

        // Each link box opens the web report with its report id in the browser
        tv_linkbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With rid 1, Uri.encode percent-encodes the user name and password, so "a b"
                // becomes "a%20b"; country and courseIDD are appended as they are, and courseIDD
                // is read at click time.
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "1" + "&country=" + getCountry + "&courseid=" + courseIDD;
                Uri uri = Uri.parse(url);
                // With an https URI the system chooses which app opens it; startActivity throws
                // ActivityNotFoundException when no app can handle the intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tv_linkbox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "2" + "&country=" + getCountry + "&courseid=" + courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        tv_linkbox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "3" + "&country=" + getCountry + "&courseid=" + courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        tv_linkbox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "4" + "&country=" + getCountry + "&courseid=" + courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        tv_linkbox5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "5" + "&country=" + getCountry + "&courseid=" + courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tv_linkbox7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bound to tv_linkbox7 but sends rid 6, the next id after box 5.
                String url = "https://www.reports.example/reportlogin.php?username=" + Uri.encode(getuserName) + "&password=" + Uri.encode(getPassword) + "&rid=" + "6" + "&country=" + getCountry + "&courseid=" + courseIDD;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
}
