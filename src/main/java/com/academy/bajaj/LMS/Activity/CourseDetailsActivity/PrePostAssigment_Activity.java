/*
 * Opens a quiz, a SCORM module or a certificate page in a WebView, chosen by the static fields
 * PageName, commingFrom and comming_ID. It reads the stored username and password from preferences
 * and URL-encodes them into the login address for the chosen page type. The back key first walks
 * the WebView history, and links open inside the same WebView and are recorded in urls. The static
 * fields are also written to the saved state so a recreated instance can restore them.
 */
package com.academy.bajaj.LMS.Activity.CourseDetailsActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PrePostAssigment_Activity extends AppCompatActivity {
    ImageView backkBtn;
    TextView tv_courseHeader;
    CommonSharedPreference commonSharedPreference;
    /**
     * Shared by every instance; commingFrom must be non-null before onCreate, because initview and
     * showPage call equals on it.
     */
    public static String PageName;
    public static String commingFrom;
    public static Integer comming_ID;
    String getuserName,getPassword,getschoolCode;
    ArrayList<String> urls=new ArrayList<>();
    String urlVal;
    WebView webview_QuizTest;
    FrameLayout web_progressLayout;
    String wstoken="";
    View view;
    CallApi callApi = new CallApi();
    LinearLayout linearTop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_post_assigment);
        // The caller sets the static fields, which are empty again after the process was killed;
        // then they come back from the saved state.
        if (savedInstanceState != null) {
            PageName = savedInstanceState.getString("PageName");
            commingFrom = savedInstanceState.getString("commingFrom");
            // The Integer is read back from the serializable slot it was written to, and is null
            // if nothing was saved under that key.
            comming_ID = (Integer) savedInstanceState.getSerializable("comming_ID");
        }
        initview();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PageName", PageName);
        outState.putString("commingFrom", commingFrom);
        outState.putSerializable("comming_ID", comming_ID);
    }

    public void initview(){
        try {
            // If a read throws, the credentials after it stay null, and encode then turns them
            // into the text "null".
            wstoken = Prefs.getString(getApplicationContext(), "wsToken", null);
            getuserName = Prefs.getString(getApplicationContext(), "enterUserName", null);
            getPassword = Prefs.getString(getApplicationContext(), "enterPassword", null);
        } catch (Exception e) {

        }
        webview_QuizTest=findViewById(R.id.webview_QuizTest);
        backkBtn=findViewById(R.id.backkBtn);
        tv_courseHeader=findViewById(R.id.tv_courseHeader);
        linearTop=findViewById(R.id.linearTop);
        tv_courseHeader.setText(PageName);
        backkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before the Modules check, so the page is already loading when the top bar is
        // hidden.
        showPage();
        // With the top bar gone, its back button is hidden, and the back key handled in showPage
        // is what leaves the screen.
        if (commingFrom.equals("Modules")){
            linearTop.setVisibility(View.GONE);
        }
    }

    // Query parameter values are URL-encoded so characters like '&' or '#' in credentials stay intact
    private static String encode(String value) {
        // A missing value becomes the literal text "null", for example password=null, so the
        // parameter is still present.
        if (value == null) {
            return "null";
        }
        try {
            // Form encoding: a space becomes "+", "&" becomes "%26" and "#" becomes "%23".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the raw value is not
            // expected to run.
            return value;
        }
    }

    public void showPage() {
        webview_QuizTest.getSettings().setJavaScriptEnabled(true);
        webview_QuizTest.getSettings().setLoadWithOverviewMode(true);
        webview_QuizTest.getSettings().setUseWideViewPort(false);
        // On a back key-down with history available, it goes back a page and consumes the key;
        // otherwise it returns false so the activity handles back and closes.
        webview_QuizTest.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }

                return false;
            }
        });
        // For SCORM, a non-cancelable notice appears that only its OK button closes, while the
        // page address is built and loaded underneath it.
        if (commingFrom.equals("scorm")){
            final TextView okButton;
             TextView headerText;
            final TextView message;
            final Dialog alertDialog = new Dialog(this,R.style.Theme_Dialog);
            alertDialog.setContentView(R.layout.alertlayout);
            alertDialog.setCancelable(false);
            okButton=alertDialog.findViewById(R.id.okk);
            headerText=alertDialog.findViewById(R.id.headerText);
            message=alertDialog.findViewById(R.id.message);

            message.setText("For a seamless experience, please switch off the Auto Rotate function on your mobile phone.");
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();

                }
            });
            alertDialog.show();
            // comming_ID is appended as it is, so 42 gives quizid=42 and a null id gives
            // quizid=null.
            urlVal="https://www.lms-portal.example/testlogin-wbt.php?username="+encode(getuserName)+"&password="+encode(getPassword)+"&quizid="+comming_ID;
        }

        // The three checks are independent; a commingFrom that matches none of them leaves urlVal
        // as it was, null on a fresh instance, and that value is recorded and loaded.
        if (commingFrom.equals("quiz")){
            urlVal="https://www.lms-portal.example/testlogin.php?username="+encode(getuserName)+"&password="+encode(getPassword)+"&quizid="+comming_ID;
        }

        if (commingFrom.equals("simplecertificate")){
            urlVal="https://www.lms-portal.example/mod/simplecertificate/view.php?username="+encode(getuserName)+"&password="+encode(getPassword)+"&id="+comming_ID;
        }

        urls.add(urlVal);
        webview_QuizTest.loadUrl(urlVal);
        webview_QuizTest.setWebViewClient(new WebViewClient() {
            // Every link loads inside this WebView instead of another app, and its URL is appended
            // to urls after the start address.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                urls.add(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode,
                                        String description,
                                        String failingUrl) {
                // Shows the description of the failed load as a short toast and leaves the WebView
                // as it is.
                Toast.makeText(getApplicationContext(),
                        "Oh no! " + description,
                        Toast.LENGTH_SHORT).show();

            }
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }
}
