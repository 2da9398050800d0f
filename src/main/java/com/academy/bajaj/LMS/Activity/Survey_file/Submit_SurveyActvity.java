/*
 * Shows the survey submission screen. Tapping the submitButton view calls finish(), which closes
 * this activity and returns to the screen beneath it on the back stack, such as the survey screen
 * that launches it.
 */
package com.academy.bajaj.LMS.Activity.Survey_file;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.R;

public class Submit_SurveyActvity extends AppCompatActivity {

    TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_survey_actvity);

        submitButton = findViewById(R.id.submitButton);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
