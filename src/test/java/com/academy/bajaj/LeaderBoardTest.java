/*
 * Drives the leaderboard screen for two kinds of account: a trainer, whose board ranks countries,
 * and a learner, whose board ranks salesmen for a chosen course. Each test reaches the screen
 * through board(), then reads row texts and checks whether the header, the course spinner and the
 * top-three slots are shown. setUp calls Screens.online before every test. Period tabs and course
 * picks reload the rows inside the same RecyclerView, so a test keeps using the one rows reference
 * it fetched at the start.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.dialogText;
import static com.academy.bajaj.Screens.home;
import static com.academy.bajaj.Screens.next;
import static com.academy.bajaj.Screens.select;
import static com.academy.bajaj.Screens.text;
import static com.academy.bajaj.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.LeaderBoard.LeaderBoard_Activity;
import com.academy.bajaj.LMS.Activity.home.Main_Activity;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardFinalModel.LeaderBoardFinalDetailList;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    @Before
    public void setUp() {
        Screens.online();
    }

    /**
     * Logs in, opens the Learning home and clicks the leaderboard entry in the bottom navigation.
     * The click must start LeaderBoard_Activity, and next hands back that started instance.
     */
    private static LeaderBoard_Activity board(String user, String password) {
        Main_Activity home = home(user, password, "Learning", Main_Activity.class);
        home.findViewById(R.id.bottomNav_leader).performClick();
        return next(LeaderBoard_Activity.class);
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE, so callers can tell a slot that is hidden but still
     * holds its space from one that is removed.
     */
    private static int shown(LeaderBoard_Activity board, int id) {
        return board.findViewById(id).getVisibility();
    }

    // A trainer (role 16, MC) sees the MC country board; its three countries fill the top three.
    @Test
    public void trainerSeesCountryBoardPerPeriod() {
        LeaderBoard_Activity board = board("trainer1", "Trainer@123");
        // Trainers get no course choice, but they do get the country header.
        assertEquals(View.GONE, shown(board, R.id.linear_courseSpinner));
        assertEquals(View.VISIBLE, shown(board, R.id.linear_header));
        RecyclerView rows = board.findViewById(R.id.rv_leaderBoard);
        // Rows are in ranked order, and the percentages come from the same rows, so index k in
        // both lists is the same country.
        assertEquals(Arrays.asList("Belmora", "Arandia", "Corvia"), texts(rows, R.id.tv_countryName));
        assertEquals(Arrays.asList("50%", "33%", "0%"), texts(rows, R.id.tv_goldpercentage));
        assertEquals("Belmora", text(board, R.id.tv_country_frist));
        assertEquals("Arandia", text(board, R.id.tv_country_second));
        assertEquals("Corvia", text(board, R.id.tv_country_thrid));
        assertEquals(View.VISIBLE, shown(board, R.id.ln_country_3));

        // The week tab reloads the rows for that period. There Arandia and Belmora both reach
        // 100%, and Arandia is listed first.
        board.findViewById(R.id.tv_week).performClick();
        Host.settle();
        assertEquals(Arrays.asList("Arandia", "Belmora", "Corvia"), texts(rows, R.id.tv_countryName));
        assertEquals(Arrays.asList("100%", "100%", "0%"), texts(rows, R.id.tv_goldpercentage));
    }

    // Others pick a course: four salesmen (names and initials on top; a one-word name gives one
    // letter), one (the other slots hidden; the tabs keep the course), none ("No Data found" dialog).
    @Test
    public void salesmanBoardPerCourseFillsTopThreeForFourOneAndNoEntries() {
        LeaderBoard_Activity board = board("learner1", "Learn@123");
        // This is the reverse of the trainer layout: the course spinner is shown and the country
        // header is gone.
        assertEquals(View.VISIBLE, shown(board, R.id.linear_courseSpinner));
        assertEquals(View.GONE, shown(board, R.id.linear_header));
        RecyclerView rows = board.findViewById(R.id.rv_leaderBoard);
        assertEquals(Arrays.asList("Ana Rivas", "Carla Mendez", "Bruno Castillo", "Elena Soto"), texts(rows, R.id.tv_userName));
        // Each circle holds the initials of one of the first three rows, taking the first letter
        // of each word of the name.
        assertEquals("AR CM BC", text(board, R.id.tv_SalesMan_circle1) + " " + text(board, R.id.tv_SalesMan_circle2)
                + " " + text(board, R.id.tv_SalesMan_circle3));
        assertEquals("Bruno Castillo", text(board, R.id.tv_slaes_3_name));
        // Calls getSalesTop3 directly with a parsed list, so that the single-word second entry
        // yields only one letter.
        board.getSalesTop3(Arrays.asList(new Gson().fromJson(
                "[{\"name\":\"Irene Campos\"},{\"name\":\"Tomas\"},{\"name\":\"Diego Navarro\"}]", LeaderBoardFinalDetailList[].class)));
        assertEquals("IC T DN", text(board, R.id.tv_SalesMan_circle1) + " " + text(board, R.id.tv_SalesMan_circle2)
                + " " + text(board, R.id.tv_SalesMan_circle3));

        // Course row 1 has a single salesman. Slot 1 is filled, and slots 2 and 3 become INVISIBLE
        // rather than GONE.
        select(board, R.id.spinner_course, 1);
        assertEquals(Arrays.asList("Bruno Castillo"), texts(rows, R.id.tv_userName));
        assertEquals("Bruno Castillo", text(board, R.id.tv_slaes_1_name));
        assertEquals(View.INVISIBLE, shown(board, R.id.ln_slaes_2));
        assertEquals(View.INVISIBLE, shown(board, R.id.ln_slaes_3));
        // The month tab keeps the chosen course, so the list still holds its one entry.
        board.findViewById(R.id.tv_month).performClick();
        Host.settle();
        assertEquals(Arrays.asList("Bruno Castillo"), texts(rows, R.id.tv_userName));

        // Course row 2 has no entries, so a dialog opens and both the list and the top-three block
        // are GONE.
        select(board, R.id.spinner_course, 2);
        assertEquals("No Data found on this course", dialogText(R.id.message));
        assertEquals(View.GONE, shown(board, R.id.rv_leaderBoard));
        assertEquals(View.GONE, shown(board, R.id.slaesTop_three));
    }
}
