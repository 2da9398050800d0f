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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.COMPARE.CompareHome_Actvity;
import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.Splash;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubs.Host;

/** Steps shared by the tests: a real login and the home it opens, taps on labelled views, the next screen, rows, texts, dialogs. */
final class Screens {

    private Screens() {
    }

    /** Builds with the API setting at a closed port of this machine, so what it builds fails its requests; then puts the setting back. */
    static <T> T unreachable(Supplier<T> build) {
        String server = System.getProperty("api.server");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.server", "http://127.0.0.1:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try {
            return build.get();
        } finally {
            System.setProperty("api.server", server);
        }
    }

    /** Starts the stub server (once per JVM) and connects the Wi-Fi. */
    static void online() {
        Host.start();
        Host.network(true);
    }

    /** Types the user and password on the login screen and taps Login; the server's replies are delivered. */
    static LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login, "Login");
        return login;
    }

    /** Logs the user in and returns the root screen it opens, ready for a choice. */
    static AfterLogins_RootScreen root(String user, String password) {
        login(user, password);
        return next(AfterLogins_RootScreen.class);
    }

    /** Logs the user in, taps choice (Learning, Sales, Competition) on the root screen and returns the home it opens. */
    static <T extends Activity> T home(String user, String password, String choice, Class<T> type) {
        tap(root(user, password), choice);
        return next(type);
    }

    /** Opens the home's menu sheet and taps its row id. */
    static void menu(Activity home, int row) {
        home.findViewById(R.id.bottomNav_home).performClick();
        home.findViewById(row).performClick();
    }

    /** Builds the screen for the intent (null: none), and lets its server replies arrive. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle();
        return a;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** The intent of the earliest screen on Robolectric's started list (which it empties), which must be of that class. */
    static Intent started(Class<? extends Activity> type) {
        Intent i, last = null;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = i;
        assertNotNull(type.getSimpleName() + " not started", last);
        assertEquals(type.getName(), last.getComponent().getClassName());
        return last;
    }

    /** Builds the screen that the app just started, and lets its server replies arrive. */
    static <T extends Activity> T next(Class<T> type) {
        return open(type, started(type));
    }

    /** The class name of the screen that the app started last (taken off the list), or null. */
    static String lastStartedName() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** Starts the splash screen with the intent (null: none), waits out its delay and names the screen it opens. */
    static String afterSplash(Intent launch) {
        Robolectric.buildActivity(Splash.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return lastStartedName();
    }

    /**
     * A tap on the view showing text (in the latest dialog while it shows, else on a), reaching the
     * nearest view that takes clicks; the server's replies are delivered.
     */
    static void tap(Activity a, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
        for (View v : viewsWithText(root, text)) {
            if (!(v instanceof TextView) || !text.contentEquals(((TextView) v).getText())) continue;
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null && v.performClick()) {
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Whether the screen shows a view with exactly this text. */
    static boolean shows(Activity a, String text) {
        for (View v : viewsWithText(a.getWindow().getDecorView(), text)) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

    /** Whether a view on the screen has this text within its text, in any case. */
    static boolean mentions(Activity a, String text) {
        return !viewsWithText(a.getWindow().getDecorView(), text).isEmpty();
    }

    /** The visible views under root whose text holds text, in any case. */
    private static List<View> viewsWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Picks row of the spinner id and lets the server's replies arrive. */
    static void select(Activity a, int spinner, int row) {
        ((Spinner) a.findViewById(spinner)).setSelection(row, false);
        Host.settle();
    }

    /** Picks row ownRow of the own products' spinner, then row otherRow of the rivals'. */
    static void pickProducts(CompareHome_Actvity compare, int ownRow, int otherRow) {
        select(compare, R.id.sp_bajajProduct, ownRow);
        select(compare, R.id.sp_otherProduct, otherRow);
    }

    /** Taps the report's link boxes 1 to 5 and 7 in turn and returns the screen that each one starts. */
    static List<Intent> openReportLinks(Activity report) {
        List<Intent> opened = new ArrayList<>();
        for (int box : new int[] {R.id.tv_linkbox1, R.id.tv_linkbox2, R.id.tv_linkbox3, R.id.tv_linkbox4, R.id.tv_linkbox5, R.id.tv_linkbox7}) {
            report.findViewById(box).performClick();
            opened.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        return opened;
    }

    /** Row pos of the list, laid out. */
    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A finger's tap on the middle of row pos. */
    static void tapRow(RecyclerView list, int pos) {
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

    /** A tap on the button (DialogInterface.BUTTON_...) of the latest dialog; the server's replies are delivered. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Host.settle();
    }
}
