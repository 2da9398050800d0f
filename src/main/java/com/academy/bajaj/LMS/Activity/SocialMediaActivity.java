/*
 * Shows the page whose address arrives in the "url" extra inside a full-screen WebView. When no
 * network is found, a no-internet panel with a retry button takes its place. LoadView chooses
 * between the two using isNetworkAvailable, and the browser client shows and hides the progress
 * bar and rechecks the network after each page. The WebView's history is kept across recreation
 * through the instance-state bundle, and Back walks that history before closing. Downloads started
 * by the page go through a confirmation dialog and then DownloadManager, after a storage
 * permission check on Android 6.0 and later.
 */
package com.academy.bajaj.LMS.Activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.academy.bajaj.R;

public class SocialMediaActivity extends AppCompatActivity {

    private WebView webView;
    private RelativeLayout RL_nointernet;
    private ProgressBar progress;
    private Button TV_tryagain;
    String url = "";

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call stays above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_social_media);
        // getStringExtra returns null when the extra is absent.
        url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.webView);
        RL_nointernet = findViewById(R.id.RL_nointernet);
        TV_tryagain = findViewById(R.id.TV_tryagain);
        progress = findViewById(R.id.progressBar);
        // Only a fresh start loads the page. On recreation the WebView is set up again without a
        // load, and its history comes back through onRestoreInstanceState.
        LoadView(savedInstanceState == null);

        TV_tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always loads url from the start, even after a restore.
                LoadView(true);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's back/forward list in the same bundle that onRestoreInstanceState
        // later hands back.
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's own history first and closes the activity only when
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
    //endregion

    //region WebViewSetting
    private void LoadView(boolean load) {
        // With a network, this shows the WebView, applies settings and, if load is set, loads url.
        // Without one, it shows the no-internet panel and hides the WebView. Settings and listeners
        // are set again on every call.
        try {
            if (isNetworkAvailable()) {
                webView.setVisibility(View.VISIBLE);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setSupportZoom(false);
                // A new client is created on every call. Its constructor shows the progress bar,
                // and onPageFinished hides it.
                webView.setWebViewClient(new browser(progress));
                if (load) webView.loadUrl(url);
                RL_nointernet.setVisibility(View.GONE);
                //Download Manager
                /*Downloder For webView */
                webView.setDownloadListener(new DownloadListener() {

                    @Override
                    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, long contentLength) {

                        // Runtime storage permission exists from API 23 (M); below that the dialog
                        // opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                                downloadDialog(url, userAgent, contentDisposition, mimetype);
                            } else {
                                // When the permission is not yet granted, it is requested with
                                // code 1 and this download does not start.
                                ActivityCompat.requestPermissions(SocialMediaActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        } else {
                            downloadDialog(url, userAgent, contentDisposition, mimetype);
                        }
                    }
                });
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private class browser extends WebViewClient {

        public browser(ProgressBar progress) {
            // LoadView passes the activity's own progress field, so this assignment stores the
            // same bar and makes it visible while the page loads.
            SocialMediaActivity.this.progress = progress;
            SocialMediaActivity.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every link navigation inside this WebView.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After each page the network is checked again. If it is gone, the WebView is hidden
            // and the no-internet panel is shown.
            progress.setVisibility(View.GONE);
            try {
                if (isNetworkAvailable()) {
                    RL_nointernet.setVisibility(View.GONE);
                } else {
                    RL_nointernet.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }
    //endregion

    //region Network Access
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // The check is strictly greater than M, so API 23 still takes the NetworkInfo
                // branch below. Here a network counts only if its capabilities list cellular,
                // Wi-Fi or Ethernet transport; any other transport, or null capabilities, gives
                // false.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    final Network network = cm.getActiveNetwork();
                    final NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return true;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return true;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            return true;
                        }
                        return false;
                    }
                } else {
                    @SuppressWarnings("deprecation") final NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Any failure while querying is reported as no network.
            return false;
        }
    }

    //endregion

    public void downloadDialog(final String url, final String userAgent, final String contentDisposition, final String mimetype) {

        // The name comes from the URL, the Content-Disposition header and the MIME type, and is
        // used for both the dialog text and the saved file.
        final String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // Use Alertdialog before downloading.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                SocialMediaActivity.this);
        builder.setTitle("Download?");
        builder.setMessage("Download  " + filename);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // If Dialog is Yes, Use download manager.
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));
                //Cookies if needed.
                String cookie = CookieManager.getInstance().getCookie(url);
                // Adds the WebView's cookies for this URL, so the download request carries the
                // same cookies as the page.
                request.addRequestHeader("Cookie", cookie);
                request.addRequestHeader("User-Agent", userAgent);
                request.allowScanningByMediaScanner();
                // The system notification stays visible after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // get path to store file "Download" in phone
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                //  Enqueue it.
                dm.enqueue(request);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Declining also moves the WebView back one page.
                webView.goBack();
            }
        });
        builder.show();
    }

}
