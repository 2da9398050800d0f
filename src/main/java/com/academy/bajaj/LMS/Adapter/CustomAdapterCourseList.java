/*
 * Spinner adapter for ReportActivity that shows each registered course by its course name, one row
 * per list entry. The list object passed in is stored as is, so changes to it show up on the next
 * getCount or getView.
 */
package com.academy.bajaj.LMS.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.academy.bajaj.LMS.Activity.Report.ReportActivity;
import com.academy.bajaj.LMS.Model.RegisteredCourseListModel.RegisteredCourseListDataList;
import com.academy.bajaj.R;

import java.util.List;

public class CustomAdapterCourseList extends BaseAdapter {
    ReportActivity context;
    int flags[];
    List<RegisteredCourseListDataList> registeredCourseListDataLists;
    LayoutInflater inflter;

    public CustomAdapterCourseList(ReportActivity applicationContext, List<RegisteredCourseListDataList> courseName) {
        this.context = applicationContext;
        this.registeredCourseListDataLists = courseName;
        inflter = LayoutInflater.from(applicationContext.getApplicationContext());
    }

    @Override
    public int getCount() {
        return registeredCourseListDataLists.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed, so callers must map a selected position back to the list
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated fresh on each call, like the leaderboard spinner rows, with a null parent.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView names = view.findViewById(R.id.tv_spinnerName);
        names.setText(registeredCourseListDataLists.get(i).getCourseName());
        return view;
    }
}
