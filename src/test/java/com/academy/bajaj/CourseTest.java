/*
 * Robolectric tests of the learning side. A sales user logs in, opens "Learning", taps a course
 * and works with its sections. The tests check which sections and modules are listed, and that a
 * module not visible to the user shows a toast and opens nothing. They check that quiz, SCORM and
 * certificate pages load URLs built from the site, the user name, the URL-encoded password and an
 * id. They also check that the certificate page rebuilds from saved state after its statics are
 * lost, and that only images on the learning site get the stored wsToken appended.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.dialogText;
import static com.academy.bajaj.Screens.home;
import static com.academy.bajaj.Screens.next;
import static com.academy.bajaj.Screens.row;
import static com.academy.bajaj.Screens.started;
import static com.academy.bajaj.Screens.tapRow;
import static com.academy.bajaj.Screens.text;
import static com.academy.bajaj.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.CourseDetailsActivity.CourseDetailsActivity;
import com.academy.bajaj.LMS.Activity.CourseDetailsActivity.PrePostAssigment_Activity;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Preference.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * Base of every page URL asserted here; each expected URL is this base plus a path and a
     * query.
     */
    private static final String SITE = "https://www.lms-portal.example/";

    @Before
    public void setUp() {
        Screens.online();
    }

    /** Taps a course on the LMS home and opens its details. */
    private static CourseDetailsActivity course(int pos) {
        // Always the sales.mc1 user, so pos indexes that user's course list.
        Main_Activity home = home("sales.mc1", "Sales@123", "Learning", Main_Activity.class);
        tapRow(home.findViewById(R.id.rv_courses), pos);
        return next(CourseDetailsActivity.class);
    }

    /** Taps module pos of section sec and returns the started intent, or null. */
    private static Intent module(CourseDetailsActivity details, int sec, int pos) {
        // Each section row holds its own nested RecyclerView of modules.
        RecyclerView modules = row(details.findViewById(R.id.rv_courseDetails), sec).findViewById(R.id.rv_courseItemDetails);
        row(modules, pos).findViewById(R.id.layoutclick_modulename).performClick();
        // peekNextStartedActivity leaves the intent queued, so a later next or started call can
        // still take it; null means the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void courseShowsSectionsButTheFirstAndOpensVisibleModulesOnly() {
        CourseDetailsActivity details = course(0);
        // The details header shows the course name.
        assertEquals("Sales Foundations", text(details, R.id.tv_courseHeader));
        RecyclerView sections = details.findViewById(R.id.rv_courseDetails);
        assertEquals(Arrays.asList("Getting Started", "Selling", "Certification"), texts(sections, R.id.tv_courseName));
        RecyclerView selling = row(sections, 1).findViewById(R.id.rv_courseItemDetails);
        assertEquals(Arrays.asList("Sales Process", "Advanced Workshop", "Post-Assessment"), texts(selling, R.id.tv_courseHeader));

        // Module 1 of "Selling" is not visible to the user: the tap starts no activity and only
        // shows the "not permitted" toast.
        assertNull(module(details, 1, 1));
        assertEquals("not permitted", ShadowToast.getTextOfLatestToast());
        // A visible module opens PrePostAssigment_Activity.
        module(details, 1, 0);
        started(PrePostAssigment_Activity.class);
    }

    @Test
    public void quizScormAndCertificatePagesCarryTheUsersCredentials() {
        CourseDetailsActivity details = course(0);
        // The "@" in the password is sent as %40, so the expected URLs hold the encoded text.
        String who = "username=sales.mc1&password=Sales%40123";

        module(details, 0, 0);
        PrePostAssigment_Activity quiz = next(PrePostAssigment_Activity.class);
        assertEquals("Pre-Assessment", text(quiz, R.id.tv_courseHeader));
        // Quiz pages load testlogin.php and end with quizid=102.
        assertEquals(SITE + "testlogin.php?" + who + "&quizid=102", url(quiz));

        module(details, 0, 1);
        PrePostAssigment_Activity scorm = next(PrePostAssigment_Activity.class);
        // SCORM pages use testlogin-wbt.php instead and also show the auto-rotate notice in a
        // dialog.
        assertEquals(SITE + "testlogin-wbt.php?" + who + "&quizid=103", url(scorm));
        assertEquals("For a seamless experience, please switch off the Auto Rotate function on your mobile phone.",
                dialogText(R.id.message));

        module(details, 2, 0);
        // Built from the started intent so the test holds the ActivityController and can save and
        // restore its state.
        ActivityController<PrePostAssigment_Activity> page = Robolectric.buildActivity(PrePostAssigment_Activity.class,
                started(PrePostAssigment_Activity.class)).setup();
        // Certificate pages use mod/simplecertificate/view.php with "id=" rather than "quizid=".
        String certificate = SITE + "mod/simplecertificate/view.php?" + who + "&id=108";
        assertEquals(certificate, url(page.get()));

        // The process killed in the background loses the fields the course set; the page comes back from its saved state.
        Bundle saved = new Bundle();
        page.saveInstanceState(saved);
        // After all three statics are nulled, the header and URL below can come only from the
        // saved Bundle or the intent.
        PrePostAssigment_Activity.PageName = PrePostAssigment_Activity.commingFrom = null;
        PrePostAssigment_Activity.comming_ID = null;
        PrePostAssigment_Activity again = Robolectric.buildActivity(PrePostAssigment_Activity.class, page.getIntent()).setup(saved).get();
        // The restored page still shows "Certificate" as its header, which proves the saved state
        // held it.
        assertEquals("Certificate", text(again, R.id.tv_courseHeader));
        assertEquals(certificate, url(again));
    }

    @Test
    public void onlyTheLearningSitesDescriptionImagesCarryTheToken() {
        // A different user, sales.cv1, whose second course has an image in a module description.
        Main_Activity home = home("sales.cv1", "Sales@123", "Learning", Main_Activity.class);
        tapRow(home.findViewById(R.id.rv_courses), 1);
        CourseDetailsActivity details = next(CourseDetailsActivity.class);
        RecyclerView modules = row(details.findViewById(R.id.rv_courseDetails), 0).findViewById(R.id.rv_courseItemDetails);
        // getLastLoadDataWithBaseURL returns the HTML that the module description was rendered
        // with.
        String html = shadowOf((WebView) row(modules, 1).findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // An image under SITE's pluginfile.php gets "?token=" plus the stored wsToken, and the
        // closing quote shows nothing follows it.
        assertTrue(html.contains(SITE + "pluginfile.php/123/load.png?token=" + Prefs.getString(home, "wsToken", null) + "\""));
        // An image from another host keeps its URL unchanged, with no token added.
        assertTrue(html.contains("\"https://images.example/route.png\""));
    }

    private static String url(PrePostAssigment_Activity page) {
        // The quiz WebView's last loaded URL, which each test compares in full.
        return shadowOf((WebView) page.findViewById(R.id.webview_QuizTest)).getLastLoadedUrl();
    }
}
