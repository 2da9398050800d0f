/*
 * Shows comparison rows, each giving a specification type with the Bajaj value and the competitor
 * value, and the two values sit in a section that starts hidden. A show icon opens the section and
 * swaps to a hide icon, which closes it again. The open or closed state lives only in the row's
 * views, so it is reset whenever the row is bound again.
 */
package com.academy.bajaj.SALES.Compare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Models.ComparisionDetails.SpecificationDetail;

import java.util.List;

public class ComparisionAdapter extends RecyclerView.Adapter<ComparisionAdapter.ViewHolder> {
    /**
     * Static, so constructing any adapter replaces the list that every instance binds from and
     * counts.
     */
    private static List<SpecificationDetail> listdata;
    Context context;

    /**
     * Stores the given list reference itself, so later changes to that list show up on the next
     * rebind.
     */
    public ComparisionAdapter(Context context, List<SpecificationDetail> listdata) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public ComparisionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.activity_comparision_adapter, parent, false);
        ComparisionAdapter.ViewHolder viewHolder = new ComparisionAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Each bind shows the row collapsed, so a recycled holder does not keep the state left by
        // the row it showed before.
        final SpecificationDetail myListData = listdata.get(position);
        holder.specification_Type.setText(myListData.getSpecificationType());
        holder.bajaj_Value.setText(myListData.getBajaj());
        holder.other_Value.setText(myListData.getOther());
        holder.ln_content.setVisibility(View.GONE);
        holder.imv_hideValues.setVisibility(View.GONE);
        holder.imv_showValues.setVisibility(View.VISIBLE);


        // Listeners are set again on every bind, so each acts on the holder it was bound with.
        holder.imv_showValues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.ln_content.setVisibility(View.VISIBLE);
                holder.imv_hideValues.setVisibility(View.VISIBLE);
                holder.imv_showValues.setVisibility(View.GONE);
            }
        });

        // Reverses the show click, returning the row to the collapsed state a bind starts with.
        holder.imv_hideValues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                holder.ln_content.setVisibility(View.GONE);
                holder.imv_hideValues.setVisibility(View.GONE);
                holder.imv_showValues.setVisibility(View.VISIBLE);
            }
        });


    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Holds the row's views, looked up once when the row is inflated and reused on each rebind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView specification_Type,bajaj_Value,other_Value;
        LinearLayout ln_content;
        ImageView imv_showValues,imv_hideValues;

        public ViewHolder(View itemView) {
            super(itemView);

            specification_Type = itemView.findViewById(R.id.specification_Type);
            bajaj_Value = itemView.findViewById(R.id.bajaj_Value);
            other_Value = itemView.findViewById(R.id.other_Value);
            ln_content = itemView.findViewById(R.id.ln_content);
            imv_showValues = itemView.findViewById(R.id.imv_showValues);
            imv_hideValues = itemView.findViewById(R.id.imv_hideValues);


        }
    }
}
