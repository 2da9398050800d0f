/*
 * Lists bike products with name, image and a bookmark toggle, and can narrow them by name. Each
 * bind loads the image from a fixed base URL plus the item's image path, picks which bookmark icon
 * to show from getIsBookmark, and wires three clicks. View details sets
 * ProductDetails_Activity.bikeID and starts that activity, while the two bookmark icons send a
 * save request with opposite is_bookmark values and flip the icon and the model at once.
 * saveBookmark takes the reply and shows a toast or an alert, and filter rebuilds listdata from
 * tempList, the copy taken at construction.
 */
package com.academy.bajaj.SALES.Home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.BookMark.SaveBookmarkApiResp;
import com.academy.bajaj.SALES.Models.mainProductList.BikeListing;
import com.academy.bajaj.SALES.ProductDetails.ProductDetails_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalesHome_Adapter extends RecyclerView.Adapter<SalesHome_Adapter.ViewHolder> {
    /**
     * Both static: listdata is the caller's list, shown here and rewritten by filter, and tempList
     * is the full copy filter reads from; a new adapter replaces both for every instance.
     */
    private static List<BikeListing> listdata,tempList;
    Context context;
    String userId = "";
    CallApi callApi = new CallApi();

    /**
     * Copies the incoming list into tempList before any filtering, so the copy holds every item
     * this adapter was given.
     */
    public SalesHome_Adapter(Context context, List<BikeListing> listdata) {
        this.listdata = listdata;
        this.tempList = new ArrayList<>();
        this.tempList.addAll(listdata);
        this.context = context;
        userId = Prefs.getString(context, "UserID", null);
    }

    @Override
    public SalesHome_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.activity_sales_home_adapter, parent, false);
        SalesHome_Adapter.ViewHolder viewHolder = new SalesHome_Adapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        final BikeListing myListData = listdata.get(position);
        holder.tv_productName.setText(myListData.getBikeName());

        final String path = "https://www.sales-portal.example/App/";
        // The item's image path is appended to the fixed base, so a path "a.png" loads the base
        // followed by "a.png".
        String filepath = path + myListData.getBikeImage();

        Log.d("@@@@", "filepath--->" + filepath);

        // Picasso scales each image to 640 by 330 pixels before placing it in the row.
        Picasso.with(context)
                .load(filepath)
                .resize(640, 330)
                .into(holder.productImage);


        // "1" makes saveBookmark visible and any other value makes removeBookmark visible. The
        // other icon is hidden, as a recycled holder may still show it.
        if (myListData.getIsBookmark().equals("1")) {
            holder.saveBookmark.setVisibility(View.VISIBLE);
            holder.removeBookmark.setVisibility(View.GONE);
        } else {
            holder.saveBookmark.setVisibility(View.GONE);
            holder.removeBookmark.setVisibility(View.VISIBLE);
        }



        //View Details Action
        holder.tv_viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is passed through a static field of the activity, not the intent, so it
                // has to be set before startActivity.
                ProductDetails_Activity.bikeID = myListData.getBikeId();
                Intent i = new Intent(context, ProductDetails_Activity.class);
                context.startActivity(i);


            }
        });


        // Save Bookmark Action
        holder.saveBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //Saving Book Mark API Call
                HashMap<String, String> map = new HashMap<>();
                // The save icon is the one visible when getIsBookmark is "1", and tapping it sends
                // is_bookmark "0".
                map.put("user_id", userId);
                map.put("bike_id", myListData.getBikeId());
                map.put("is_bookmark", "0");

                try {

                    // The icons and the model flip right after the request is sent, without
                    // waiting for the reply; if showing the dialog or sending throws, nothing
                    // changes.
                    DialogHelper.getInstance().dialogShow(context);
                    callApi.saveBookmark(SalesHome_Adapter.this, map);
                    holder.saveBookmark.setVisibility(View.GONE);
                    holder.removeBookmark.setVisibility(View.VISIBLE);
                    myListData.setIsBookmark("0");

                } catch (Exception e) {

                }
            }
        });




        // Remove Bookmark Action
        holder.removeBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //Saving Book Mark API Call
                holder.removeBookmark.setVisibility(View.VISIBLE);
                HashMap<String, String> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("bike_id", myListData.getBikeId());
                // The reverse of the save icon: sends "1", shows the save icon again and sets the
                // model to "1".
                map.put("is_bookmark", "1");

                try {

                    DialogHelper.getInstance().dialogShow(context);
                    callApi.saveBookmark(SalesHome_Adapter.this, map);
                    holder.saveBookmark.setVisibility(View.VISIBLE);
                    holder.removeBookmark.setVisibility(View.GONE);
                    myListData.setIsBookmark("1");

                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so the count shrinks and grows with filter.
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_course;
        public TextView tv_viewDetails, tv_productName;
        ImageView productImage,saveBookmark,removeBookmark;


        public ViewHolder(View view) {
            super(view);

            linear_course = view.findViewById(R.id.linear_course);
            tv_viewDetails = view.findViewById(R.id.tv_viewDetails);
            tv_productName = view.findViewById(R.id.tv_productName);
            productImage = view.findViewById(R.id.productImage);

            saveBookmark = view.findViewById(R.id.saveBookmark);
            removeBookmark = view.findViewById(R.id.removeBookmark);


        }
    }

    // Save Bookmark API Response
    public void saveBookmark(SaveBookmarkApiResp resp) {


        // Only a status of exactly "true" shows the server's data text as a toast; any other
        // status opens a non-cancelable alert whose message is the status itself, and the icon
        // already switched on click is not reverted here.
        if (resp.getStatus().equals("true")) {

           // status="true"
            Toast.makeText(context, resp.getData(), Toast.LENGTH_SHORT).show();

        } else {
            //status="false"

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Alert...!");
            builder.setCancelable(false);
            builder.setMessage(resp.getStatus());
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();


        }


    }


    // Filter list by product name
    public void filter(String charText) {


        // The query and each bike name are both lowercased, so matching ignores case: "bik"
        // matches "Bike 150".
        charText = charText.toLowerCase();
        // Clearing listdata also empties the list the caller passed in, since it is the same
        // object; tempList is left as it is.
        listdata.clear();
        // An empty query restores every item from tempList.
        if (charText.length() == 0) {
            listdata.addAll(tempList);
        } else {
            for (BikeListing bike : tempList) {
                if (bike.getBikeName().toLowerCase().contains(charText)) {
                    listdata.add(bike);
                }
            }
        }
        // Rebinds all rows, since any part of the list may have changed.
        notifyDataSetChanged();

    }
}
