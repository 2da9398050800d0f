/*
 * Shows the user's bookmarked bikes in a vertical list and lets the user unbookmark one. onCreate
 * reads the user id, country and sales language from Prefs and, when connected, sends the listing
 * request through CallApi with a progress dialog. The public bookmarkList and removeBookmark
 * methods take the parsed listing and removal responses. Both work on the bookmarkList field,
 * which the star-tap handler also reads to find the tapped bike.
 */
package com.academy.bajaj.SALES.BookMark;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Models.BookMark.BikeBookmarkListing;
import com.academy.bajaj.SALES.Models.BookMark.BookMarkModel;
import com.academy.bajaj.SALES.Sales_HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookMark_Activity extends AppCompatActivity {
    RecyclerView reccyle_productList;
    BookmarkAdapter adapter;
    String userId = "", getRoleID, getsalesLang;
    String checkInternetConnection = "";
    /**
     * Holds the rows shown on screen. bookmarkList replaces it with the server's list and hands
     * that same list to the adapter, so removeBookmark's removal shows once the adapter is
     * notified.
     */
    List<BikeBookmarkListing> bookmarkList = new ArrayList<>();
    TextView tv_noData;
    String cv_mc = "";
    CallApi callApi = new CallApi();
    public static Dialog dialog;
    String country = "", wstoken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark);

        // Any exception is swallowed, and reads after the failing one are skipped. userId and
        // country then keep "", and getsalesLang stays null, which is then sent as the language
        // parameter.
        try {
            userId = Prefs.getString(getApplicationContext(), "UserID", null);
            country = Prefs.getString(getApplicationContext(), "countryCode", null);
            getsalesLang = Prefs.getString(getApplicationContext(), "salesLanguage", null);

            Log.d("@@", "userId--->" + userId);
            Log.d("@@", "country--->" + country);
            Log.d("@@", "salesLang--->" + getsalesLang);

        } catch (Exception e) {
        }

        checkInternetConnection = getResources().getString(R.string.check_your_connection);
        tv_noData = findViewById(R.id.tv_noData);
        reccyle_productList = findViewById(R.id.reccyle_productList);
        // The RecyclerView's own size does not depend on its contents, so it can skip re-measuring
        // when items change.
        reccyle_productList.setHasFixedSize(true);

        reccyle_productList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));


        // With no connection, only a toast is shown and no request is made. The list stays empty
        // until the screen is opened again.
        if (ConnectivityReceiver.isConnected()) {
            getBookmarkList();
        } else {
            Toast.makeText(getApplicationContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends country, language and user_id as request parameters. Errors from showing the dialog or
     * starting the request are swallowed, which leaves the screen empty.
     */
    private void getBookmarkList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("country", country);
        params.put("language", getsalesLang);
        params.put("user_id", userId);

        try {
            DialogHelper.getInstance().dialogShow(BookMark_Activity.this);
            callApi.requestBookmarkList(BookMark_Activity.this, params);
        } catch (Exception e) {

        }

    }

    /**
     * The field is replaced before the status check, so a non-"true" response still overwrites it.
     * The status is compared as the string "true". An empty list only shows a toast and builds no
     * adapter.
     */
    public void bookmarkList(BookMarkModel bookMarkModel) {
        bookmarkList = bookMarkModel.getBikeBookmarkListing();
        if (bookMarkModel.getStatus().equals("true")) {
            if (bookmarkList.size() == 0) {
                Toast.makeText(getApplicationContext(), "No Data", Toast.LENGTH_SHORT).show();
            } else {

                // The adapter gets the same list object as the field, plus a callback that turns a
                // star tap into a removal request for that row's bike.
                adapter = new BookmarkAdapter(getApplicationContext(), bookmarkList, new BookmarkAdapter.onClick_Bookmark() {
                    @Override
                    public void onClick_Select(int position) {
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("user_id", userId);
                        params.put("bike_id", bookmarkList.get(position).getBikeId());
                        // "0" asks the server to clear the bookmark for this bike and user.
                        params.put("is_bookmark", "0");
                        try {
                            DialogHelper.getInstance().dialogShow(BookMark_Activity.this);
                            callApi.removeBookmark(BookMark_Activity.this, params);
                        } catch (Exception e) {

                        }

                    }
                });
                reccyle_productList.setAdapter(adapter);

            }
        } else {
            // Any status other than "true" shows a fixed message in a non-cancelable dialog, so
            // only OK closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(BookMark_Activity.this);
            builder.setTitle("Alert...!");
            builder.setCancelable(false);
            builder.setMessage("No product found on this parameter.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * The View parameter matches the signature of an XML onClick handler. It starts a fresh
     * Sales_HomeActivity and finishes this screen instead of just returning to the previous one.
     */
    public void finish(View v) {
        Intent i = new Intent(getApplicationContext(), Sales_HomeActivity.class);
        startActivity(i);
        finish();
    }


    /**
     * On "true", the row of bikeId is dropped and a full rebind follows. The rebind refreshes the
     * positions each row captured for its star listener. On any other status, the status text
     * itself is shown.
     */
    public void removeBookmark(SaveBookmarkApiResp saveBookmarkApiResp, String bikeId) {
        if (saveBookmarkApiResp.getStatus().equals("true")) {
            // Only the first row with a matching bike id is removed. The break right after the
            // removal stops the for-each before its iterator would throw
            // ConcurrentModificationException.
            for (BikeBookmarkListing bookmark : bookmarkList) {
                if (bookmark.getBikeId().equals(bikeId)) {
                    bookmarkList.remove(bookmark);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            // On success, the response's data text is shown as the confirmation message.
            Toast.makeText(getApplicationContext(), saveBookmarkApiResp.getData(), Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(BookMark_Activity.this);
            builder.setTitle("Alert...!");
            builder.setCancelable(false);
            builder.setMessage(saveBookmarkApiResp.getStatus());
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

}
