/*
 * RecyclerView adapter that shows each Website entry as a row of two tappable links, the site and
 * the booking site, and hides the row's third text slot. Tapping either link opens
 * SocialMediaActivity with that link's displayed text, trimmed, as the "url" extra. It then calls
 * closeDialogBox on the owning HomeFragment.
 */
package com.academy.bajaj.LMS.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.SocialMediaActivity;
import com.academy.bajaj.LMS.Activity.home.HomeFragment;
import com.academy.bajaj.LMS.Model.SocialMediaModel.Website;
import com.academy.bajaj.R;

import java.util.List;

public class AdapterWebsite extends RecyclerView.Adapter<AdapterWebsite.ViewHolder> {

    /**
     * Held as the fragment rather than a Context, because the click handlers need both its
     * startActivity and its closeDialogBox.
     */
    private HomeFragment context;
    private List<Website> listdata;


    public AdapterWebsite(HomeFragment activity, List<Website> listdata) {
        this.listdata = listdata;
        this.context = activity;
    }

    @Override
    public AdapterWebsite.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_social, parent, false);
        AdapterWebsite.ViewHolder viewHolder = new AdapterWebsite.ViewHolder(listItem);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(AdapterWebsite.ViewHolder holder, int position) {
        final Website model = listdata.get(position);

        // Visibility is set again on every bind because rows are recycled. The third slot is
        // hidden because Website supplies only two values.
        holder.tv_social1.setVisibility(View.VISIBLE);
        holder.tv_social2.setVisibility(View.VISIBLE);
        holder.tv_social3.setVisibility(View.GONE);

        holder.tv_social1.setText(model.getWebsite());
        holder.tv_social2.setText(model.getBookingSite());

        holder.tv_social1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context.getActivity(), SocialMediaActivity.class);
                // The URL is read back from the TextView at click time, not from model, so it is
                // whatever text this holder shows when tapped.
                intent.putExtra("url",holder.tv_social1.getText().toString().trim());
                context.startActivity(intent);
                context.closeDialogBox();
            }
        });

        holder.tv_social2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context.getActivity(), SocialMediaActivity.class);
                intent.putExtra("url",holder.tv_social2.getText().toString().trim());
                context.startActivity(intent);
                context.closeDialogBox();
            }
        });

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_social1, tv_social2, tv_social3;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_social1 = itemView.findViewById(R.id.tv_social1);
            this.tv_social2 = itemView.findViewById(R.id.tv_social2);
            this.tv_social3 = itemView.findViewById(R.id.tv_social3);

        }
    }
}
