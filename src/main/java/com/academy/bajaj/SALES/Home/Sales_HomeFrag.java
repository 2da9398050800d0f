package com.academy.bajaj.SALES.Home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Models.mainProductList.BikeListing;
import com.academy.bajaj.SALES.Models.mainProductList.ProductList_Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the sales product list with a search box that narrows it by name. On creation it reads
 * user, country, language and cv_mc values from Prefs and, if connected, requests the list;
 * productList takes the parsed reply and, for a successful non-empty list, sets a new
 * SalesHome_Adapter on the RecyclerView. Each text change calls that adapter's filter, which
 * rewrites the list held in the productList field in place, and the cancel icon only hides the
 * search bar.
 */
public class Sales_HomeFrag extends Fragment {

    LinearLayout ln_searchview;
    public static Dialog dialog;
    ImageView cancelSeachview;
    /**
     * The adapter of this view's list, the one the search box filters.
     */
    SalesHome_Adapter adapter;
    String userId = "", cv_mc = "", getRoleID, getsalesLang, country = "", wstoken = "", checkInternetConnection = "";
    CallApi callApi = new CallApi();
    RecyclerView reccyle_productList;
    /**
     * Holds the list from the last reply; once an adapter is built on it, filtering rewrites this
     * same list.
     */
    List<BikeListing> productList = new ArrayList<>();
    TextView tv_noData;
    EditText searchView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_sales_fhome_frag, container, false);


        // If one Prefs read throws, the reads after it are skipped and those fields keep their
        // initial values.
        try {
            userId = Prefs.getString(getActivity(), "UserID", null);
            cv_mc = Prefs.getString(getActivity(), "cv_mc", null);
            country = Prefs.getString(getActivity(), "countryCode", null);
            wstoken = Prefs.getString(getActivity(), "wsToken", null);
            getRoleID = Prefs.getString(getActivity(), "userRoleID", null);
            getsalesLang = Prefs.getString(getActivity(), "salesLanguage", null);
            Log.d("@@", "userId--->" + userId);
            Log.d("@@", "country--->" + country);
            Log.d("@@", "cv_mc--->" + cv_mc);

        } catch (Exception e) {

        }

        //RequesType CheckConnection
        checkInternetConnection = getResources().getString(R.string.check_your_connection);


        tv_noData = view.findViewById(R.id.tv_noData);
        reccyle_productList = view.findViewById(R.id.reccyle_productList);

        searchView = view.findViewById(R.id.searchView);
        ln_searchview = view.findViewById(R.id.ln_searchview);
        cancelSeachview = view.findViewById(R.id.cancelSeachview);


        // Offline, only a toast is shown; nothing here retries, so no rows appear until the view
        // is created again.
        if (ConnectivityReceiver.isConnected()) {

            getProduct();

        } else {

            Toast.makeText(getContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }



        cancelSeachview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only hides the bar; the typed text and the filtered list stay as they are.
                ln_searchview.setVisibility(View.GONE);



            }
        });




        //Search Products
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // the list may not be loaded yet
                if (adapter != null) {
                    // Filters on each keystroke against the adapter's full copy, so deleting
                    // characters widens the result again.
                    adapter.filter(s.toString());
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return view;
    }


    //Api to get Prodict List
    private void getProduct() {


        // The four filters sent with the list request, taken from the Prefs values read in
        // onCreateView.
        HashMap<String, String> map = new HashMap<>();
        map.put("country", country);
        map.put("language", getsalesLang);
        map.put("user_id", userId);
        map.put("user_type", cv_mc);

        try {
            // An exception from showing the dialog or sending is swallowed, so no toast or alert
            // follows.
            DialogHelper.getInstance().dialogShow(getActivity());
            callApi.requestSalesgetProducList(Sales_HomeFrag.this, map);

        } catch (Exception e) {

        }
    }


    public void productList(ProductList_Model model) {

        // The reply may come after the fragment has left its activity.
        if (getActivity() == null) return;
        // Read before the status check, so this field takes the reply's list whatever the status.
        productList = model.getBikeListing();
        //status-->Res
        if (model.getStatus().equals("true")) {


            // With an empty list no adapter is set, so search keeps using the previous
            // adapter, or does nothing if none was set yet.
            if (productList.size() == 0) {
                Toast.makeText(getActivity(), "No Data", Toast.LENGTH_SHORT).show();
            } else {
                // Each successful non-empty load replaces the adapter and takes a new filter
                // snapshot.
                adapter = new SalesHome_Adapter(getActivity(), productList);
                // The layout manager and fixed size are set on each successful load, just before
                // the adapter.
                reccyle_productList.setHasFixedSize(true);
                reccyle_productList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                reccyle_productList.setAdapter(adapter);
            }

        } else {

            // Any status other than exactly "true" shows this non-cancelable alert, closed only by
            // OK; any list already on screen stays.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Alert...!");
            builder.setCancelable(false);
            builder.setMessage("No product found on this parameter.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();


                }
            });

            AlertDialog alert = builder.create();
            alert.show();

        }
    }

}
