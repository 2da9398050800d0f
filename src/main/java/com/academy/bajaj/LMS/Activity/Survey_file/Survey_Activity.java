/*
 * Shows the survey screen and, when the icon is tapped, starts Submit_SurveyActvity on top of it
 * with an explicit Intent. This activity is not finished, so it stays on the back stack and
 * closing the submission screen comes back here. Each tap pushes a new copy of the submission
 * screen.
 */
package com.academy.bajaj.LMS.Activity.Survey_file;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.R;

public class Survey_Activity extends AppCompatActivity {

    ImageView top_icons, bottoms_icons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        top_icons = findViewById(R.id.bottoms_icons);
        bottoms_icons = findViewById(R.id.bottoms_icons);

        top_icons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Submit_SurveyActvity.class);
                startActivity(intent);
            }
        });

        bottoms_icons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Submit_SurveyActvity.class);
                startActivity(intent);
            }
        });
    }
}
