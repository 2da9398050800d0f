/*
 * RecyclerView adapter for a country leaderboard. Each row shows a 1-based rank, the country name,
 * and its gold, silver and bronze values with a percent sign appended. At most the first ten
 * entries are shown, whatever the list size.
 */
package com.academy.bajaj.LMS.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.LeaderBoard.LeaderBoard_Activity;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.CountryLeaderBoardDataModel.CountryLeaderBoardDetailList;
import com.academy.bajaj.R;

import java.util.List;

public class CountryLeaderBoardAdapter extends RecyclerView.Adapter<CountryLeaderBoardAdapter.ViewHolder> {

    /**
     * Both fields are static, so they are shared across instances of this adapter, and each
     * constructor call replaces the values every instance sees.
     */
    private static LeaderBoard_Activity context;
    private static List<CountryLeaderBoardDetailList> listdata;


    public CountryLeaderBoardAdapter (LeaderBoard_Activity activity, List<CountryLeaderBoardDetailList> listdata) {
        this.listdata = listdata;
        this.context = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_countryleaderboard, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CountryLeaderBoardDetailList model = listdata.get(position);

        // Only the displayed number is shifted; the model was already read with the 0-based index,
        // so index 0 is shown as "1.".
        position = position + 1;
        holder.tv_slno.setText(String.valueOf(position)+".");
        holder.tv_countryName.setText(model.getCountryName());
        // Values are shown as the getters return them with "%" appended; no rounding or number
        // formatting happens here.
        holder.tv_goldpercentage.setText(model.getGold()+"%");
        holder.tv_silverPercentage.setText(model.getSilver()+"%");
        holder.tv_bronzpercentage.setText(model.getBroze()+"%");

    }

    @Override
    public int getItemCount() {

        // Caps the row count: a list of 25 yields 10 rows, a list of 3 yields 3 rows, and an empty
        // list yields none.
        return  Math.min(listdata.size(), 10);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_slno,tv_countryName,tv_goldpercentage,tv_silverPercentage,tv_bronzpercentage,tv_countryFirstName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_slno = itemView.findViewById(R.id.tv_slno);
            this.tv_countryName = itemView.findViewById(R.id.tv_countryName);
            this.tv_goldpercentage = itemView.findViewById(R.id.tv_goldpercentage);
            this.tv_silverPercentage = itemView.findViewById(R.id.tv_silverPercentage);
            this.tv_bronzpercentage = itemView.findViewById(R.id.tv_bronzpercentage);

        }
    }
}
