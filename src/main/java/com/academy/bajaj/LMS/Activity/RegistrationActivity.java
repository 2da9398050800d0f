/*
 * Runs a sign-up form. It binds the form views, downloads a country list over Retrofit, and lets
 * the chosen country set the dial-code label, which vehicle-type radio buttons appear, and what
 * the distributor spinner lists. Radio groups and spinners write each pick into string fields as
 * it changes. registerMyAccount later copies those fields and the text boxes into a map and hands
 * it to CallApi. country_list is shared between the network callback and the country spinner
 * listener, so a country pick only resolves after getCountryData has filled it. Choosing a
 * language changes the resource configuration and restarts the activity.
 */
package com.academy.bajaj.LMS.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Model.CountryModel.CountryDetail;
import com.academy.bajaj.LMS.Model.CountryModel.CountryDistributor;
import com.academy.bajaj.LMS.Model.CountryModel.CountryModel;
import com.academy.bajaj.LMS.Model.RegisterUser;
import com.academy.bajaj.LMS.WebServices.ApiClient;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends AppCompatActivity {
    EditText first_name, last_name, email_address, dealership_name, qualification, ed_mobileNumber, experience_with_bajaj;
    Spinner selectCountry, spiner_distributorName,spiner_lang,spiner_experience;
    TextView date_of_birth,tv_countryCode;
    RadioGroup rgroup_gender, rgroup_salesman;
    RadioButton rb_motorcycle, rb_commercial_vehicle, rb_male, rb_female;
    ImageView back_btn;
    /**
     * Filled from a string resource in onCreate and reused for every no-connection toast.
     */
    String checkInternetConnection = "";
    /**
     * Snapshot fields, copied from the form only when registerMyAccount runs; countryName is the
     * exception, set by the country spinner listener.
     */
    String firstName = "", secondName = "", email = "", str_dob = "", genderName = "", countryName = "", mobileNumber = "", salesmanName = "", distributorName = "", dealershipName = "", qualificationName = "";
    /**
     * Live selection fields written by listeners as the user picks; viechle_Value holds the chosen
     * country's value as text and decides which vehicle buttons show.
     */
    String experienceWithBajaj = "", viechle_Value = "", str_gender = "", str_salesman = "",str_experience="",str_distributorName="";
    CallApi callApi=new CallApi();
    LinearLayout ln_salesman;
    /**
     * Holds the last picked date, so the first picker opens on today and later ones reopen on the
     * previous choice.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Set to "first" on each date field click; updateLabel writes the label only while it equals
     * "first".
     */
    String dateFlag;
    SimpleDateFormat sdf;
    /**
     * Country records in spinner order minus the placeholder, so spinner position p maps to index
     * p-1.
     */
    List<CountryDetail> country_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Must run before any listener below is attached, since it assigns every view field those
        // listeners use.
        initializeViews();
        checkInternetConnection=getResources().getString(R.string.check_your_connection);

        // DatePicker reports a zero-based month, which Calendar.MONTH also uses, so the values are
        // stored unchanged before formatting.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
        date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DatePickerDialog(RegistrationActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                // show() returns at once, so the flag is already "first" by the time onDateSet
                // runs for this dialog.
                dateFlag = "first";
            }
        });
        // The country list is requested only if a connection exists at creation; otherwise the
        // country and distributor spinners stay disabled as initializeViews left them.
        if (ConnectivityReceiver.isConnected()) {
            getCountryData();
        } else {
            Toast.makeText(getApplicationContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }



        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any id other than the two buttons leaves str_salesman unchanged, keeping its default or
        // the last pick.
        rgroup_salesman.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_motorcycle) {
                    str_salesman = "Motorcycle";

                } else if (checkedId == R.id.rb_commercial_vehicle) {
                    str_salesman = "Commercial vehicle";
                }
                Log.d("RegistrationActivity","str_salesman--->"+str_salesman);

            }
        });
        // Same pattern as the vehicle group: only the two known ids change str_gender.
        rgroup_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_male) {
                    str_gender = "Male";
                } else if (checkedId == R.id.rb_female) {
                    str_gender = "Female";
                }

                Log.d("RegistrationActivity","str_gender-->"+str_gender);
            }
        });
        // Drives dial code, vehicle options and distributor list from the chosen country.
        selectCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object element = parent.getItemAtPosition(position);
                // position 0 is the "Choose Country" placeholder
                int positn=position-1;
                // Example: with three countries the adapter holds four entries; position 2 gives
                // positn 1, the second CountryDetail. The placeholder at position 0 gives -1 and
                // is skipped, leaving the previous country's state in place.
                if (!element.equals("Choose Country") && positn>=0) {
                    try {
                        countryName = country_list.get(positn).getName();
                        viechle_Value = String.valueOf(country_list.get(positn).getValue());
                        tv_countryCode.setVisibility(View.VISIBLE);
                        tv_countryCode.setText("+"+country_list.get(positn).getCountryCode());
                        ln_salesman.setVisibility(View.VISIBLE);
                        // Value "1" hides the commercial option and checks motorcycle, which fires
                        // the vehicle listener and sets str_salesman to "Motorcycle"; any other
                        // value shows both buttons without changing which is checked.
                        if (viechle_Value.equals("1")) {
                            rb_commercial_vehicle.setVisibility(View.GONE);
                            rb_motorcycle.setVisibility(View.VISIBLE);
                            rb_motorcycle.setChecked(true);


                        } else{
                            rb_commercial_vehicle.setVisibility(View.VISIBLE);
                            rb_motorcycle.setVisibility(View.VISIBLE);

                        }
                        Log.d("RegistrationActivity","coutry-->"+countryName);
                        Log.d("RegistrationActivity","coutryCode-->"+tv_countryCode);
                        Log.d("RegistrationActivity","viechle_Value-->"+viechle_Value);
                        // Builds a name array in the same order as the country's distributor
                        // records for the spinner adapter.
                        List<CountryDistributor> distributlist=country_list.get(positn).getDistributor();
                        String[] distributor_list = new String[distributlist.size()];
                        for (int i=0;i<distributlist.size();i++)
                        {
                            distributor_list[i]= distributlist.get(i).getName();
                        }

                        ArrayAdapter adapterCountry_distributor = new ArrayAdapter(getApplicationContext(), R.layout.spinnerlayout, distributor_list);
                        adapterCountry_distributor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Cleared before the new adapter is set, so a distributor from the
                        // previous country is not kept unless the spinner reports a selection from
                        // the new list.
                        str_distributorName="";
                        spiner_distributorName.setAdapter(adapterCountry_distributor);

                    }catch (NullPointerException n){
                        Toast.makeText(getApplicationContext(), n.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e){
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(getApplicationContext(), "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        spiner_distributorName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Stores the displayed distributor name itself; this string is what
                    // registerMyAccount sends.
                    str_distributorName=parent.getItemAtPosition(position).toString();
                    Log.d("RegistrationActivity","distributorName-->"+str_distributorName);

                }catch (NullPointerException n){
                    Toast.makeText(getApplicationContext(), n.getMessage(), Toast.LENGTH_SHORT).show();
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(getApplicationContext(), "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });


        /*...............experience spinner.....................*/
        List<String> yearlist=new ArrayList<>();
        // Seven fixed ranges from string resources with no placeholder; the stored value is the
        // localized label, so the text sent depends on the active language.
        yearlist.add(getString(R.string.lessthanoneyear));
        yearlist.add(getString(R.string.oneyear));
        yearlist.add(getString(R.string.twoyear));
        yearlist.add(getString(R.string.threeyear));
        yearlist.add(getString(R.string.fouryear));
        yearlist.add(getString(R.string.fiveyear));
        yearlist.add(getString(R.string.morethenfiveyear));
        ArrayAdapter adapter_year = new ArrayAdapter(getApplicationContext(), R.layout.spinnerlayout, yearlist);
        adapter_year.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiner_experience.setAdapter(adapter_year);
        spiner_experience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the label text, not the position; if no selection is ever reported it
                // stays empty and is sent that way.
                str_experience=parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /*.............lang.................................*/
        List<String> languagelist=new ArrayList<>();
        // Position 0 is a header, and positions 1 to 3 are the locale codes handed to setLocale.
        languagelist.add("Language");
        languagelist.add("en");
        languagelist.add("es");
        languagelist.add("swa");
        ArrayAdapter adapter_lang = new ArrayAdapter(getApplicationContext(), R.layout.spinnerlayout, languagelist);
        adapter_lang.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiner_lang.setAdapter(adapter_lang);
        // Selects the header without animation before the listener is attached.
        spiner_lang.setSelection(0,false);
        spiner_lang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case maps a list position to its code; the default, reached by the header
                // at position 0, also applies "en".
                switch (position){
                    case 1:
                        setLocale("en");
                        break;
                    case 2:
                        setLocale("es");
                        break;
                    case 3:
                        setLocale("swa");
                        break;
                    default:

                        setLocale("en");

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Looks up every view by id and sets the starting state that the listeners and the submit path
     * depend on.
     */
    private void initializeViews() {
        first_name = findViewById(R.id.first_name);
        last_name = findViewById(R.id.last_name);
        email_address = findViewById(R.id.email_address);
        date_of_birth = findViewById(R.id.date_of_birth);
        selectCountry = findViewById(R.id.selectCountry);
        spiner_distributorName = findViewById(R.id.spiner_distributorName);
        rb_commercial_vehicle = findViewById(R.id.rb_commercial_vehicle);
        rb_motorcycle = findViewById(R.id.rb_motorcycle);
        rb_female = findViewById(R.id.rb_female);
        rb_male = findViewById(R.id.rb_male);
        rgroup_gender = findViewById(R.id.rgroup_gender);
        rgroup_salesman = findViewById(R.id.rgroup_salesman);
        back_btn = findViewById(R.id.back_btn);
        spiner_lang = findViewById(R.id.spiner_lang);
        ed_mobileNumber = findViewById(R.id.ed_mobileNumber);
        ln_salesman = findViewById(R.id.ln_salesman);
        tv_countryCode = findViewById(R.id.tv_countryCode);
        dealership_name = findViewById(R.id.dealership_name);
        qualification = findViewById(R.id.qualification);
        spiner_experience = findViewById(R.id.spiner_experience);



        // Both spinners stay disabled until getCountryData receives a non-empty country list.
        selectCountry.setEnabled(false);
        spiner_distributorName.setEnabled(false);
        // Defaults used if the user never touches the radio groups, so gender and salesman are
        // never sent empty.
        str_gender="Male";
        str_salesman="Motorcycle";    }
    /********************************                   retrofit used to implement the webservice
     *......................getCountryData.........................*

     ***********************************************************/
    private void getCountryData() {
        // enqueue runs the request off the main thread; Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so the views can be touched directly.
        ApiClient.getApiService().getCountryData().enqueue(new Callback<CountryModel>() {
            @Override
            public void onResponse(Call<CountryModel> call, Response<CountryModel> response) {
                try {
                    if (response.isSuccessful()) {
                        // A fresh list per response, so repeated calls never append to old
                        // entries.
                        country_list = new ArrayList<CountryDetail>();
                        country_list.clear();
                        // An empty detail list keeps both spinners disabled so no country can be
                        // picked.
                        if(response.body().getDetail().isEmpty()){
                            Toast.makeText(getApplicationContext(),"Country list api not working",Toast.LENGTH_SHORT).show();
                            selectCountry.setEnabled(false);
                            spiner_distributorName.setEnabled(false);
                        }else {
                            selectCountry.setEnabled(true);
                            spiner_distributorName.setEnabled(true);
                            // One slot longer than the data for the placeholder; with five
                            // countries the array has six entries and country i sits at i+1.
                            String[] country_values = new String[response.body().getDetail().size()+1];
                            country_values[0]="Choose Country";
                            for (int i=0;i<response.body().getDetail().size();i++)
                            {
                                country_values[i+1]= response.body().getDetail().get(i).getName();
                            }
                            // Filled in the same order as country_values so the listener's
                            // position-minus-one lookup lines up.
                            country_list.addAll(response.body().getDetail());

                            ArrayAdapter adapterCountry = new ArrayAdapter(getApplicationContext(), R.layout.spinnerlayout, country_values);
                            adapterCountry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            selectCountry.setAdapter(adapterCountry);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Api error", Toast.LENGTH_LONG).show();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException nullPointerException) {

                }


            }

            @Override
            public void onFailure(Call<CountryModel> call, Throwable t) {
                // Network or parsing failure; the throwable is logged and the user sees a generic
                // toast.
                Log.d("RegistrationActivity",t+"");
                Toast.makeText(getApplicationContext(), "Api error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Public and taking a View, the shape Android needs for a handler named in a layout onClick
     * attribute. It copies trimmed text and the listener-held selections into the snapshot fields
     * before any checks run.
     */
    public void registerMyAccount(View view) {
        firstName=first_name.getText().toString().trim();
        secondName=last_name.getText().toString().trim();
        email=email_address.getText().toString().trim();
        str_dob=date_of_birth.getText().toString().trim();
        genderName=str_gender;
        mobileNumber=ed_mobileNumber.getText().toString().trim();
        salesmanName=str_salesman;
        distributorName=str_distributorName;
        dealershipName=dealership_name.getText().toString().trim();
        qualificationName=qualification.getText().toString().trim();
        experienceWithBajaj=str_experience;


        // Connectivity is checked first, so an offline submit shows that toast and skips
        // validation entirely.
        if (ConnectivityReceiver.isConnected()) {
            try {
                // validation shows its own toast on the first empty field, so a false result needs
                // no message here.
                if (validation()) {
                    // Keys are the field names the registration request carries; countryName comes
                    // from the spinner listener, not from this method.
                    HashMap<String, String> credential = new HashMap<>();
                    credential.put("first_name", firstName);
                    credential.put("last_name", secondName);
                    credential.put("email_address", email);
                    credential.put("date_of_birth", str_dob);
                    credential.put("gender", genderName);
                    credential.put("country", countryName);
                    credential.put("mobile_no", mobileNumber);
                    credential.put("salesman", salesmanName);
                    credential.put("distributor_name", distributorName);
                    credential.put("dealership_name", dealershipName);
                    credential.put("qualification", qualificationName);
                    credential.put("experience_with_bajaj", experienceWithBajaj);
                    // Passes this activity along with the map to CallApi.
                    callApi.requestregistrationCredential(RegistrationActivity.this,credential);
                }

            } catch (NullPointerException np) {
                Toast.makeText(getApplicationContext(), "Please Choose Country", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only a status exactly equal to "success" counts; any other status shows the server message
     * as a toast and leaves the form open.
     */
    public void resgistrationResponse(RegisterUser registerUser){
        String status=registerUser.getStatus();

        if ( status.equals("success")){
            final Dialog alertDialog = new Dialog(RegistrationActivity.this, R.style.Theme_Dialog);
            alertDialog.setContentView(R.layout.alertlayout);
            // Not cancelable, so the OK button is the only way out of the dialog.
            alertDialog.setCancelable(false);
            TextView okButton = alertDialog.findViewById(R.id.okk);
            TextView headerText = alertDialog.findViewById(R.id.headerText);
            TextView messageText = alertDialog.findViewById(R.id.message);
            headerText.setText("Success...!");
            messageText.setText(registerUser.getMessage());
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Opens the login screen and finishes this one, so Back does not return to the
                    // submitted form.
                    Intent in = new Intent(RegistrationActivity.this, LoginActivity.class);
                    startActivity(in);
                    finish();
                }
            });
            alertDialog.show();
        }else {
            Toast.makeText(getApplicationContext(), registerUser.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Formats with Locale.US so the digits stay ASCII whatever language is active; 5 March 1990
     * becomes "05-03-1990". str_dob is set here as well, though registerMyAccount re-reads it from
     * the label.
     */
    private void updateLabel() {
        sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        if (dateFlag.equals("first")) {
            date_of_birth.setText(sdf.format(myCalendar.getTime()));
            str_dob = date_of_birth.getText().toString();
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure, returning false after one
     * toast. The text checks use the raw, untrimmed text. Comparing with equalsIgnoreCase("") is
     * the same as an emptiness test.
     */
    public boolean validation() {
        if (first_name.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "please enter first name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (last_name.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "please enter last name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (email_address.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "please enter email", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (date_of_birth.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "please select DOB", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (selectCountry.getSelectedItem().toString().equals("Choose Country")) {
            Toast toast=Toast.makeText(getApplicationContext(), "Please Choose Country", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            return false;
        }else if (ed_mobileNumber.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "please enter mobile number", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (dealership_name.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "please enter dealership name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (qualification.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "please enter qualification", Toast.LENGTH_SHORT).show();
            return false;
        }

        // All eight checks passed; gender, vehicle, distributor and experience are not checked
        // here.
        return true;
    }
    /**
     * Builds a Locale from the code, writes it into the shared Resources configuration, then
     * restarts the activity so every layout and string is loaded again under the new language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        // The new Intent carries no extras, so values typed so far are not passed to the restarted
        // screen.
        Intent refresh = new Intent(this, RegistrationActivity.class);
        // finish and startActivity only queue their work, so calling finish first still launches
        // the new instance.
        finish();
        startActivity(refresh);
    }

}
