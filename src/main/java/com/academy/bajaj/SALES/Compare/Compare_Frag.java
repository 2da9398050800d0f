/*
 * Lets the user pick one product from each of two server-supplied lists and shows their
 * specification comparison. On creation it reads the user, country, language and cv_mc values from
 * Prefs and, if connected, requests both lists; bothProductList then fills the two spinners, each
 * with a "Select Product" placeholder at position 0. The second spinner stays disabled until a
 * valid first pick stores BajajBikeID, and a valid pick in the second spinner stores OtherBikeID
 * and requests the comparison. comparisionDetailsList takes that reply and hands its rows to a
 * ComparisionAdapter, and spinner positions map to list indexes by subtracting one for the
 * placeholder.
 */
package com.academy.bajaj.SALES.Compare;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Models.Compare.BajajCompare;
import com.academy.bajaj.SALES.Models.Compare.BothProductListModel;
import com.academy.bajaj.SALES.Models.Compare.OtherCompare;
import com.academy.bajaj.SALES.Models.ComparisionDetails.ComparisionModel;
import com.academy.bajaj.SALES.Models.ComparisionDetails.SpecificationDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Compare_Frag extends Fragment {

    Spinner sp_bajajProduct,sp_otherProduct;
    /**
     * Ids of the current picks, read by getComparision; each is null until its spinner gets a
     * first valid pick.
     */
    String BajajBikeID,OtherBikeID;
    RecyclerView Comparision_recylerView;
    String userId = "", checkInternetConnection = "";
    public static Dialog dialog;
    public static String commimgFrom;
    /**
     * Products behind the two spinners, where index pos backs spinner position pos + 1;
     * bothProductList replaces both lists on each successful reply.
     */
    List<BajajCompare> bajajProduct = new ArrayList<>();
    List<OtherCompare> otherProduct = new ArrayList<>();
    /**
     * Rows of the last comparison reply, handed to the adapter as they are.
     */
    List<SpecificationDetail> comparisionData = new ArrayList<>();
    String cv_mc = "",getRoleID,getsalesLang;
    CallApi callApi = new CallApi();
    String country = "";

    Boolean isClickable = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_compare, container, false);

        // The Prefs reads share one guard, so if one throws, the reads after it are skipped and
        // those fields keep their initial values, which the request maps then send.
        try {
            userId = Prefs.getString(getActivity(), "UserID", null);
            country = Prefs.getString(getActivity(), "countryCode", null);
            getsalesLang = Prefs.getString(getActivity(), "salesLanguage", null);
            cv_mc = Prefs.getString(getActivity(), "cv_mc", null);
            Log.d("@@", "userId--->" + userId);
            Log.d("@@", "country--->" + country);
            Log.d("@@", "salesLang--->" + getsalesLang);
            Log.d("@@", "cv_mc--->" + cv_mc);

        } catch (Exception e) {

        }

        //RequesType CheckConnection
        checkInternetConnection = getResources().getString(R.string.check_your_connection);

        sp_bajajProduct = view.findViewById(R.id.sp_bajajProduct);
        sp_otherProduct = view.findViewById(R.id.sp_otherProduct);

        Comparision_recylerView = view.findViewById(R.id.Comparision_recylerView);
        Comparision_recylerView.setHasFixedSize(true);
        Comparision_recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        // Enabled by the first spinner's listener once a valid product is picked, so a comparison
        // is not requested before BajajBikeID is set.
        sp_otherProduct.setEnabled(false);

        // Offline, only a toast is shown; nothing in this fragment retries the list request later.
        if (ConnectivityReceiver.isConnected()) {

            getBothProduct();

        } else {

            Toast.makeText(getActivity(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }


        //sp_bajajProduct spiner action on select list item
        sp_bajajProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 is the placeholder, so spinner position i maps to list index i - 1;
                // the third entry, i = 2, reads bajajProduct.get(1).
                int pos = i - 1;
                // The placeholder is also rejected by its text, so a selection at position 0,
                // including one reported when an adapter is set, does nothing.
                if (!(adapterView.getItemAtPosition(i).equals("Select Product"))) {

                    if (pos >= 0) {
                        // A failed lookup is swallowed, leaving the previous BajajBikeID and the
                        // second spinner's enabled state unchanged.
                        try {
                            BajajBikeID = bajajProduct.get(pos).getBikeId();

                            sp_otherProduct.setEnabled(true);

                            // A product already picked in the second spinner is compared again.
                            if (sp_otherProduct.getSelectedItemPosition() > 0) {
                                if (ConnectivityReceiver.isConnected()) {
                                    getComparision();
                                } else {
                                    Toast.makeText(getActivity(), checkInternetConnection, Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (Exception e) {

                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Only a hint is shown; the stored ids keep their values.
                Toast.makeText(getActivity(), "Select Product", Toast.LENGTH_SHORT).show();
            }
        });


        //sp_otherProduct spiner action on select list item
        sp_otherProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same placeholder offset as the first spinner: position i reads
                // otherProduct.get(i - 1).
                int pos = i - 1;
                if (!(adapterView.getItemAtPosition(i).equals("Select Product"))) {

                    if (pos >= 0) {
                        try {
                            OtherBikeID = otherProduct.get(pos).getBikeId();

                            if (ConnectivityReceiver.isConnected()) {

                                // Each valid pick here sends a new request with the current
                                // BajajBikeID.
                                getComparision();

                            } else {

                                Toast.makeText(getActivity(), checkInternetConnection, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {

                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                Toast.makeText(getActivity(), "Select Product", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }




    //Api to get Prodict List
    private void getBothProduct() {


        // Filters sent for both lists: the country, language and cv_mc values read in
        // onCreateView.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_country", country);
        map.put("lang_select", getsalesLang);
        map.put("user_type", cv_mc);

        try {
            // The progress dialog is shown before the call; an exception from either step is
            // swallowed, so no toast follows.
            DialogHelper.getInstance().dialogShow(getActivity());
            callApi.bothProductList(Compare_Frag.this, map);

        } catch (Exception e) {

        }
    }


    //Api to get Comparision Data
    private void getComparision() {

        // Sends whichever ids the two spinner listeners last stored, so a new pick on either side
        // is paired with the other side's last pick.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("bajaj_bike_id", BajajBikeID);
        map.put("comp_bike_id", OtherBikeID);


        try {
            DialogHelper.getInstance().dialogShow(getActivity());
            callApi.requestCompariosnDetails(Compare_Frag.this, map);

        } catch (Exception e) {

        }
    }


    /**
     * Only a status of exactly "false" shows the "data not found" toast; any other status fills
     * both spinners.
     */
    public void bothProductList(BothProductListModel model) {

        // The reply may come after the fragment has left its activity.
        if (getActivity() == null) return;
        //status-->Res
        if (model.getStatus().equals("false")) {
            Toast.makeText(getActivity(), "data not found", Toast.LENGTH_SHORT).show();
        } else {

            bajajProduct = new ArrayList<>();
            otherProduct = new ArrayList<>();
            bajajProduct.clear();
            otherProduct.clear();
            bajajProduct = model.getBajajCompareList();
            otherProduct = model.getOtherCompareList();



            // One slot more than the products, for the placeholder: 3 products give 4 entries,
            // with names at indexes 1 to 3.
            String[] productList = new String[model.getBajajCompareList().size() + 1];
            productList[0] = "Select Product";
            for (int j = 0; j < model.getBajajCompareList().size(); j++)
                productList[j + 1] = model.getBajajCompareList().get(j).getBikeName();
            bajajProduct.addAll(model.getBajajCompareList());
            ArrayAdapter<String> bajajProductAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnerlayout, productList);
            bajajProductAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // A new adapter puts the spinner back at the placeholder, while BajajBikeID keeps its
            // last value.
            sp_bajajProduct.setAdapter(bajajProductAdapter);




            // Same layout for the competitor list, whose indexes line up with otherProduct.
            String[] otherproductList = new String[model.getOtherCompareList().size() + 1];
            otherproductList[0] = "Select Product";
            for (int j = 0; j < model.getOtherCompareList().size(); j++)
                otherproductList[j + 1] = model.getOtherCompareList().get(j).getBikeName();
            bajajProduct.addAll(model.getBajajCompareList());
            ArrayAdapter<String> otherProductAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnerlayout, otherproductList);
            otherProductAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_otherProduct.setAdapter(otherProductAdapter);



        }

    }

    /**
     * Only a status of exactly "true" with a non-empty list sets a new adapter; every other case
     * shows the "No Data " toast and leaves the previous rows on screen.
     */
    public void comparisionDetailsList(ComparisionModel model) {

        if (getActivity() == null) return;
        //status-->Res
        if (model.getStatus().equals("true")) {

            // An exception here, for example when the specification list is null, shows the same
            // toast as an empty list.
            try {

                comparisionData = model.getSpecificationDetails();

                if (comparisionData.isEmpty()){
                    Toast.makeText(getActivity(), "No Data ", Toast.LENGTH_SHORT).show();
                }else
                {
                    // A new adapter per reply; ComparisionAdapter keeps its list in a static
                    // field, so this list becomes the one each instance reads.
                    ComparisionAdapter adapter = new ComparisionAdapter(getActivity(),comparisionData);
                    Comparision_recylerView.setAdapter(adapter);
                }


            } catch (Exception ex) {
                Toast.makeText(getActivity(), "No Data ", Toast.LENGTH_SHORT).show();
            }

        } else
            Toast.makeText(getActivity(), "No Data ", Toast.LENGTH_SHORT).show();
    }



}
