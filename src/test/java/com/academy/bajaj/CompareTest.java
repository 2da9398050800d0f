/*
 * Robolectric tests of the comparison screen, driven through Screens helpers. Each test goes
 * online, logs in as sales.mc1 and opens the "Competition" home. It then picks products in the two
 * spinners and checks the specification rows and their show/hide toggle, the bottom navigation and
 * logout, and how spinner positions map to products, including a screen destroyed before its
 * products arrive.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.answer;
import static com.academy.bajaj.Screens.home;
import static com.academy.bajaj.Screens.pickProducts;
import static com.academy.bajaj.Screens.row;
import static com.academy.bajaj.Screens.select;
import static com.academy.bajaj.Screens.started;
import static com.academy.bajaj.Screens.text;
import static com.academy.bajaj.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.COMPARE.CompareHome_Actvity;
import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.Preference.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class CompareTest {

    @Before
    public void online() {
        // Runs before each test; both tests need the product lists to load.
        Screens.online();
    }

    @Test
    public void compareShowsBothProductsSpecificationsSideBySideAndMenu() {
        CompareHome_Actvity c = home("sales.mc1", "Sales@123", "Competition", CompareHome_Actvity.class);
        // The competitor spinner starts disabled, before anything is chosen on the left.
        assertFalse(c.findViewById(R.id.sp_otherProduct).isEnabled());
        // Picks position 1 in both spinners, the first row after the "Select Product" prompt at
        // position 0.
        pickProducts(c, 1, 1);
        RecyclerView rows = c.findViewById(R.id.Comparision_recylerView);
        assertEquals(List.of("Engine", "Power", "Mileage", "ABS"), texts(rows, R.id.specification_Type));
        // Row 3 is the ABS row, the fourth type listed above.
        View abs = row(rows, 3);
        abs.findViewById(R.id.imv_showValues).performClick();
        assertEquals(View.VISIBLE, abs.findViewById(R.id.ln_content).getVisibility());
        // A product with no value for a type shows "-" in its column.
        assertEquals("-", text(abs, R.id.bajaj_Value));
        assertEquals("Single channel", text(abs, R.id.other_Value));
        abs.findViewById(R.id.imv_hideValues).performClick();
        // GONE, not INVISIBLE, so the collapsed row takes no space.
        assertEquals(View.GONE, abs.findViewById(R.id.ln_content).getVisibility());

        c.findViewById(R.id.bottomNav_home).performClick();
        // Fragment commits run asynchronously, so the pending work is settled before the back
        // stack is counted.
        Host.settle();
        assertEquals(1, c.getSupportFragmentManager().getBackStackEntryCount());
        // After home is opened, the competitor spinner is disabled again.
        assertFalse(c.findViewById(R.id.sp_otherProduct).isEnabled());
        c.findViewById(R.id.bottomNav_homepage).performClick();
        // The homepage button leaves the comparison for AfterLogins_RootScreen.
        started(AfterLogins_RootScreen.class);
        c.findViewById(R.id.bottomNav_logout).performClick();
        // Logout asks for confirmation first; only the positive button logs out.
        answer(DialogInterface.BUTTON_POSITIVE);
        started(LoginActivity.class);
        // Logging out removes the stored UserID.
        assertNull(Prefs.getString(c, "UserID", null));
    }

    @Test
    public void spinnerRowsPastSelectProductMapToTheirProducts() {
        CompareHome_Actvity c = home("sales.mc1", "Sales@123", "Competition", CompareHome_Actvity.class);
        Spinner other = c.findViewById(R.id.sp_otherProduct);
        assertEquals("Select Product", ((Spinner) c.findViewById(R.id.sp_bajajProduct)).getItemAtPosition(0));
        // The indices are adapter positions with the prompt included, so "Tarsen 125" at 2 is the
        // second real competitor.
        assertEquals("Tarsen 125", other.getItemAtPosition(2));
        select(c, R.id.sp_bajajProduct, 0);
        // Selecting the prompt again keeps the competitor spinner disabled.
        assertFalse(other.isEnabled());
        // Positions 2 and 2 pick the second real product on each side, which enables the
        // competitor spinner.
        pickProducts(c, 2, 2);
        assertTrue(other.isEnabled());
        View engine = row(c.findViewById(R.id.Comparision_recylerView), 0);
        engine.findViewById(R.id.imv_showValues).performClick();
        assertEquals("124.6 cc", text(engine, R.id.bajaj_Value));
        assertEquals("125 cc", text(engine, R.id.other_Value));
        // Changing only the left spinner rebuilds the rows: the first row's left value goes from
        // 124.6 cc to 149.5 cc.
        select(c, R.id.sp_bajajProduct, 1);
        assertEquals("149.5 cc", text(row(c.findViewById(R.id.Comparision_recylerView), 0), R.id.bajaj_Value));
        // the user leaves the screen before its products arrive
        Robolectric.buildActivity(CompareHome_Actvity.class).create().start().stop().destroy();
        // Runs the late reply after destroy; the test has no assertion, so it passes only if that
        // delivery throws nothing.
        Host.settle();
    }
}
