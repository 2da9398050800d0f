/*
 * Shows leaderboard entries as ranked rows from the item_leaderboard layout, with a rank number,
 * the user's name and the grade followed by a percent sign. Only the first ten entries of the list
 * are shown. The list is held in a static field, so every instance of this adapter shares the list
 * most recently passed to any constructor.
 */
package com.academy.bajaj.LMS.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.LeaderBoard.LeaderBoard_Activity;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardFinalModel.LeaderBoardFinalDetailList;
import com.academy.bajaj.R;

import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {


    /**
     * The field is static, so building a second adapter replaces the list that an earlier adapter
     * reads from.
     */
    private static List<LeaderBoardFinalDetailList> listdata;
    private LeaderBoard_Activity context;

    public LeaderBoardAdapter(LeaderBoard_Activity context, List<LeaderBoardFinalDetailList> listdata) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_leaderboard, parent, false);
        LeaderBoardAdapter.ViewHolder viewHolder = new LeaderBoardAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaderBoardFinalDetailList myListData = listdata.get(position);
        // The rank comes from the row position, not from the entry, so position 0 shows "1." and
        // position 9 shows "10.".
        holder.tv_slno.setText(String.valueOf(position + 1) + ".");
        holder.tv_userName.setText(myListData.getName());
        // The grade string is shown as received, with "%" appended, so "85" shows as "85%".
        holder.tv_grade.setText(myListData.getGrade() + "%");
    }

    // Only the top ten entries are shown
    @Override
    public int getItemCount() {
        // A list of 15 entries gives 10 rows, and a list of 4 gives 4 rows.
        return Math.min(listdata.size(), 10);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_slno;
        public TextView tv_countryFirstName;
        public TextView tv_userName;
        public TextView tv_grade;

        ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_slno = itemView.findViewById(R.id.tv_slno);
            tv_userName = itemView.findViewById(R.id.tv_userName);
            tv_grade = itemView.findViewById(R.id.tv_grade);
            iv_image = itemView.findViewById(R.id.iv_image);

        }


    }
}
