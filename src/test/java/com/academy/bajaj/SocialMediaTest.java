/*
 * Robolectric tests of the screen that shows a web page given as the "url" intent extra. start()
 * builds and sets up that screen for PAGE, and open() just returns the activity. Each test
 * switches the stub network with Host.network to check three things: the offline panel and its
 * retry, recreation keeping the page it was on, and the download flow from the permission request
 * through the confirm dialog to DownloadManager.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.answer;
import static com.academy.bajaj.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.academy.bajaj.LMS.Activity.SocialMediaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class SocialMediaTest {

    /**
     * PAGE is the url the screen is given, LINK plays a page reached by following a link from it,
     * and FILE is a download whose last path segment shows up in the confirm dialog.
     */
    private static final String PAGE = "https://social.example/fb/academy-riders";
    private static final String LINK = "https://social.example/fb/academy-riders/photos";
    private static final String FILE = "https://social.example/files/brochure.pdf";

    /**
     * Each test starts online; the first test goes offline partway through and builds a second
     * screen then.
     */
    @Before
    public void online() {
        Host.network(true);
    }

    private static ActivityController<SocialMediaActivity> start() {
        // The "url" extra is what the screen loads, as getLastLoadedUrl on the shadow WebView
        // shows.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SocialMediaActivity.class).putExtra("url", PAGE);
        return Robolectric.buildActivity(SocialMediaActivity.class, i).setup();
    }

    private static SocialMediaActivity open() {
        return start().get();
    }

    @Test
    public void loadsTheUrlOrShowsNoInternetPanelWhoseRetryLoadsIt() {
        WebView web = open().findViewById(R.id.webView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        Host.network(false);
        SocialMediaActivity s = open();
        web = s.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, s.findViewById(R.id.RL_nointernet).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Nothing loaded while offline, so the PAGE seen after retry can only come from the retry.
        assertNull(shadowOf(web).getLastLoadedUrl());
        Host.network(true);
        s.findViewById(R.id.TV_tryagain).performClick();
        assertEquals(View.GONE, s.findViewById(R.id.RL_nointernet).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }

    // Recreated (as on rotation), the screen shows the page it was on, set up as before; retry loads the url.
    @Test
    public void recreatedScreenKeepsItsPageAndSettingsAndRetryLoadsTheUrl() {
        ActivityController<SocialMediaActivity> c = start();
        // LINK is pushed onto the shadow history as the latest entry, so after recreate the test
        // expects LINK rather than the extra's PAGE as the last loaded url.
        shadowOf((WebView) c.get().findViewById(R.id.webView)).pushEntryToHistory(LINK); // a link followed
        SocialMediaActivity s = c.recreate().get();
        WebView web = s.findViewById(R.id.webView);
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());
        // The recreated WebView must again have JavaScript on and a download listener, so its
        // setup runs again on recreation.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getDownloadListener());
        // Retry goes back to the extra's url and not the restored link.
        s.findViewById(R.id.TV_tryagain).performClick();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void downloadNeedsStorageGrantAsksFirstThenGoesToDownloadManager() {
        SocialMediaActivity s = open();
        WebView web = s.findViewById(R.id.webView);
        DownloadListener download = shadowOf(web).getDownloadListener();
        // Without the storage grant, a download start only requests WRITE_EXTERNAL_STORAGE; no
        // dialog appears.
        download.onDownloadStart(FILE, "Agent", "", "application/pdf", 100);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(s).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // Once granted, the same call opens a confirm dialog whose message puts the file name
        // after "Download" and two spaces.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download.onDownloadStart(FILE, "Agent", "", "application/pdf", 100);
        assertEquals("Download  brochure.pdf", dialogText(android.R.id.message));
        // The WebView is marked able to go back before the cancel, and the test expects exactly
        // one goBack and no download request.
        shadowOf(web).setCanGoBack(true);
        answer(DialogInterface.BUTTON_NEGATIVE);
        DownloadManager dm = (DownloadManager) s.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // A third start, answered positive, queues the first and only request, since the cancel
        // queued none; its uri is FILE unchanged.
        download.onDownloadStart(FILE, "Agent", "", "application/pdf", 100);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(FILE, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }
}
