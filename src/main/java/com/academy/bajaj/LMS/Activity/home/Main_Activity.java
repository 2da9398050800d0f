/*
 * Home screen that reads the signed-in user's stored values, builds a main-menu sheet and a
 * social-media sheet on one shared BottomSheetLayout, and wires the bottom bar, menu rows and
 * logout. onCreate runs initialization before initView, because initView uses the views and role
 * id that initialization looks up. When the device is online, getSocialMediaData fetches the
 * social links. It adds one row per non-empty platform to the social sheet and stores that
 * platform's JSON array as the row's tag. Tapping a row opens a dialog of link labels, and
 * choosing a label opens SocialMediaActivity with the matching URL.
 */
package com.academy.bajaj.LMS.Activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.academy.bajaj.LMS.Activity.Approve_RegistrationList.Approve_RegistrationDashboard;
import com.academy.bajaj.LMS.Activity.Language.LanguageActivity;
import com.academy.bajaj.LMS.Activity.LeaderBoard.LeaderBoard_Activity;
import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.Report.ReportActivity;
import com.academy.bajaj.LMS.Activity.SocialMediaActivity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Model.SocialMediaModel.Facebook;
import com.academy.bajaj.LMS.Model.SocialMediaModel.Instagram;
import com.academy.bajaj.LMS.Model.SocialMediaModel.SocialMediaModel;
import com.academy.bajaj.LMS.Model.SocialMediaModel.SocialMediaModelDetail;
import com.academy.bajaj.LMS.Model.SocialMediaModel.Twitter;
import com.academy.bajaj.LMS.Model.SocialMediaModel.Website;
import com.academy.bajaj.LMS.Model.SocialMediaModel.Youtube;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.ApiClient;
import com.academy.bajaj.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main_Activity extends AppCompatActivity {

    public static List<Facebook> facebookArrayList = new ArrayList<>();
    public static List<Instagram> instagramArrayList = new ArrayList<>();
    public static List<Twitter> twitterArrayList = new ArrayList<>();
    public static List<Youtube> youtubeArrayList = new ArrayList<>();
    public static List<Website> websiteArrayList = new ArrayList<>();

    String checkInternetConnection;
    /**
     * userId, cv_mc and country are sent with the social-media request; cv_mc and country are
     * upper-cased when read, and userId stays null if "UserID" is not stored.
     */
    String userId = "",cv_mc = "", roleName = "", getUserName, getRoleID, country;
    FragmentManager fragmentManager;
    CommonSharedPreference commonSharedPreference;
    /**
     * Set by the first back press when the fragment back stack is empty, and cleared again 500 ms
     * later by a posted runnable.
     */
    boolean doubleBackToExitPressedOnce = false;
    LinearLayout bottomNav_social, bottomNav_home, bottomNav_leader;
    BottomSheetLayout bottomSheet;
    ImageView header_Popupbar;
    /**
     * Both sheet views are inflated once and reused each time a sheet is shown, so their listeners
     * and dynamic rows persist between showings.
     */
    View homeMenu, socialMenu;
    RelativeLayout rl_menusheet_dashboard, rl_menusheet_reports;
    View viewLine_Reportmenu, viewLine_Ragistrationmenu;
    RelativeLayout rl_menusheet_Language, rl_menusheet_logout, rl_menusheet_regisDashboard, rl_menusheet_mainDashboard;
    /**
     * Lives inside socialMenu, not the activity layout; getSocialMediaData fills it with one row
     * per platform.
     */
    LinearLayout bootomsheetContainer;
    SocialMediaModel socialMediaModel;
    public static String commimgFrom="";
    TextView tv_userHeader;

    RelativeLayout rl_socialMenu_google, rl_socialMenu_facebook, rl_socialMenu_instagram, rl_socialMenu_youtube, rl_socialMenu_twitter;
    List<SocialMediaModelDetail> socialMediaModelDetailList = new ArrayList<>();
    LinearLayout bottomNav_language, bottomNav_reports;
    RelativeLayout rl_menusheet_socialMedia,rl_menusheet_leaderboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization, since every findViewById there searches
        // this hierarchy.
        setContentView(R.layout.activity_main);
        initialization();
        initView();
    }

    /**
     * Reads the preference values into fields, then finds views in the activity layout and in the
     * two inflated sheet views.
     */
    public void initialization() {

        // Any exception stops the remaining reads, so later fields keep their initial values: for
        // example, getUserName and getRoleID stay null, which hides the role-16 menu rows in
        // initView.
        try {

            checkInternetConnection = getResources().getString(R.string.check_your_connection);

            userId = Prefs.getString(getApplicationContext(), "UserID", null);
            // A missing "cv_mc" or "countryCode" value comes back as "", so the reads after them
            // still run.
            cv_mc = Prefs.getString(getApplicationContext(), "cv_mc", "").toUpperCase();
            country = Prefs.getString(getApplicationContext(), "countryCode", "").toUpperCase();
            roleName = Prefs.getString(getApplicationContext(), "RoleName", null);

            getUserName = Prefs.getString(getApplicationContext(), "login_userName", null);
            getRoleID = Prefs.getString(getApplicationContext(), "userRoleID", null);
        } catch (NullPointerException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        bottomSheet = findViewById(R.id.bottomsheet);

        tv_userHeader = findViewById(R.id.tv_userHeader);
        // The greeting uses whatever login_userName was stored, read above.
        tv_userHeader.setText(getUserName+", Welcome Back!");
        // The sheet is passed as parent only so its layout params apply; attachToRoot is false
        // because showWithSheetView attaches the view when a sheet is opened.
        homeMenu = LayoutInflater.from(this).inflate(R.layout.bootmsheet_menu, bottomSheet, false);
        socialMenu = LayoutInflater.from(this).inflate(R.layout.bootmsheet_socialmedia, bottomSheet, false);
        // Looked up on socialMenu itself, because the detached sheet view is not part of the
        // activity hierarchy that findViewById searches.
        bootomsheetContainer = socialMenu.findViewById(R.id.bootomsheetContainer);


        header_Popupbar = findViewById(R.id.header_Popupbar);
        bottomNav_home = findViewById(R.id.bottomNav_home);
        bottomNav_social = findViewById(R.id.bottomNav_social);
        bottomNav_leader = findViewById(R.id.bottomNav_leader);


        // The menu rows belong to the detached homeMenu, so they must be found through it rather
        // than through the activity.
        rl_menusheet_dashboard = homeMenu.findViewById(R.id.rl_menusheet_dashboard);
        rl_menusheet_reports = homeMenu.findViewById(R.id.rl_menusheet_reports);
        rl_menusheet_Language = homeMenu.findViewById(R.id.rl_menusheet_Language);
        rl_menusheet_logout = homeMenu.findViewById(R.id.rl_menusheet_logout);
        rl_menusheet_regisDashboard = homeMenu.findViewById(R.id.rl_menusheet_regisDashboard);
        viewLine_Ragistrationmenu = homeMenu.findViewById(R.id.viewLine_Ragistrationmenu);
        rl_menusheet_mainDashboard = homeMenu.findViewById(R.id.rl_menusheet_mainDashboard);
        viewLine_Reportmenu = homeMenu.findViewById(R.id.viewLine_Reportmenu);

    }

    /**
     * Applies role-based visibility, starts the social-media fetch and attaches every click
     * handler; it needs the fields set by initialization.
     */
    public void initView() {

        // The role id is compared as the string "16", and calling equals on the literal means a
        // null getRoleID just takes the else branch. Only that role sees Reports and the
        // registration dashboard; the visible branch leaves the two divider lines at their layout
        // defaults.
        if ("16".equals(getRoleID)) {
            rl_menusheet_reports.setVisibility(View.VISIBLE);
            rl_menusheet_regisDashboard.setVisibility(View.VISIBLE);
        } else {
            rl_menusheet_reports.setVisibility(View.GONE);
            rl_menusheet_regisDashboard.setVisibility(View.GONE);
            viewLine_Reportmenu.setVisibility(View.GONE);
            viewLine_Ragistrationmenu.setVisibility(View.GONE);
        }

        // When offline, only a toast is shown and the social sheet keeps whatever its layout
        // defines, since no rows are added.
        if (ConnectivityReceiver.isConnected()) {
            getSocialMediaData();
        } else {
            Toast.makeText(getApplicationContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }


        rl_menusheet_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each menu action closes the sheet first, so the sheet is not left open over the
                // next screen.
                bottomSheet.dismissSheet();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The fragment is added to the back stack, so onBackPressed pops it before the
                // double-press exit logic applies; each tap adds another entry.
                fragmentTransaction.replace(R.id.nav_host_fragment, new HomeFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });


        rl_menusheet_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismissSheet();
                Intent intent = new Intent(getApplicationContext(), ReportActivity.class);
                startActivity(intent);
            }
        });

        rl_menusheet_regisDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismissSheet();
                Intent intent = new Intent(getApplicationContext(), Approve_RegistrationDashboard.class);
                startActivity(intent);
            }
        });
        rl_menusheet_mainDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismissSheet();
                Intent intent = new Intent(getApplicationContext(), AfterLogins_RootScreen.class);
                startActivity(intent);
                // Finishing here removes this screen from the task, so back from the root screen
                // does not return to it.
                finish();
            }
        });

        rl_menusheet_Language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismissSheet();
                Intent intent = new Intent(getApplicationContext(), LanguageActivity.class);
                startActivity(intent);


            }

        });

        rl_menusheet_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismissSheet();

                AlertDialog.Builder builder = new AlertDialog.Builder(Main_Activity.this);
                builder.setTitle("EXIT");
                builder.setMessage("Do you want to exit ? ");

                builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        try {
                            // Logout clears the session flag and then the whole "Bajaj"
                            // preferences file. commit writes synchronously, so the file is empty
                            // before LoginActivity starts; any exception here is swallowed and the
                            // dialog just closes.
                            Prefs.saveBoolean(Main_Activity.this, "session", false);
                            getSharedPreferences("Bajaj", MODE_PRIVATE).edit().clear().commit();
                            Intent i = new Intent(Main_Activity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            finish();
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh
                            // task and drops every other activity, so back from login cannot reach
                            // this screen.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);

                        } catch (Exception e) {
                        }
                    }

                });

                // Cancel has no action of its own; the AlertDialog closes itself when any button
                // is pressed.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });

                builder.show();

            }

        });

        //Bootom Sheet
        header_Popupbar.setVisibility(View.INVISIBLE);
        // The icon is made invisible just above, and an invisible view gets no touch events, so
        // this handler runs only once the icon is shown again.
        header_Popupbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.showWithSheetView(homeMenu);
            }
        });


        bottomNav_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.setVisibility(View.VISIBLE);
                // Both tabs show their view in the same BottomSheetLayout, so opening one menu
                // replaces the other.
                bottomSheet.showWithSheetView(homeMenu);

            }
        });


        bottomNav_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.setVisibility(View.VISIBLE);
                bottomSheet.showWithSheetView(socialMenu);

            }
        });
        bottomNav_leader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LeaderBoard_Activity.class);
                startActivity(intent);
            }
        });


    }


    @Override
    public void onBackPressed() {

        Log.d("Count", "press-->" + getSupportFragmentManager().getBackStackEntryCount());

        // The open sheet is dismissed on every back press, and the same press still goes on to the
        // back handling below.
        bottomSheet.dismissSheet();

        // Worked case: after one dashboard tap the count is 1, so back pops HomeFragment. With an
        // empty stack, the first press only sets the flag; a second press within 500 ms finishes
        // the activity, while a later one starts the cycle again.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            super.onBackPressed();
        } else if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {

            doubleBackToExitPressedOnce = true;
            // The runnable runs on the main thread 500 ms later and clears the flag; no message is
            // shown during that window.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 500);

        }

    }



    /**
     * Requests the social links for the stored user, market code and country, then rebuilds the
     * social sheet from the first detail object in the response.
     */
    private void getSocialMediaData() {
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be changed directly.
        ApiClient.getApiService().getSocialMediaData(userId, cv_mc, country).enqueue(new Callback<SocialMediaModel>() {
            @Override
            public void onResponse(Call<SocialMediaModel> call, Response<SocialMediaModel> response) {
                if (response.isSuccessful()) {
                    try {
                        // Existing rows are removed first, so a repeated response replaces the
                        // list instead of adding duplicates.
                        bootomsheetContainer.removeAllViews();
                        socialMediaModel = response.body();
                        // Expected shape: an array whose first element maps platform names to
                        // arrays. Example: [{"facebook":[{"Page A":"u1"}],"twitter":[]}] gives one
                        // row, FACEBOOK, and twitter is skipped because its array is empty.
                        JsonArray medialArray=(JsonArray) socialMediaModel.getDetail();

                        if(medialArray.size()>0) {
                            // Only the first element is read; any further elements in the detail
                            // array are ignored.
                            JsonObject jsonObject = (JsonObject) medialArray.get(0);
                            for(String key : jsonObject.keySet()){
                                JsonArray childArray=(JsonArray) jsonObject.get(key);
                                if(childArray.size()>0) {
                                    LayoutInflater inflater = (LayoutInflater) Main_Activity.this.getSystemService( getApplicationContext().LAYOUT_INFLATER_SERVICE );
                                    // Inflated with no parent, so the root's XML layout params are
                                    // not applied and addView later gives the row default params.
                                    View tableRowView = inflater.inflate(R.layout.dynamicsocialmediasheet, null);
                                    TextView title = tableRowView.findViewById(R.id.scmLabel);
                                    ImageView icon = tableRowView.findViewById(R.id.scmIcon);
                                    RelativeLayout parentlayout=tableRowView.findViewById(R.id.rl_socialMenu);
                                    title.setText(key.toUpperCase());
                                    // The platform's array travels in the tag, so the click
                                    // handler reads its data from the clicked view instead of the
                                    // loop variable.
                                    parentlayout.setTag(childArray);

                                    // Names are matched after upper-casing; a platform not listed
                                    // here keeps the layout's default icon but still gets a row
                                    // and a dialog.
                                    switch(key.toUpperCase())
                                    {
                                        case "FACEBOOK":
                                            icon.setImageDrawable(getResources().getDrawable(R.drawable.fb_icon));
                                            break;
                                        case "INSTAGRAM":
                                            icon.setImageDrawable(getResources().getDrawable(R.drawable.insta_icon));
                                            break;
                                        case "WEBSITE":
                                            icon.setImageDrawable(getResources().getDrawable(R.drawable.googleicon));
                                            break;
                                        case "YOUTUBE":
                                            icon.setImageDrawable(getResources().getDrawable(R.drawable.youtubeicon));
                                            break;
                                        case "TWITTER":
                                            icon.setImageDrawable(getResources().getDrawable(R.drawable.twitter_icon));
                                            break;
                                        case "LINKEDIN":
                                            icon.setImageDrawable(getResources().getDrawable(R.drawable.linkedin_icon));
                                            break;
                                    }

                                    parentlayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // A new dialog is built on every tap, so its link list
                                            // always reflects the tag of the row tapped.
                                            final  Dialog alertDialog = new Dialog(Main_Activity.this, R.style.Theme_Dialog);

                                            alertDialog.setContentView(R.layout.socail_medialayout);

                                            LinearLayout dynamicSocialLink=alertDialog.findViewById(R.id.dynamicSocialLink);
                                            dynamicSocialLink.removeAllViews();
                                            JsonArray childnode = (JsonArray) view.getTag();
                                            if(childnode.size()>0)
                                            {
                                              // Only the first object of the platform array is
                                              // used; each of its keys becomes a link label, and
                                              // its value is the URL.
                                              final JsonObject clikedItemObj=(JsonObject)childnode.get(0);
                                                for (String clickedKey : clikedItemObj.keySet()) {
                                                    LayoutInflater inflater = (LayoutInflater) Main_Activity.this.getSystemService( getApplicationContext().LAYOUT_INFLATER_SERVICE );
                                                    View linkview = inflater.inflate(R.layout.socialmedialinkclicklayout, null);

                                                    TextView lblLinkItem = linkview.findViewById(R.id.lblLinkItem);
                                                    lblLinkItem.setText(clickedKey);
                                                    // The label is also stored as the tag, and the click
                                                    // handler uses it to look up the URL in
                                                    // clikedItemObj.
                                                    lblLinkItem.setTag(clickedKey);
                                                    lblLinkItem.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View arg0) {
                                                         // toString on a JSON string element returns its JSON
                                                         // text with quotes, such as "u1" with quotes for the
                                                         // value u1; the replaceAll below removes every
                                                         // double quote, giving u1.
                                                         String urls= clikedItemObj.get(arg0.getTag().toString()).toString();
                                                            Intent intent = new Intent(getApplicationContext(), SocialMediaActivity.class);
                                                            intent.putExtra("url",urls.replaceAll("\"", ""));
                                                            startActivity(intent);
                                                            alertDialog.dismiss();
                                                        }
                                                    });

                                                    dynamicSocialLink.addView(linkview);
                                                }
                                                alertDialog.show();
                                                }
                                            else
                                            {
                                                Toast.makeText(getApplicationContext(), "No details found", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                // Added inside the size check, so a platform with an empty array
                                // gets no row at all.
                                bootomsheetContainer.addView(tableRowView);
                                }
                            }

                        }
                    } catch (NullPointerException e) {
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            }

            // A failed call is only logged, so the social sheet keeps its current contents and the
            // user gets no message.
            @Override
            public void onFailure(Call<SocialMediaModel> call, Throwable t) {
                Log.d("Main_Activity",String.valueOf(t));
            }
        });
    }

}
