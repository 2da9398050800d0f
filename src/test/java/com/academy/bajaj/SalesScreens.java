package com.academy.bajaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.Host;

/** Steps shared by the sales, compare and social-media tests: login, following to the next screen, taps. */
final class SalesScreens {

    private SalesScreens() {
    }

    static void online() {
        Host.start();
        Host.network(true);
    }

    /** Logs a seeded salesman in, taps choice on the root screen and returns the home it opens. */
    static <T extends Activity> T home(String user, String choice, Class<T> type) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText("Sales@123");
        tap(login, "Login");
        Host.settle();
        tap(next(AfterLogins_RootScreen.class), choice);
        return next(type);
    }

    /** The intent of the latest started screen, which must be of that class. */
    static Intent started(Class<? extends Activity> type) {
        Intent i, last = null;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = i;
        assertNotNull(type.getSimpleName() + " not started", last);
        assertEquals(type.getName(), last.getComponent().getClassName());
        return last;
    }

    /** Builds the screen that the app just started, and lets its server replies arrive. */
    static <T extends Activity> T next(Class<T> type) {
        T a = Robolectric.buildActivity(type, started(type)).setup().get();
        Host.settle();
        return a;
    }

    /** A tap on the view showing text, reaching the nearest view that takes clicks. */
    static void tap(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (!((TextView) v).getText().toString().equals(text)) continue;
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null && v.performClick()) return;
        }
        throw new AssertionError("no view shows " + text);
    }

    /** A tap on the button (DialogInterface.BUTTON_...) of the latest dialog. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row pos of the list, laid out. */
    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The text of view id in each row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int k = 0; k < n; k++) out.add(((TextView) row(list, k).findViewById(id)).getText().toString());
        return out;
    }
}
