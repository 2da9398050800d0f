/*
 * RecyclerView adapter for CourseListActivity's list of SCORM entries. Each row shows the entry's
 * name. From the second row on, it also warns that the entry is unavailable until a required score
 * is reached in the entry before it, so list order decides each prerequisite.
 */
package com.academy.bajaj.LMS.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.CourseListActivity;
import com.academy.bajaj.LMS.Model.CourseListModel.ScormList;
import com.academy.bajaj.R;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {

    private CourseListActivity context;
    private List<ScormList> listdata;


    public CourseListAdapter(CourseListActivity activity, List<ScormList> listdata) {
        this.listdata = listdata;
        this.context = activity;
    }

    @Override
    public CourseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.homelistitem, parent, false);
        CourseListAdapter.ViewHolder viewHolder = new CourseListAdapter.ViewHolder(listItem);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(CourseListAdapter.ViewHolder holder, int position) {
        final ScormList modelHomeLMS = listdata.get(position);

        holder.tv_moduleHeader.setText(modelHomeLMS.getName());
        // For example, at position 2 the warning names the entry at position 1. Position 0 has no
        // predecessor, and its text is cleared, which also removes any warning left on a recycled
        // row.
        if (position > 0)
            holder.tv_modulewarning.setText("Not available unless: You achieve a required score in "+listdata.get(position-1).getName());
        else
            holder.tv_modulewarning.setText("");

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout linear_course;

        public TextView tv_moduleHeader, tv_modulewarning;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_course=itemView.findViewById(R.id.linear_course);
            this.tv_moduleHeader = itemView.findViewById(R.id.tv_moduleHeader);
            this.tv_modulewarning = itemView.findViewById(R.id.tv_modulewarning);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAdapterPosition();
                }
            });
        }
    }
}
