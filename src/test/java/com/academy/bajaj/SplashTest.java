/*
 * Checks where the splash screen leads once its delay is waited out by afterSplash. The package's
 * launcher intent must target Splash and, with no session, end at the login screen. With the
 * "session" preference true, the "PageRedirect" preference chooses one of three homes, and with
 * the session false it goes to login again.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.afterSplash;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.academy.bajaj.COMPARE.CompareHome_Actvity;
import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.Splash;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.SALES.Sales_HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensLoginWithoutSession() {
        // The launch intent comes from the package manager, so this checks the manifest's launcher
        // entry, not just the class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.academy.bajaj");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), afterSplash(launch));
    }

    @Test
    public void redirectsByRememberedPageOnlyWithSession() {
        Context app = RuntimeEnvironment.getApplication();
        // pages and homes pair by index: "LMS" leads to Main_Activity, "Sales" to
        // Sales_HomeActivity, "Compare" to CompareHome_Actvity.
        String[] pages = {"LMS", "Sales", "Compare"};
        Class<?>[] homes = {Main_Activity.class, Sales_HomeActivity.class, CompareHome_Actvity.class};
        Prefs.saveBoolean(app, "session", true);
        for (int i = 0; i < pages.length; i++) {
            Prefs.saveString(app, "PageRedirect", pages[i]);
            // The page name is the failure message, so a failing case names its page.
            assertEquals(pages[i], homes[i].getName(), afterSplash(null));
        }
        // PageRedirect still holds "Compare" here, so reaching login shows the remembered page is
        // ignored without a session.
        Prefs.saveBoolean(app, "session", false);
        assertEquals(LoginActivity.class.getName(), afterSplash(null));
    }
}
