/*
 * Binds bookmarked bikes to list rows. Each row shows the name, an image fetched by Picasso from a
 * URL built from the bike's image path, and a gold or white star from its bookmark flag. "View
 * details" passes the bike id through a static field on ProductDetails_Activity and opens it. A
 * star tap is passed to the onClick_Bookmark listener with the row's position, and that listener
 * owns the removal.
 */
package com.academy.bajaj.SALES.BookMark;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Models.BookMark.BikeBookmarkListing;
import com.academy.bajaj.SALES.ProductDetails.ProductDetails_Activity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> {
    /**
     * Static, so every adapter instance shares one list and each constructor call replaces it. It
     * is the caller's list object, so the caller's edits appear after a notify.
     */
    private static List<BikeBookmarkListing> listdata;
    Context context;
    public onClick_Bookmark onClick_bookmark;

    public BookmarkAdapter(Context ctx, List<BikeBookmarkListing> listdata, onClick_Bookmark onClick_bookmark) {
        BookmarkAdapter.listdata = listdata;
        this.context = ctx;
        this.onClick_bookmark = onClick_bookmark;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.activity_bookmark_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final BikeBookmarkListing myListData = listdata.get(position);

        holder.tv_productName.setText(myListData.getBikeName());
        // The server gives a relative image path, which is appended to a fixed base URL.
        String filepath = "https://www.academy.example/App/" + myListData.getBikeImage();
        Log.d("@@@@", "filepath--->" + filepath);

        // The image is scaled to 600x300 pixels before it is placed in the row.
        Picasso.with(context).load(filepath).resize(600, 300).into(holder.productImage);


        // The flag is a string: "1" shows the gold star, and any other value, including "0", shows
        // the white one.
        if (myListData.getIsBookmark().equals("1")) {
            Picasso.with(context).load(R.drawable.goldstar).into(holder.saveBookmark);
        } else {
            Picasso.with(context).load(R.drawable.whitestar).into(holder.saveBookmark);
        }


        holder.tv_viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bike id goes through a static field, not an Intent extra, and is set before
                // the start so the details screen can read it.
                ProductDetails_Activity.bikeID=myListData.getBikeId();
                Intent intent = new Intent(context, ProductDetails_Activity.class);
                // The context passed in can be the application context, and starting an activity
                // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        holder.saveBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, so it matches the list only
                // as long as all rows are rebound after a change.
                onClick_bookmark.onClick_Select(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the shared static list, so the count follows whichever list the latest constructor
        // set.
        return listdata.size();
    }


    /**
     * Caches the row's views once, so binding does no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_viewDetails, tv_productName;
        ImageView productImage, saveBookmark;
        LinearLayout linear_course;

        public ViewHolder(View itemView) {
            super(itemView);
            this.linear_course = itemView.findViewById(R.id.linear_course);
            this.tv_viewDetails = itemView.findViewById(R.id.tv_viewDetails);
            this.tv_productName = itemView.findViewById(R.id.tv_productName);
            this.productImage = itemView.findViewById(R.id.productImage);
            this.saveBookmark = itemView.findViewById(R.id.saveBookmark);
        }
    }

    /** Callback for taps on a row's bookmark star. */
    public interface onClick_Bookmark {
        void onClick_Select(int position);
    }
}
