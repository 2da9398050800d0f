/*
 * Tests of the screens around startup: the root choice and the home it opens, the language pick,
 * the course list, screens needing no server, the notification and connectivity receivers, back
 * handling on the homes and offline toasts. Before each test the stub server is started and the
 * Wi-Fi connected. Most tests log in first, then build screens directly, with open() letting their
 * server replies arrive.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.afterSplash;
import static com.academy.bajaj.Screens.lastStartedName;
import static com.academy.bajaj.Screens.login;
import static com.academy.bajaj.Screens.menu;
import static com.academy.bajaj.Screens.open;
import static com.academy.bajaj.Screens.openReportLinks;
import static com.academy.bajaj.Screens.select;
import static com.academy.bajaj.Screens.shows;
import static com.academy.bajaj.Screens.tap;
import static com.academy.bajaj.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.COMPARE.CompareHome_Actvity;
import com.academy.bajaj.LMS.Activity.ContactUsActivity;
import com.academy.bajaj.LMS.Activity.CourseListActivity;
import com.academy.bajaj.LMS.Activity.HomeActivity;
import com.academy.bajaj.LMS.Activity.Language.LanguageActivity;
import com.academy.bajaj.LMS.Activity.RegistrationActivity;
import com.academy.bajaj.LMS.Activity.Report.Download_Report_Activty;
import com.academy.bajaj.LMS.Activity.Survey_file.Submit_SurveyActvity;
import com.academy.bajaj.LMS.Activity.Survey_file.Survey_Activity;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.BroadcastReceiver.MyApplication;
import com.academy.bajaj.LMS.BroadcastReceiver.NotificationReceiver;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.SALES.Sales_HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void online() {
        Screens.online();
    }

    @Test
    public void rootChoiceOpensItsHomeAndSplashRemembersIt() {
        // The intent login started is the root screen's; it is reused to build a fresh root screen
        // for each label, because each tap finishes the screen it was made on.
        Intent root = shadowOf(login("sales.mc1", "Sales@123")).getNextStartedActivity();
        String[] labels = {"Learning", "Sales", "Competition"};
        Class<?>[] homes = {Main_Activity.class, Sales_HomeActivity.class, CompareHome_Actvity.class};
        for (int i = 0; i < labels.length; i++) {
            AfterLogins_RootScreen choose = Robolectric.buildActivity(AfterLogins_RootScreen.class, root).setup().get();
            tap(choose, labels[i]);
            // lastStartedName takes the home's intent off the started list, so afterSplash then
            // reads only the screen the splash started.
            assertEquals(homes[i].getName(), lastStartedName());
            assertTrue(choose.isFinishing());
            // The splash opening the same home shows the root choice is remembered for later
            // launches.
            assertEquals(homes[i].getName(), afterSplash(null));
        }
    }

    @Test
    public void languagePickSetsLocaleAndRestartsLmsHome() {
        // The home is built directly after a real login rather than through the root screen.
        login("sales.mc1", "Sales@123");
        Main_Activity home = open(Main_Activity.class);
        menu(home, R.id.rl_menusheet_Language);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Picking a row finishes the language screen and starts Main_Activity again.
        select(language, R.id.sp_languae, 3); // Española
        assertTrue(language.isFinishing());
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), restart.getComponent().getClassName());
        // Offline, the restarted home shows its connection toast, and the toast being in Spanish
        // shows the new locale took effect.
        Host.network(false);
        Robolectric.buildActivity(Main_Activity.class, restart).setup();
        assertEquals("Por favor, compruebe su conexión a internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseListShowsScormModulesWithTheirLocksAfterLogin() {
        login("sales.mc1", "Sales@123");
        // The courseId extra chooses which course's modules the list loads.
        CourseListActivity list = open(CourseListActivity.class,
                new Intent(app, CourseListActivity.class).putExtra("courseId", "11"));
        RecyclerView rows = list.findViewById(R.id.rv_courseList);
        List<String> names = List.of("Brand Story", "Product Range", "Sales Process");
        assertEquals(names, texts(rows, R.id.tv_moduleHeader));
        String lock = "Not available unless: You achieve a required score in ";
        // The first module has no lock text; each later one names the module before it as the one
        // needing a required score.
        assertEquals(List.of("", lock + names.get(0), lock + names.get(1)), texts(rows, R.id.tv_modulewarning));
        // The screen must not toast the stored web-service token.
        assertFalse(ShadowToast.showedToast("wsToken= " + Prefs.getString(app, "wsToken", null)));
    }

    @Test
    public void intentOnlyScreensShowTheirContentAndLinks() {
        // These screens are built with no intent and no server reply, yet show their titles.
        assertTrue(shows(Robolectric.buildActivity(HomeActivity.class).setup().get(), "Home"));
        assertTrue(shows(Robolectric.buildActivity(ContactUsActivity.class).setup().get(), "Contact us"));

        Survey_Activity survey = Robolectric.buildActivity(Survey_Activity.class).setup().get();
        // This view opens the submit screen, whose button finishes only that screen; the survey
        // screen stays open.
        survey.findViewById(R.id.bottoms_icons).performClick();
        Intent submit = shadowOf(survey).getNextStartedActivity();
        assertEquals(Submit_SurveyActvity.class.getName(), submit.getComponent().getClassName());
        Submit_SurveyActvity thanks = Robolectric.buildActivity(Submit_SurveyActvity.class, submit).setup().get();
        thanks.findViewById(R.id.submitButton).performClick();
        assertTrue(thanks.isFinishing());
        assertFalse(survey.isFinishing());

        // Logging in as the trainer puts that user's name and password into the report links.
        login("trainer1", "Trainer@123");
        List<Intent> links = openReportLinks(Robolectric.buildActivity(Download_Report_Activty.class).setup().get());
        // Intent k comes from box k+1 for the first five, but the sixth comes from box 7 and still
        // must carry rid 6.
        for (int k = 0; k < links.size(); k++) {
            Intent browse = links.get(k);
            assertEquals(Intent.ACTION_VIEW, browse.getAction());
            Uri url = browse.getData();
            assertEquals("www.reports.example", url.getHost());
            assertEquals(String.valueOf(k + 1), url.getQueryParameter("rid"));
            assertEquals("trainer1", url.getQueryParameter("username"));
            assertEquals("Trainer@123", url.getQueryParameter("password"));
            assertEquals("XA", url.getQueryParameter("country"));
        }
    }

    @Test
    public void receiversCancelTheGivenNotificationAndReportConnectivity() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = new Notification.Builder(app, "academy").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // Two notifications are posted so the broadcast can be seen to cancel only the id in its
        // extra, 7, and leave 8.
        nm.notify(7, n);
        nm.notify(8, n);
        app.sendBroadcast(new Intent(app, NotificationReceiver.class).putExtra("notificationId", 7));
        // Idling the main looper delivers the broadcast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification(7));
        assertNotNull(shadowOf(nm).getNotification(8));

        // The application object is the instance MyApplication hands out, and its listener must
        // hear each connectivity change in order: off, then on.
        assertSame(app, MyApplication.getInstance());
        List<Boolean> heard = new ArrayList<>();
        MyApplication.getInstance().setConnectivityListener(heard::add);
        Host.network(false);
        Host.network(true);
        assertEquals(List.of(false, true), heard);
    }

    @Test
    public void backPopsFragmentElseExitsOnSecondPressWithin500ms() {
        login("sales.mc1", "Sales@123");
        List<Class<? extends AppCompatActivity>> homes = List.of(Main_Activity.class, Sales_HomeActivity.class, CompareHome_Actvity.class);
        for (Class<? extends AppCompatActivity> k : homes) {
            AppCompatActivity home = open(k);
            // On the Compare home this view opens the fragment itself, so the dashboard row only
            // exists, and is tapped, on the other two.
            home.findViewById(R.id.bottomNav_home).performClick(); // the Compare home's tab, the others' menu
            if (home.findViewById(R.id.rl_menusheet_dashboard) != null) home.findViewById(R.id.rl_menusheet_dashboard).performClick();
            Host.settle();
            assertEquals(k.getSimpleName(), 1, home.getSupportFragmentManager().getBackStackEntryCount());
            home.onBackPressed();
            Host.settle();
            assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            home.onBackPressed();
            assertFalse(k.getSimpleName(), home.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            home.onBackPressed();
            assertTrue(k.getSimpleName(), home.isFinishing());
        }
    }

    @Test
    public void offlineLoginAndRegistrationToastCheckConnection() {
        Host.network(false);
        String offline = "Please check your internet connection";
        login("trainer1", "Trainer@123");
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        assertNull(lastStartedName());

        int shown = ShadowToast.shownToastCount();
        RegistrationActivity form = open(RegistrationActivity.class);
        // Comparing with the earlier count shows exactly one toast per step, not just a leftover
        // one with the same text.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(R.id.selectCountry).isEnabled());
        tap(form, "Register");
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
    }
}
