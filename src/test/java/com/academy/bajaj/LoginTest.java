/*
 * Checks the login screen: a successful sign-in, refusals both before and from the server, and
 * failure of each network stage. Screens.login fills and submits the form. The tests then look at
 * the last started activity, whether login is finishing, and the session values kept in Prefs. For
 * the unreachable case, the first stage runs through the form. The second stage runs by handing
 * loginResponse a success reply directly.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.dialogText;
import static com.academy.bajaj.Screens.lastStartedName;
import static com.academy.bajaj.Screens.login;
import static com.academy.bajaj.Screens.tap;
import static com.academy.bajaj.Screens.unreachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.Model.LoginModel.LoginModel;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void online() {
        Screens.online();
    }

    @Test
    public void loginSavesSessionAndOpensRootScreen() {
        // A successful login stores session = true, the user's name and a wsToken. It also starts
        // the root screen and finishes itself.
        LoginActivity login = login("trainer1", "Trainer@123");
        assertEquals(AfterLogins_RootScreen.class.getName(), lastStartedName());
        assertTrue(login.isFinishing());
        assertTrue(Prefs.getBoolean(login, "session", false));
        assertEquals("Tomas", Prefs.getString(login, "login_userName", null));
        assertNotNull(Prefs.getString(login, "wsToken", null));
    }

    @Test
    public void emptyFieldsToastAndWrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Validation stops at the first empty field, user name before password, and toasts without
        // showing any dialog.
        tap(login, "Login");
        assertEquals("Please Enter The UserName", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_userName)).setText("trainer1");
        tap(login, "Login");
        assertEquals("Please Enter The Password", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // A wrong password does reach the server, and its message appears in a dialog. Closing the
        // dialog with okk starts nothing and saves no session.
        login = login("trainer1", "wrong");
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("Invalid username or password", dialogText(R.id.message));
        refusal.findViewById(R.id.okk).performClick();
        assertFalse(refusal.isShowing());
        assertNull(lastStartedName());
        assertFalse(Prefs.getBoolean(login, "session", false));
    }

    // Both login stages reach a closed port: each closes its progress dialog and says so.
    @Test
    public void unreachableServerEndsEitherLoginStageWithAMessage() {
        // Built under unreachable, so this screen's requests meet the closed port.
        LoginActivity login = unreachable(() -> Robolectric.buildActivity(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText("trainer1");
        ((EditText) login.findViewById(R.id.et_password)).setText("Trainer@123");
        tap(login, "Login");
        // The progress dialog must be dismissed on failure as well as on success.
        assertFalse(DialogHelper.getOngoingDialog().isShowing());
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast());

        // Clearing toasts here means the next check can only see the second stage's message.
        ShadowToast.reset();
        // A minimal success reply with one detail id, enough to make the second stage run.
        login.loginResponse(new Gson().fromJson("{\"status\":\"success\",\"detail\":[{\"id\":\"2\"}]}", LoginModel.class));
        Host.settle();
        assertFalse(DialogHelper.getOngoingDialog().isShowing());
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast());
        // Nothing is started when the second stage fails.
        assertNull(lastStartedName());
    }
}
