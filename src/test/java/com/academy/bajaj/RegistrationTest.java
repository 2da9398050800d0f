package com.academy.bajaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.RegistrationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    // The form's inputs in the order that its validation checks them
    private static final int[] FIELDS = {R.id.first_name, R.id.last_name, R.id.email_address, R.id.date_of_birth,
            R.id.selectCountry, R.id.ed_mobileNumber, R.id.dealership_name, R.id.qualification};

    @Before
    public void online() {
        Host.start();
        Host.network(true);
    }

    @Test
    public void registerInSpanishThenBackToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFlow.tap(login, "Register");
        RegistrationActivity form = open(shadowOf(login).getNextStartedActivity());
        pick(form, R.id.spiner_lang, 2);
        assertTrue(form.isFinishing());
        form = open(shadowOf(form).getNextStartedActivity());
        assertEquals("Menos de 1 año", ((Spinner) form.findViewById(R.id.spiner_experience)).getSelectedItem());

        String[] values = {"Ines", "Prado", "ines." + System.nanoTime() + "@mail.example", "1990-3-5", "1", "5550199", "Prado Motos", "Diploma"};
        for (int i = 0; i < FIELDS.length; i++) fill(form, FIELDS[i], values[i]);
        assertEquals("05-03-1990", ((TextView) form.findViewById(R.id.date_of_birth)).getText().toString());
        LoginFlow.tap(form, "Register");
        Host.settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Success...!", ((TextView) done.findViewById(R.id.headerText)).getText().toString());
        assertEquals("Registration successful. Your request is waiting for approval.",
                ((TextView) done.findViewById(R.id.message)).getText().toString());
        done.findViewById(R.id.okk).performClick();
        assertEquals(LoginActivity.class.getName(), LoginFlow.next(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachEmptyFieldToastsInOrderThenServerRefusesKnownEmail() {
        RegistrationActivity form = open(null);
        String[] toasts = {"please enter first name", "please enter last name", "please enter email", "please select DOB",
                "Please Choose Country", "please enter mobile number", "please enter dealership name", "please enter qualification"};
        String[] values = {"Luis", "Pardo", "luis.pardo@mail.example", "1988-7-1", "1", "5550101", "Pardo Motos", "Diploma"};
        for (int i = 0; i < FIELDS.length; i++) {
            LoginFlow.tap(form, "Register");
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fill(form, FIELDS[i], values[i]);
        }
        LoginFlow.tap(form, "Register");
        Host.settle();
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog); // no success dialog
    }

    @Test
    public void countryRowShowsItsCodeVehiclesAndDistributors() {
        RegistrationActivity form = open(null);
        String[] codes = {"+990", "+991", "+992"};
        int[] commercial = {View.VISIBLE, View.GONE, View.VISIBLE};
        String[] distributors = {"North Star Motors,Lakeside Distributors", "Belmora Moto Trade", "Corvia Wheels"};
        for (int row = 1; row <= 3; row++) {
            pick(form, R.id.selectCountry, row);
            assertEquals(codes[row - 1], ((TextView) form.findViewById(R.id.tv_countryCode)).getText().toString());
            assertEquals(View.VISIBLE, form.findViewById(R.id.ln_salesman).getVisibility());
            assertEquals(View.VISIBLE, form.findViewById(R.id.rb_motorcycle).getVisibility());
            assertEquals(commercial[row - 1], form.findViewById(R.id.rb_commercial_vehicle).getVisibility());
            Spinner d = form.findViewById(R.id.spiner_distributorName);
            StringBuilder names = new StringBuilder();
            for (int k = 0; k < d.getCount(); k++) names.append(k == 0 ? "" : ",").append(d.getItemAtPosition(k));
            assertEquals(distributors[row - 1], names.toString());
        }
    }

    /** The form, opened by the given intent (or directly), with its country list loaded. */
    private static RegistrationActivity open(Intent intent) {
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        Host.settle();
        return form;
    }

    private static void pick(RegistrationActivity form, int spinner, int row) {
        ((Spinner) form.findViewById(spinner)).setSelection(row);
        Host.settle();
    }

    /** Types the value, picks the country row, or sets the date (y-m-d) in the form's date picker. */
    private static void fill(RegistrationActivity form, int field, String value) {
        if (field == R.id.selectCountry) {
            pick(form, field, Integer.parseInt(value));
        } else if (field == R.id.date_of_birth) {
            form.findViewById(field).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            String[] ymd = value.split("-");
            picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            Host.settle();
        } else {
            ((TextView) form.findViewById(field)).setText(value);
        }
    }
}
