package com.academy.bajaj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.academy.bajaj.LMS.Activity.LoginActivity;

import org.robolectric.Robolectric;

import stubs.Host;

/** Shared steps of the start screens' tests: a real login, taps on labelled views, shown text, the next screen. */
final class LoginFlow {

    private LoginFlow() {
    }

    /** Types the user and password on the login screen and taps Login; the server's replies are delivered. */
    static LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login, "Login");
        Host.settle();
        return login;
    }

    /** Taps the view that shows the label and takes clicks. */
    static void tap(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label, true);
        if (v == null) throw new AssertionError("no tappable \"" + label + "\"");
        v.performClick();
    }

    /** Whether the screen shows a view with this text. */
    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text, false) != null;
    }

    private static View find(View v, String label, boolean tappable) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && (!tappable || v.hasOnClickListeners())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label, tappable);
            if (f != null) return f;
        }
        return null;
    }

    /** The class name of the next screen that the app started, or null. */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
