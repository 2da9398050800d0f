package com.academy.bajaj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.academy.bajaj.COMPARE.CompareHome_Actvity;
import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.Splash;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.SALES.Sales_HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensLoginWithoutSession() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.academy.bajaj");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redirectsByRememberedPageOnlyWithSession() {
        Context app = RuntimeEnvironment.getApplication();
        String[] pages = {"LMS", "Sales", "Compare"};
        Class<?>[] homes = {Main_Activity.class, Sales_HomeActivity.class, CompareHome_Actvity.class};
        Prefs.saveBoolean(app, "session", true);
        for (int i = 0; i < pages.length; i++) {
            Prefs.saveString(app, "PageRedirect", pages[i]);
            assertEquals(pages[i], homes[i].getName(), afterSplash());
        }
        Prefs.saveBoolean(app, "session", false);
        assertEquals(LoginActivity.class.getName(), afterSplash());
    }

    private static String afterSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
