/*
 * Drives the registration form: the language switch, validation field by field, the options that
 * depend on the country, and an unreachable server. FIELDS lists the inputs, and fill() sets each
 * kind: a spinner row for the country, the date picker for the birth date, plain text for the
 * rest. Tests pass parallel arrays, so FIELDS, values and toasts must stay the same length and
 * keep the same order. Adding a field means extending every array in step.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.dialogText;
import static com.academy.bajaj.Screens.lastStartedName;
import static com.academy.bajaj.Screens.next;
import static com.academy.bajaj.Screens.open;
import static com.academy.bajaj.Screens.select;
import static com.academy.bajaj.Screens.tap;
import static com.academy.bajaj.Screens.text;
import static com.academy.bajaj.Screens.unreachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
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
import org.robolectric.android.controller.ActivityController;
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
        Screens.online();
    }

    @Test
    public void registerInSpanishThenBackToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, "Register");
        RegistrationActivity form = next(RegistrationActivity.class);
        // Picking row 2, Spanish, finishes this form and starts a fresh one, which next returns.
        // The fresh form's spinner items are in Spanish.
        select(form, R.id.spiner_lang, 2);
        assertTrue(form.isFinishing());
        form = next(RegistrationActivity.class);
        assertEquals("Menos de 1 año", ((Spinner) form.findViewById(R.id.spiner_experience)).getSelectedItem());

        // System.nanoTime() makes the email new on every run, so the server does not refuse it as
        // already registered.
        String[] values = {"Ines", "Prado", "ines." + System.nanoTime() + "@mail.example", "1990-3-5", "1", "5550199", "Prado Motos", "Diploma"};
        for (int i = 0; i < FIELDS.length; i++) fill(form, FIELDS[i], values[i]);
        // The date 1990-3-5 is shown day first with zero padding, as 05-03-1990.
        assertEquals("05-03-1990", text(form, R.id.date_of_birth));
        tap(form, "Register");
        assertEquals("Success...!", dialogText(R.id.headerText));
        assertEquals("Registration successful. Your request is waiting for approval.", dialogText(R.id.message));
        // okk on the success dialog starts login and finishes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.okk).performClick();
        assertEquals(LoginActivity.class.getName(), lastStartedName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachEmptyFieldToastsInOrderThenServerRefusesKnownEmail() {
        RegistrationActivity form = open(RegistrationActivity.class);
        String[] toasts = {"please enter first name", "please enter last name", "please enter email", "please select DOB",
                "Please Choose Country", "please enter mobile number", "please enter dealership name", "please enter qualification"};
        String[] values = {"Luis", "Pardo", "luis.pardo@mail.example", "1988-7-1", "1", "5550101", "Pardo Motos", "Diploma"};
        // On pass i, fields 0 to i-1 are filled, so the toast must name field i. The pass then
        // fills field i for the next one.
        for (int i = 0; i < FIELDS.length; i++) {
            tap(form, "Register");
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fill(form, FIELDS[i], values[i]);
        }
        // With every field filled the request is sent, and the server refuses this email.
        tap(form, "Register");
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the date picker from filling the birth date, which shows that
        // no success dialog opened.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog); // no success dialog
    }

    @Test
    public void countryRowShowsItsCodeVehiclesAndDistributors() {
        RegistrationActivity form = open(RegistrationActivity.class);
        String[] codes = {"+990", "+991", "+992"};
        int[] commercial = {View.VISIBLE, View.GONE, View.VISIBLE};
        String[] distributors = {"North Star Motors,Lakeside Distributors", "Belmora Moto Trade", "Corvia Wheels"};
        // Rows 1 to 3 are checked, and index row - 1 picks the expected values for each.
        for (int row = 1; row <= 3; row++) {
            select(form, R.id.selectCountry, row);
            assertEquals(codes[row - 1], text(form, R.id.tv_countryCode));
            assertEquals(View.VISIBLE, form.findViewById(R.id.ln_salesman).getVisibility());
            assertEquals(View.VISIBLE, form.findViewById(R.id.rb_motorcycle).getVisibility());
            // Only the commercial-vehicle option changes with the country: it is GONE for row 2.
            assertEquals(commercial[row - 1], form.findViewById(R.id.rb_commercial_vehicle).getVisibility());
            Spinner d = form.findViewById(R.id.spiner_distributorName);
            StringBuilder names = new StringBuilder();
            // Joins every distributor item with commas, so one comparison covers the whole list.
            for (int k = 0; k < d.getCount(); k++) names.append(k == 0 ? "" : ",").append(d.getItemAtPosition(k));
            assertEquals(distributors[row - 1], names.toString());
        }
    }

    // A closed port: the form opens without countries and says so; a form whose countries came
    // but whose submit can't reach the server says so too.
    @Test
    public void unreachableServerToastsOnOpeningAndOnSubmit() {
        // Opening the form under unreachable produces the "Api error" toast that is asserted
        // below.
        unreachable(() -> open(RegistrationActivity.class));
        ActivityController<RegistrationActivity> built = unreachable(() -> Robolectric.buildActivity(RegistrationActivity.class));
        assertEquals("Api error", ShadowToast.getTextOfLatestToast());
        // Setup runs outside unreachable, so the country list loads. The submit below still ends
        // with the generic failure toast.
        RegistrationActivity form = built.setup().get();
        Host.settle();
        String[] values = {"Ada", "Ruiz", "ada.ruiz@mail.example", "1992-6-9", "1", "5550107", "Ruiz Motos", "Degree"};
        for (int i = 0; i < FIELDS.length; i++) fill(form, FIELDS[i], values[i]);
        tap(form, "Register");
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast());
    }

    /** Types the value, picks the country row, or sets the date (y-m-d) in the form's date picker. */
    private static void fill(RegistrationActivity form, int field, String value) {
        if (field == R.id.selectCountry) {
            // For the country, the value is a spinner position written as text.
            select(form, field, Integer.parseInt(value));
        } else if (field == R.id.date_of_birth) {
            form.findViewById(field).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            String[] ymd = value.split("-");
            // DatePicker months are zero-based, hence the minus one. The positive button then
            // applies the chosen date to the field.
            picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            Host.settle();
        } else {
            ((TextView) form.findViewById(field)).setText(value);
        }
    }
}
