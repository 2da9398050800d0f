package com.academy.bajaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.Host;

/** Steps shared by the learning app's tests: login to the LMS home, following screens, rows, taps. */
final class LmsScreens {

    private LmsScreens() {
    }

    static void online() {
        Host.start();
        Host.network(true);
    }

    /** Logs the user in and leaves the root screen it opens, ready for a choice. */
    static AfterLogins_RootScreen login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, "Login");
        Host.settle();
        return next(AfterLogins_RootScreen.class);
    }

    /** Logs the user in and taps Learning: the LMS home with its server replies delivered. */
    static Main_Activity home(String user, String password) {
        click(login(user, password), "Learning");
        return next(Main_Activity.class);
    }

    /** Opens the home's menu sheet and taps its row id. */
    static void menu(Main_Activity home, int row) {
        home.findViewById(R.id.bottomNav_home).performClick();
        home.findViewById(row).performClick();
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

    /** A tap on the view showing text (in the latest dialog when one shows, else on a), reaching the view that takes it. */
    static void click(Activity a, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (!((TextView) v).getText().toString().equals(text)) continue;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            Host.settle();
            return;
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Row pos of the list, laid out. */
    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A finger's tap on the middle of row pos. */
    static void tap(RecyclerView list, int pos) {
        View r = row(list, pos);
        float x = r.getLeft() + r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in each row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int k = 0; k < n; k++) out.add(text(row(list, k), id));
        return out;
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of view id in the latest dialog. */
    static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }
}
