package com.academy.bajaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.ui.AfterLogins_RootScreen;
import com.academy.bajaj.LMS.Preference.Prefs;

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
        Host.start();
        Host.network(true);
    }

    @Test
    public void loginSavesSessionAndOpensRootScreen() {
        LoginActivity login = LoginFlow.login("trainer1", "Trainer@123");
        assertEquals(AfterLogins_RootScreen.class.getName(), LoginFlow.next(login));
        assertTrue(login.isFinishing());
        assertTrue(Prefs.getBoolean(login, "session", false));
        assertEquals("Tomas", Prefs.getString(login, "login_userName", null));
        assertNotNull(Prefs.getString(login, "wsToken", null));
    }

    @Test
    public void emptyFieldsToastAndWrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFlow.tap(login, "Login");
        assertEquals("Please Enter The UserName", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_userName)).setText("trainer1");
        LoginFlow.tap(login, "Login");
        assertEquals("Please Enter The Password", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        login = LoginFlow.login("trainer1", "wrong");
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("Invalid username or password", ((TextView) refusal.findViewById(R.id.message)).getText().toString());
        refusal.findViewById(R.id.okk).performClick();
        assertFalse(refusal.isShowing());
        assertNull(LoginFlow.next(login));
        assertFalse(Prefs.getBoolean(login, "session", false));
    }
}
