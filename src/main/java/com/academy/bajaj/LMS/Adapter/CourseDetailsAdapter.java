/*
 * Outer RecyclerView adapter for a course's sections. Each row shows a section name and hosts a
 * nested vertical list of that section's modules, rendered by CourseDetailsContentAdapter.
 * Alongside the modules, the nested adapter gets the section's position and the name of the
 * section before it, which it uses for its unlock text.
 */
package com.academy.bajaj.LMS.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Model.CourseDetails.CourseDetailsModel;
import com.academy.bajaj.LMS.Model.CourseDetails.CourseDetailsModelData;
import com.academy.bajaj.R;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsAdapter extends RecyclerView.Adapter<CourseDetailsAdapter.ViewHolder> {

    Context context;
    List<CourseDetailsModel> courseDetailsModelList;
    /**
     * Scratch fields overwritten on every bind; they hold only the values of the most recently
     * bound row.
     */
    List<CourseDetailsModelData> courseDetailsModelDataList;
    String lastModuleHeaderName="";
    String moduleHeaderName="";
    String pageName="";

    public CourseDetailsAdapter(Context context, List<CourseDetailsModel> courseDetailsModelList) {
        this.context = context;
        this.courseDetailsModelList = courseDetailsModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_course_details, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        courseDetailsModelDataList =new ArrayList<>();

        holder.tv_courseName.setText(courseDetailsModelList.get(position).getName());
        courseDetailsModelDataList = courseDetailsModelList.get(position).getModules();

        // For position 2 this takes section 1's name. At position 0 there is no previous section,
        // so the field keeps whatever the last bind left in it, or "" before any bind.
        if(position!=0)
            moduleHeaderName = courseDetailsModelList.get(position-1).getName();

        pageName=courseDetailsModelList.get(position).getName();

        holder.ln_coureseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // A new layout manager and a new nested adapter are created on each bind, so a recycled
        // row never keeps the previous section's modules.
        holder.rv_courseItemDetails.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        holder.rv_courseItemDetails.setHasFixedSize(true);

        CourseDetailsContentAdapter courseDetailsContentAdapter=new CourseDetailsContentAdapter(context,courseDetailsModelDataList,moduleHeaderName,position);
        holder.rv_courseItemDetails.setAdapter(courseDetailsContentAdapter);

        courseDetailsContentAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseDetailsModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_courseName;
        LinearLayout ln_coureseLayout;
        RecyclerView rv_courseItemDetails;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_courseName =itemView.findViewById(R.id.tv_courseName);
            ln_coureseLayout =itemView.findViewById(R.id.ln_coureseLayout);
            rv_courseItemDetails =itemView.findViewById(R.id.rv_courseItemDetails);
        }
    }
}
