/*
 * Drives the trainer's path through the app: log in, choose Learning on the root screen, then open
 * the report or the registration dashboard from the home's menu sheet. The assertions check the
 * stub server's data as these screens show it: totals and links, per-module percentages, the
 * filtered registration list, its detail dialog and the error shown when the list request fails.
 * Each helper runs the whole login path again, so the tests share nothing but the stub server
 * started in setUp.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.dialogText;
import static com.academy.bajaj.Screens.home;
import static com.academy.bajaj.Screens.login;
import static com.academy.bajaj.Screens.menu;
import static com.academy.bajaj.Screens.next;
import static com.academy.bajaj.Screens.open;
import static com.academy.bajaj.Screens.openReportLinks;
import static com.academy.bajaj.Screens.row;
import static com.academy.bajaj.Screens.select;
import static com.academy.bajaj.Screens.text;
import static com.academy.bajaj.Screens.texts;
import static com.academy.bajaj.Screens.unreachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.Approve_RegistrationList.Approve_RegistrationDashboard;
import com.academy.bajaj.LMS.Activity.Report.ReportActivity;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Preference.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The trainer's (role 16) screens: reports and the registration dashboard. */
@RunWith(RobolectricTestRunner.class)
public class TrainerTest {

    @Before
    public void setUp() {
        Screens.online();
    }

    /**
     * Full path: trainer login, root screen, Learning home, reports row of the menu sheet, then
     * the report screen that row started.
     */
    private static ReportActivity report() {
        menu(home("trainer1", "Trainer@123", "Learning", Main_Activity.class), R.id.rl_menusheet_reports);
        return next(ReportActivity.class);
    }

    private static Approve_RegistrationDashboard registrations() {
        menu(home("trainer1", "Trainer@123", "Learning", Main_Activity.class), R.id.rl_menusheet_regisDashboard);
        return next(Approve_RegistrationDashboard.class);
    }

    @Test
    public void reportShowsTotalsPerCourseAndSixLinksOpenInBrowser() {
        ReportActivity report = report();
        // Each total is its label, a space, two newlines and then the count.
        assertEquals("Total SalesMan \n\n3", text(report, R.id.tv_total_user));
        assertEquals("Registered \n\n4", text(report, R.id.tv_registerd));
        assertEquals("Inactive \n\n1", text(report, R.id.tv_inactive));
        assertEquals("Certified User \n\n1", text(report, R.id.tv_course_Coverage));
        // With all courses there are six module rows; picking course row 1 shows 2 enrolled and
        // only three rows.
        assertEquals(6, ((ViewGroup) report.findViewById(R.id.containerReortItem)).getChildCount());

        select(report, R.id.spinner_courseList, 1);
        assertEquals("Enrolled \n\n2", text(report, R.id.tv_enrolled));
        assertEquals(3, ((ViewGroup) report.findViewById(R.id.containerReortItem)).getChildCount());
        List<Intent> links = openReportLinks(report);
        for (int k = 0; k < links.size(); k++) {
            Intent view = links.get(k);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Boxes 1 to 5 and 7 give rid 1 to 6 in turn; the '@' of the password is sent as %40,
            // and courseid is the picked course.
            assertEquals("https://www.reports.example/reportlogin.php?username=trainer1&password=Trainer%40123&rid="
                    + (k + 1) + "&country=XA&courseid=12", view.getDataString());
        }

        // With no registered course there is no report to wait for, so the wait dialog closes.
        login("sales.mc3", "Sales@123");
        open(ReportActivity.class);
        assertFalse(DialogHelper.getOngoingDialog().isShowing());
    }

    // Each module's completions over the enrolled salesmen, whole percent rounded down.
    @Test
    public void reportRowsShowModulePercentages() {
        // The label pads the count with three spaces; for example 2 completions of 3 enrolled
        // gives 200 / 3 = 66.67, shown as 66%.
        ViewGroup rows = report().findViewById(R.id.containerReortItem);
        List<String> shown = new ArrayList<>();
        for (int k = 0; k < rows.getChildCount(); k++) {
            shown.add(text(rows.getChildAt(k), R.id.activity_report_item_label) + " " + text(rows.getChildAt(k), R.id.activity_report_item_value));
        }
        assertEquals(Arrays.asList("Pre-Assessment   (3 out of 3) 100%", "Brand Story   (3 out of 3) 100%",
                "Product Range   (2 out of 3) 66%", "Sales Process   (1 out of 3) 33%",
                "Post-Assessment   (1 out of 3) 33%", "Certificate   (1 out of 3) 33%"), shown);
    }

    @Test
    public void registrationDashboardListsCountryAndTypeAndShowsDetails() {
        Approve_RegistrationDashboard dashboard = registrations();
        RecyclerView list = dashboard.findViewById(R.id.recycler_approveRegistration);
        List<String> names = texts(list, R.id.tv_name);
        assertTrue(names.containsAll(Arrays.asList("Luis Pardo", "Marta Gil", "Nora Vega")));
        assertFalse(names.contains("Pablo Ruiz"));
        assertFalse(names.contains("Rosa Lima"));
        // The row is found by the name's index in the list, since the test does not fix row order;
        // its details open a dialog that dialogText reads.
        row(list, names.indexOf("Marta Gil")).findViewById(R.id.tv_viewDetails).performClick();
        assertEquals("marta.gil@mail.example", dialogText(R.id.userEmail));
        assertEquals("Lakeside Distributors", dialogText(R.id.userDistrubutor));
        assertEquals("Gil Ride", dialogText(R.id.userDealership));
        assertEquals("2024-04-15", dialogText(R.id.userStatusUpdated));
    }

    // A list request that fails (nothing listens on the port) closes the loading dialog and says so.
    @Test
    public void registrationDashboardTellsWhenTheListCannotBeFetched() {
        // The login and the menu tap use the working server; only building the dashboard runs with
        // the API setting at a closed port, and the setting is restored afterwards.
        menu(home("trainer1", "Trainer@123", "Learning", Main_Activity.class), R.id.rl_menusheet_regisDashboard);
        unreachable(() -> next(Approve_RegistrationDashboard.class));
        // After the failed request the loading dialog must be closed and the offline toast shown.
        assertFalse(DialogHelper.getOngoingDialog().isShowing());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    // Other tests may register more people of this country: they need action.
    @Test
    public void registrationFiltersShowEachStatusAndAllOfThem() {
        Approve_RegistrationDashboard dashboard = registrations();
        RecyclerView list = dashboard.findViewById(R.id.recycler_approveRegistration);
        // Rejected and Approved each hold exactly one person here, with the matching status text
        // in the row.
        dashboard.findViewById(R.id.btn_Rejected).performClick();
        assertEquals(Arrays.asList("Marta Gil"), texts(list, R.id.tv_name));
        assertEquals(Arrays.asList("Rejected"), texts(list, R.id.checkStats));
        dashboard.findViewById(R.id.btn_Approved).performClick();
        assertEquals(Arrays.asList("Nora Vega"), texts(list, R.id.tv_name));
        assertEquals(Arrays.asList("Approved"), texts(list, R.id.checkStats));
        dashboard.findViewById(R.id.btn_needAction).performClick();
        List<String> need = texts(list, R.id.checkStats);
        // Every row under Need Action must say so, however many there are.
        assertEquals(need.size(), Collections.frequency(need, "Need Action"));
        assertTrue(texts(list, R.id.tv_name).contains("Luis Pardo"));
        dashboard.findViewById(R.id.btn_allRecord).performClick();
        // All records are the Need Action rows plus the rejected and approved ones; for example 1
        // needing action gives 3 rows.
        assertEquals(need.size() + 2, list.getAdapter().getItemCount());
    }
}
