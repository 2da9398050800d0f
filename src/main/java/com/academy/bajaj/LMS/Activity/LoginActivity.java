/*
 * Signs a user in over two requests. loginUser checks that both trimmed fields are filled and the
 * device is online, shows the progress dialog, and sends the credentials through CallApi with this
 * activity. loginResponse either shows the server's message in a modal dialog, or saves the first
 * returned user record under Prefs keys that other screens read and then asks for a token for the
 * moodle_mobile_app service. loginMoodleResponse stores that token, marks the session and the
 * login as active, and replaces this screen with AfterLogins_RootScreen. The progress dialog is
 * shown again between the two requests.
 */
package com.academy.bajaj.LMS.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Model.LoginModel.LoginDetailData;
import com.academy.bajaj.LMS.Model.LoginModel.LoginModel;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {

    EditText et_userName, et_password;
    CallApi callApi = new CallApi();
    String checkInternetConnection = "";
    String userName = "", userPassword = "";
    CommonSharedPreference commonSharedPreference;
    LoginDetailData loginDetailData;
    String id = "", CvMc = "", RoleName = "", Country = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        checkInternetConnection = getResources().getString(R.string.check_your_connection);
        commonSharedPreference = new CommonSharedPreference(getApplicationContext());

        et_userName = findViewById(R.id.et_userName);
        et_password = findViewById(R.id.et_password);

    }

    public void gotoRegister(View view) {
        Intent intentAdd = new Intent(LoginActivity.this, RegistrationActivity.class);
        startActivity(intentAdd);
    }

    /**
     * Both values are trimmed, so input made only of spaces counts as empty, and the username
     * check fires before the password check.
     */
    public void loginUser(View view) {
        userName = et_userName.getText().toString().trim();
        userPassword = et_password.getText().toString().trim();

        if (userName.equals("")) {
            Toast.makeText(getApplicationContext(), "Please Enter The UserName", Toast.LENGTH_SHORT).show();
        } else if (userPassword.equals("")) {
            Toast.makeText(getApplicationContext(), "Please Enter The Password", Toast.LENGTH_SHORT).show();
        } else {
            // Connectivity is checked before the dialog is shown, so an offline attempt only shows
            // a toast and leaves no spinner.
            if (ConnectivityReceiver.isConnected()) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("username", userName);
                    map.put("password", userPassword);
                    DialogHelper.getInstance().dialogShow(this);
                    callApi.requestLoginCredential(this, map);

                } catch (NullPointerException exception) {
                    // Only a NullPointerException thrown while starting the request dismisses the
                    // dialog here; other exception types are not caught.
                    DialogHelper.getInstance().dialogDismiss();
                }
            } else {
                Toast.makeText(getApplicationContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void loginResponse(LoginModel loginModel) {
        DialogHelper.getInstance().dialogDismiss();
        // status starts as "" so that a model whose getStatus throws falls into the failure
        // branch. Any value other than exactly "success" takes that branch.
        String status = "";
        try {
            status = loginModel.getStatus();
        } catch (Exception e) {
        }

        if (status.equals("success")) {

            try {
                // The dialog was dismissed on entry and is shown again here to cover the second
                // request.
                DialogHelper.getInstance().dialogShow(this);

                // Only the first element of the detail list is saved. UserID, cv_mc, RoleName,
                // login_userName and userRoleID are the keys CompareHome_Actvity reads at
                // start-up.
                Prefs.saveString(getApplicationContext(), "login_userName", loginModel.getDetail().get(0).getFirstname());
                Prefs.saveString(getApplicationContext(), "userRoleID", loginModel.getDetail().get(0).getRoleId());
                Prefs.saveString(getApplicationContext(), "enterPassword", et_password.getText().toString());
                Prefs.saveString(getApplicationContext(), "enterUserName", et_userName.getText().toString());
                Prefs.saveString(getApplicationContext(), "cv_mc", loginModel.getDetail().get(0).getCvMc());
                Prefs.saveString(getApplicationContext(), "countryCode", loginModel.getDetail().get(0).getCountry());
                Prefs.saveString(getApplicationContext(), "UserID", loginModel.getDetail().get(0).getId());
                Prefs.saveString(getApplicationContext(), "RoleName", loginModel.getDetail().get(0).getRoleName());

                // The sales language is reset to "en" on every successful login.
                Prefs.saveString(getApplicationContext(), "salesLanguage", "en");

                // The fields are read and validated again because the token request takes the
                // on-screen text, not the map sent earlier; the same trimming applies.
                userName = et_userName.getText().toString().trim();
                userPassword = et_password.getText().toString().trim();

                if (userName.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter The UserName", Toast.LENGTH_SHORT).show();
                } else if (userPassword.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter The Password", Toast.LENGTH_SHORT).show();
                } else {
                    if (ConnectivityReceiver.isConnected()) {
                        try {
                            // moodle_mobile_app is passed as the service name for the token
                            // request.
                            callApi.requestMoodleLoginCredential(this, userName, userPassword, "moodle_mobile_app");

                        } catch (NullPointerException exception) {
                            DialogHelper.getInstance().dialogDismiss();
                        }
                    } else {
                        DialogHelper.getInstance().dialogDismiss();
                        Toast.makeText(getApplicationContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {

            }

        } else {
            // setCancelable(false) means Back and outside taps cannot close the dialog, so the okk
            // button is the only way out. The text shown comes from loginModel.getMessage.
            Dialog alertDialog = new Dialog(this, R.style.Theme_Dialog);
            alertDialog.setContentView(R.layout.alertlayout);
            alertDialog.setCancelable(false);
            TextView okk;
            okk = alertDialog.findViewById(R.id.okk);

            TextView headerText = alertDialog.findViewById(R.id.headerText);
            TextView message = alertDialog.findViewById(R.id.message);
            message.setText(loginModel.getMessage());


            okk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    alertDialog.dismiss();
                }
            });
            alertDialog.show();



        }
    }


    public void loginMoodleResponse(LoginDetailData loginDetailData) {
        DialogHelper.getInstance().dialogDismiss();
        // The session flag set to true here is the one the logout in CompareHome_Actvity sets back
        // to false.
        Prefs.saveBoolean(this, "session", true);
        Prefs.saveString(getApplicationContext(), "wsToken", loginDetailData.getToken());
        Log.d("LoginActivity", String.valueOf(loginDetailData));
        commonSharedPreference.setLoggedin(true);
        // The full LoginDetailData goes to CommonSharedPreference, from which CourseListActivity
        // later reads the id, cv_mc, role name and token.
        commonSharedPreference.setLoginSharedPref(this, loginDetailData);
        Intent startMainPage = new Intent(LoginActivity.this, AfterLogins_RootScreen.class);
        startActivity(startMainPage);
        // finish removes the login screen, so Back from the root screen does not return to it.
        finish();



    }
}
