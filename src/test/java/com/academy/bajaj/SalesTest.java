/*
 * Covers the sales home, its search and bookmarks, the bookmarks screen, and how the sales screens
 * behave offline. Tests log in through Screens.home with the Sales or Competition tile. They read
 * rows of the product RecyclerView, which list() fetches by the same id from either the sales home
 * or the bookmarks screen. Bookmark state carries across screens for a user, so the tests depend
 * on each account's starting state: sales.mc1 begins with one bookmark, and sales.mc2 begins with
 * none and is changed by only one test.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.answer;
import static com.academy.bajaj.Screens.home;
import static com.academy.bajaj.Screens.menu;
import static com.academy.bajaj.Screens.next;
import static com.academy.bajaj.Screens.pickProducts;
import static com.academy.bajaj.Screens.row;
import static com.academy.bajaj.Screens.select;
import static com.academy.bajaj.Screens.started;
import static com.academy.bajaj.Screens.tap;
import static com.academy.bajaj.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.COMPARE.CompareHome_Actvity;
import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.SALES.BookMark.BookMark_Activity;
import com.academy.bajaj.SALES.ProductDetails.ProductDetails_Activity;
import com.academy.bajaj.SALES.Sales_HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class SalesTest {

    @Before
    public void online() {
        Screens.online();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.reccyle_productList);
    }

    @Test
    public void salesHomeListsUserProductsReloadsInPickedLanguageAndOpensMenu() {
        Sales_HomeActivity home = home("sales.mc1", "Sales@123", "Sales", Sales_HomeActivity.class);
        // This user's products are listed in the default language.
        assertEquals(List.of("Velora 150", "Quintra 125"), texts(list(home), R.id.tv_productName));

        Spinner language = home.findViewById(R.id.sp_language);
        assertEquals("Español", language.getItemAtPosition(2));
        // Choosing Español at position 2 reloads through a fragment and adds one back-stack entry.
        // The Spanish list holds one product, and its details open with bikeID 511.
        select(home, R.id.sp_language, 2);
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, list(home).getAdapter().getItemCount());
        row(list(home), 0).findViewById(R.id.tv_viewDetails).performClick();
        started(ProductDetails_Activity.class);
        assertEquals("511", ProductDetails_Activity.bikeID);

        home.findViewById(R.id.bottomNav_bookmark).performClick();
        started(BookMark_Activity.class);
        // The dashboard adds a second back-stack entry on top of the language reload.
        menu(home, R.id.rl_menusheet_dashboard);
        Host.settle();
        assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());
        menu(home, R.id.rl_menusheet_mainDashboard);
        started(AfterLogins_RootScreen.class);
        // Logout, once confirmed, leaves no UserID in Prefs.
        menu(home, R.id.rl_menusheet_logout);
        answer(DialogInterface.BUTTON_POSITIVE);
        started(LoginActivity.class);
        assertNull(Prefs.getString(home, "UserID", null));
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndEmptyQueryRestoresAll() {
        Sales_HomeActivity home = home("sales.mc1", "Sales@123", "Sales", Sales_HomeActivity.class);
        View box = home.findViewById(R.id.ln_searchview);
        home.findViewById(R.id.searchviewHeader).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        EditText search = home.findViewById(R.id.searchView);
        // Matching ignores case: QUIN finds one product.
        search.setText("QUIN");
        assertEquals(List.of("Quintra 125"), texts(list(home), R.id.tv_productName));
        // its row may reuse Velora's, which showed the other icon
        assertEquals(View.GONE, row(list(home), 0).findViewById(R.id.removeBookmark).getVisibility());
        // A query with no match empties the list. An empty query restores the full list in its
        // original order.
        search.setText("xyz");
        assertEquals(List.of(), texts(list(home), R.id.tv_productName));
        search.setText("");
        assertEquals(List.of("Velora 150", "Quintra 125"), texts(list(home), R.id.tv_productName));
        home.findViewById(R.id.cancelSeachview).performClick();
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void bookmarkSavedOnSalesHomeIsListedThenRemovedOnBookmarks() {
        // sales.mc2 starts with no bookmarks, and no other test bookmarks for it
        Sales_HomeActivity home = home("sales.mc2", "Sales@123", "Sales", Sales_HomeActivity.class);
        View velora = row(list(home), 0);
        // On this row removeBookmark is the visible icon. Clicking it bookmarks the product and
        // brings up saveBookmark.
        velora.findViewById(R.id.removeBookmark).performClick();
        Host.settle();
        assertEquals("Velora 150 bookmarked", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, velora.findViewById(R.id.saveBookmark).getVisibility());
        // the rows drawn again after a search keep the new state
        EditText search = home.findViewById(R.id.searchView);
        // Searching and then clearing rebinds the rows, so the saved state has to live in the
        // adapter's data and not only in the view.
        search.setText("xyz");
        search.setText("");
        assertEquals(View.VISIBLE, row(list(home), 0).findViewById(R.id.saveBookmark).getVisibility());
        // Bookmark the second product as well, so the bookmarks screen lists both.
        row(list(home), 1).findViewById(R.id.removeBookmark).performClick();
        Host.settle();

        home.findViewById(R.id.bottomNav_bookmark).performClick();
        BookMark_Activity marks = next(BookMark_Activity.class);
        assertEquals(List.of("Velora 150", "Quintra 125"), texts(list(marks), R.id.tv_productName));
        // both stars tapped before the first reply
        View first = row(list(marks), 0), second = row(list(marks), 1);
        // Both removals are sent before either reply arrives. The list ends empty only if both
        // take effect.
        first.findViewById(R.id.saveBookmark).performClick();
        second.findViewById(R.id.saveBookmark).performClick();
        Host.settle();
        assertTrue(ShadowToast.showedToast("Velora 150 removed from bookmarks"));
        assertEquals(0, list(marks).getChildCount());
    }

    @Test
    public void bookmarksListUserProductsOpenDetailsAndGoBackToSalesHome() {
        Sales_HomeActivity home = home("sales.mc1", "Sales@123", "Sales", Sales_HomeActivity.class);
        home.findViewById(R.id.bottomNav_bookmark).performClick();
        BookMark_Activity marks = next(BookMark_Activity.class);
        // sales.mc1 starts with one bookmark, whose details open with bikeID 502.
        assertEquals(List.of("Quintra 125"), texts(list(marks), R.id.tv_productName));
        row(list(marks), 0).findViewById(R.id.tv_viewDetails).performClick();
        started(ProductDetails_Activity.class);
        assertEquals("502", ProductDetails_Activity.bikeID);
        tap(marks, "Back");
        assertTrue(marks.isFinishing());
        // the user leaves the sales home before its products arrive
        Robolectric.buildActivity(Sales_HomeActivity.class, started(Sales_HomeActivity.class)).create().start().stop().destroy();
        Host.settle();
    }

    @Test
    public void salesScreensToastWhenOffline() {
        CompareHome_Actvity compare = home("sales.mc1", "Sales@123", "Competition", CompareHome_Actvity.class);
        String offline = compare.getString(R.string.check_your_connection);
        // The network goes off after login. Each sales screen set up fresh must toast the
        // connection message, and the screen's name labels any failure.
        Host.network(false);
        for (Class<? extends Activity> screen : List.of(Sales_HomeActivity.class, BookMark_Activity.class,
                ProductDetails_Activity.class, CompareHome_Actvity.class)) {
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            assertEquals(screen.getSimpleName(), offline, ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Picking products to compare checks the connection as well.
        pickProducts(compare, 1, 1);
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
    }
}
