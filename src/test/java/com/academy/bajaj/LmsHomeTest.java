/*
 * Exercises the Learning home after login: the greeting, the badge card, the course list with its
 * statistics, the menu sheet, the social sheet and the offline path. Most tests start on
 * Main_Activity through Screens.home. The offline test instead starts on the root screen and turns
 * the network off before tapping Learning. Several checks only confirm which activity a click
 * started, through started or next, instead of driving the new screen. The logout case reads the
 * "Bajaj" shared preferences to confirm that nothing is left in them.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.answer;
import static com.academy.bajaj.Screens.home;
import static com.academy.bajaj.Screens.mentions;
import static com.academy.bajaj.Screens.menu;
import static com.academy.bajaj.Screens.next;
import static com.academy.bajaj.Screens.root;
import static com.academy.bajaj.Screens.started;
import static com.academy.bajaj.Screens.tap;
import static com.academy.bajaj.Screens.text;
import static com.academy.bajaj.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.Language.LanguageActivity;
import com.academy.bajaj.LMS.Activity.LeaderBoard.LeaderBoard_Activity;
import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.Report.ReportActivity;
import com.academy.bajaj.LMS.Activity.SocialMediaActivity;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class LmsHomeTest {

    @Before
    public void setUp() {
        Screens.online();
    }

    @Test
    public void homeShowsWelcomeBadgeCoursesStatsAndLeaderboardBox() {
        // This account has one course at 100%. The average therefore shows 100%, the completed
        // counter shows 1 and the in-progress counter shows 0.
        Main_Activity home = home("sales.mc1", "Sales@123", "Learning", Main_Activity.class);
        assertEquals("Ana, Welcome Back!", text(home, R.id.tv_userHeader));
        View badge = home.findViewById(R.id.badges_cardView);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("Sales Foundations", text(badge, R.id.tv_courseName));
        assertEquals("Gold", text(badge, R.id.tv_badgesType));
        RecyclerView courses = home.findViewById(R.id.rv_courses);
        assertEquals(Arrays.asList("Sales Foundations"), texts(courses, R.id.tv_courseName));
        assertEquals(Arrays.asList("100%"), texts(courses, R.id.tv_courseProgress));
        assertEquals("100%", text(home, R.id.tv_stats_courseCompleted));
        assertEquals("0", text(home, R.id.tvProgressCounter));
        assertEquals("1", text(home, R.id.tv_completedCounter));
        // The leaderboard box is a second route to the board, besides the bottom navigation.
        home.findViewById(R.id.leaderboard_box_ln).performClick();
        started(LeaderBoard_Activity.class);
    }

    // Irene's courses: 50 %, 100 % and 99.01 % (100 of 101 modules): the sum drops fractions,
    // 100 counts as completed, below 99 as in progress, and 99.01 in neither; the same again when
    // back returns from the menu's dashboard to the first home.
    @Test
    public void averageAndCountsOfCoursesAt100AndBetween99And100() {
        Main_Activity home = home("learner1", "Learn@123", "Learning", Main_Activity.class);
        RecyclerView courses = home.findViewById(R.id.rv_courses);
        // The shown values give (50 + 100 + 99) / 3 = 83, hence 83%. Only the 50% course counts as
        // in progress and only the 100% course counts as completed.
        assertEquals(Arrays.asList("50%", "100%", "99%"), texts(courses, R.id.tv_courseProgress));
        assertEquals("83%", text(home, R.id.tv_stats_courseCompleted));
        assertEquals("1", text(home, R.id.tvProgressCounter));
        assertEquals("1", text(home, R.id.tv_completedCounter));
        // The dashboard entry pushes a fragment and back pops it again. The counters must read the
        // same after this round trip as before it.
        menu(home, R.id.rl_menusheet_dashboard);
        Host.settle();
        home.onBackPressed();
        Host.settle();
        assertEquals("83%", text(home, R.id.tv_stats_courseCompleted));
        assertEquals("1", text(home, R.id.tvProgressCounter));
        assertEquals("1", text(home, R.id.tv_completedCounter));
    }

    @Test
    public void menuSheetOpensEachEntryAndLogoutClearsTheSession() {
        Main_Activity home = home("sales.mc1", "Sales@123", "Learning", Main_Activity.class);
        home.findViewById(R.id.bottomNav_home).performClick();
        // For this account the reports and registration-dashboard entries are hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rl_menusheet_reports).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_menusheet_regisDashboard).getVisibility());
        // executePendingTransactions applies the dashboard commit at once, so the back-stack count
        // already includes it.
        home.findViewById(R.id.rl_menusheet_dashboard).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        menu(home, R.id.rl_menusheet_Language);
        started(LanguageActivity.class);
        // The main dashboard starts the root screen and finishes the home. The menu calls that
        // follow still act on this finishing instance.
        menu(home, R.id.rl_menusheet_mainDashboard);
        started(AfterLogins_RootScreen.class);
        assertTrue(home.isFinishing());

        // Logout asks for confirmation. The positive answer starts login with
        // FLAG_ACTIVITY_CLEAR_TASK and leaves the Bajaj preferences empty.
        menu(home, R.id.rl_menusheet_logout);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent login = started(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.getSharedPreferences("Bajaj", 0).getAll().isEmpty());
    }

    @Test
    public void socialSheetListsPlatformsAndItsLinkOpensInSocialMediaScreen() {
        Main_Activity home = home("sales.mc1", "Sales@123", "Learning", Main_Activity.class);
        home.findViewById(R.id.bottomNav_social).performClick();
        // Each platform label must appear in the sheet, and the assertion message names any one
        // that is missing.
        for (String p : Arrays.asList("FACEBOOK", "YOUTUBE", "WEBSITE")) assertTrue(p, mentions(home, p));
        assertFalse(mentions(home, "TWITTER"));
        // Tapping WEBSITE shows its links. Picking one starts SocialMediaActivity, whose WebView
        // must have loaded that link's URL.
        tap(home, "WEBSITE");
        tap(home, "Booking Site");
        SocialMediaActivity page = next(SocialMediaActivity.class);
        assertEquals("https://booking.example", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void offlineHomeAndReportsToastCheckYourConnection() {
        String check = "Please check your internet connection";
        AfterLogins_RootScreen root = root("trainer1", "Trainer@123");
        // The network goes off only after the root screen has loaded, so the failure shows once
        // Learning opens. Two toasts appear, and one of them carries the connection message.
        Host.network(false);
        tap(root, "Learning");
        Main_Activity home = next(Main_Activity.class);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast(check));
        // Reports checks the connection too and toasts the same text.
        menu(home, R.id.rl_menusheet_reports);
        next(ReportActivity.class);
        assertEquals(check, ShadowToast.getTextOfLatestToast());
    }
}
