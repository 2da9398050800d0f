/*
 * Binds a list of course entries to rows inflated from the homelistitem layout, showing each
 * course's full name and its progress as a whole-number percentage. The constructor keeps the list
 * it is given, and the number of rows always follows that list's current size. Each ViewHolder
 * looks up its row views once, and onBindViewHolder only fills the name and progress texts.
 */
package com.academy.bajaj.LMS.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.home.HomeFragment;
import com.academy.bajaj.LMS.Model.CourseModel;
import com.academy.bajaj.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {


    private List<CourseModel> listdata;
    private HomeFragment context;

    public HomeAdapter(HomeFragment context, List<CourseModel> listdata) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.homelistitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and is always below getItemCount(), so the lookup
        // stays inside the list.
        CourseModel myListData = listdata.get(position);

        // The progress must be non-null, because intValue() is called on it directly; any fraction
        // is dropped, so 67.9 shows as "67%".
        int per = myListData.getProgress().intValue();
        holder.tv_courseProgress.setText(String.valueOf(per) + "%");

        holder.tv_courseName.setText(myListData.getFullname());
    }


    @Override
    public int getItemCount() {
        // The adapter does not copy the list, so a change to it shows only after the adapter is
        // notified.
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_courseName;
        public TextView tv_courseProgress;
        public TextView tab_startLearning;

        LinearLayout linear_course;


        public ViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder, so rebinding a recycled row does not repeat
            // findViewById.
            linear_course = itemView.findViewById(R.id.linear_course);
            tv_courseName = itemView.findViewById(R.id.tv_courseName);
            tv_courseProgress = itemView.findViewById(R.id.tv_courseProgress);
            tab_startLearning = itemView.findViewById(R.id.tab_startLearning);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = getAdapterPosition();
                }
            });
        }


    }
}
