/*
 * Spinner adapter for LeaderBoard_Activity that shows one row per course name from a string array,
 * using the custom_spinner_items layout for each row.
 */
package com.academy.bajaj.LMS.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.academy.bajaj.LMS.Activity.LeaderBoard.LeaderBoard_Activity;
import com.academy.bajaj.R;

public class CustomAdapter extends BaseAdapter {
    LeaderBoard_Activity context;
    int flags[];
    String[] courseName;
    LayoutInflater inflter;

    public CustomAdapter(LeaderBoard_Activity applicationContext, String[] courseName) {
        this.context = applicationContext;
        this.courseName = courseName;
        inflter = LayoutInflater.from(applicationContext.getApplicationContext());
    }

    @Override
    public int getCount() {
        return courseName.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row rather than reusing the passed view. With a null parent,
        // layout params from the XML root are not applied.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView names = view.findViewById(R.id.tv_spinnerName);
        names.setText(courseName[i]);
        return view;
    }
}
