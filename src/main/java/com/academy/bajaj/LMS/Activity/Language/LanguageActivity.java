/*
 * Lets the user pick an app language from a spinner and applies it. initview fills the spinner
 * with display names, with a prompt at index 0, and attaches a listener that maps each selected
 * position to a language code. setLocale writes that code into the app Resources configuration and
 * replaces this screen with Main_Activity so its strings load in the chosen locale.
 */
package com.academy.bajaj.LMS.Activity.Language;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {

    /**
     * Assigned in initview, so it stays null until onCreate has set the content view.
     */
    Spinner sp_languae;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // Must run after setContentView, because it looks the spinner up in the inflated layout.
        initview();
    }

    public void initview()
    {
        sp_languae=findViewById(R.id.sp_languae);
        List<String> languages = new ArrayList<String>();
        // Index 0 is a prompt, not a language; selecting it reaches the default case, which sets
        // English.
        languages.add("Select Language");
        languages.add("English");
        languages.add("বাংলা");
        languages.add("Española");
        languages.add("kiswahili");
        languages.add("አማርኛ");
        languages.add("عربي");
        languages.add("සිංහල");
        languages.add("France");
        languages.add("Thai");
        languages.add("नेपाली");
        languages.add("Русский");
        languages.add("ខ្មែរ");
        languages.add("pidgin");

        // spinnerlayout renders the closed spinner, while the drop-down rows use the platform item
        // layout set next.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.spinnerlayout, languages);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        sp_languae.setAdapter(dataAdapter);
        // Starts on the prompt at index 0; the false argument skips the selection animation.
        sp_languae.setSelection(0, false);

        sp_languae.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The case numbers must match the order of entries added to languages, so adding or
                // reordering a language means updating both.
                switch (i)
                {
                    case 1:
                        setLocale("en");
                        break;
                    case 2:
                        setLocale("bn");
                        break;
                    case 3:
                        setLocale("es");
                        break;
                    case 4:
                        setLocale("swa");
                        break;
                    case 5:
                        setLocale("am");
                        break;
                    case 6:
                        setLocale("ar");
                        break;
                    case 7:
                        setLocale("si");
                        break;
                    case 8:
                        setLocale("fr");
                        break;
                    case 9:
                        setLocale("th");
                        break;
                    case 10:
                        setLocale("ne");
                        break;
                    case 11:
                        setLocale("ru");
                        break;
                    case 12:
                        setLocale("km");
                        break;
                    case 13:
                        setLocale("pcm");
                        break;
                    default:
                        setLocale("en");
                        break;
                        
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * For example, position 8 passes "fr": a Locale is built from the code, put into the current
     * Resources configuration, and updateConfiguration applies it with the current display
     * metrics.
     */
    public void setLocale(String lang)
    {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        // The restart makes the change visible: this activity is finished and Main_Activity starts
        // fresh, so its views inflate with strings for the new locale.
        Intent refresh = new Intent(this, Main_Activity.class);
        finish();
        startActivity(refresh);
    }

    /**
     * Its View parameter fits a layout onClick handler; it closes this screen without changing the
     * language.
     */
    public void finish(View view)
    {
        this.finish();
    }

}
