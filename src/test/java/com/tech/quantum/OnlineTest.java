/*
 * Tests the student's online exam, online class list and class time table screens, each reached
 * from a dashboard card under Robolectric against a local SchoolServer. setUp logs in as a student
 * and waits for the section and session ids to be saved before any test runs. Helpers open a
 * card's list, drive the exam's question palette and radio options, read the newest dialog, and
 * dump the answers the server stored for exam 1, so each test checks both what is shown and what
 * was saved.
 */
package com.tech.quantum;

import static com.tech.quantum.TestUtil.*;
import static com.tech.quantum.server.SchoolServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.tech.quantum.activity.MainActivity;
import com.tech.quantum.server.SchoolServer;
import com.tech.quantum.util.SharePreferenceClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Online exam, online classes, online class time table. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    private SchoolServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        main = loginAsStudent();
        SharePreferenceClass prefs = new SharePreferenceClass(RuntimeEnvironment.getApplication());
        // Waits for these stored ids so no screen is opened while they are still unset.
        waitFor(() -> "1".equals(prefs.getSectionId()) && "101".equals(prefs.getStudentSessionId()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView rows(int card) throws Exception {
        main.findViewById(card).performClick();
        RecyclerView rows = next(main).findViewById(R.id.recyclerviewCommon);
        // Every list these tests open has exactly two rows in the fixture, so two children means
        // loading finished.
        waitFor(() -> rows.getChildCount() == 2);
        return rows;
    }

    private String dialogAfter(Dialog before) {
        // Compared by reference with the dialog seen before, so an older dialog is not mistaken
        // for the new one; null accepts any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private Activity startScienceQuiz() throws Exception {
        RecyclerView exams = rows(R.id.cardviewOnlineExam);
        // The first exam row shows its instructions inside the list's own activity, hence the wait
        // for txtNext there; only Next starts the exam activity, ready once its palette has three
        // cards.
        exams.getChildAt(0).performClick();
        Activity list = (Activity) exams.getContext();
        waitFor(() -> list.findViewById(R.id.txtNext) != null);
        String shown = texts(list.findViewById(android.R.id.content));
        assertTrue(shown.contains("Science Quiz\nInstruction: ") && shown.contains("total 3 questions"));
        list.findViewById(R.id.txtNext).performClick();
        Activity exam = next(list);
        waitFor(() -> palette(exam).getChildCount() == 3);
        return exam;
    }

    private RecyclerView palette(Activity exam) {
        return exam.findViewById(R.id.recyclerviewPalette);
    }

    /** Taps the question's palette card (it scrolls there); returns one of its options. */
    private RadioButton option(Activity exam, int question, int id) {
        RecyclerView questions = exam.findViewById(R.id.recyclerviewCommon);
        palette(exam).getChildAt(question).performClick();
        // The question's row may not be bound right after the scroll, so wait for its view holder
        // before reading the option.
        waitFor(() -> questions.findViewHolderForAdapterPosition(question) != null);
        return questions.findViewHolderForAdapterPosition(question).itemView.findViewById(id);
    }

    private boolean green(Activity exam, int question) {
        // An answered question is told apart by comparing its card's default background colour
        // with answeredGreen.
        return ((CardView) palette(exam).getChildAt(question)).getCardBackgroundColor().getDefaultColor() == exam.getColor(R.color.answeredGreen);
    }

    private String stored() {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : server.rows("online_answers", a -> str(a, "exam_id").equals("1"))) {
            // Each stored answer becomes question id, answer value and a space, in the server's
            // row order, e.g. "1option_b 3option_d ".
            out.append(str(e.getAsJsonObject(), "question_id")).append(str(e.getAsJsonObject(), "answer")).append(' ');
        }
        return out.toString();
    }

    @Test
    public void studentTakesAnExamAndSeesTheScoreOncePublished() throws Exception {
        // The second row is an exam already taken; tapping it shows its result dialog directly
        // instead of the instructions.
        rows(R.id.cardviewOnlineExam).getChildAt(1).performClick();
        assertTrue(dialogAfter(null).contains("Maths Test\nTotal Questions: 2\nCorrect: 1\nWrong: 1\nNot Attempted: 0\nScore: 1/2"));

        Activity exam = startScienceQuiz();
        option(exam, 0, R.id.rbB).performClick();
        option(exam, 2, R.id.rbD).performClick();
        // Only answered questions turn green; question index 1 was skipped.
        waitFor(() -> green(exam, 0) && green(exam, 2));
        assertFalse(green(exam, 1));
        exam.findViewById(R.id.txtSubmit).performClick();
        waitFor(exam::isFinishing);
        // The skipped question is not stored at all.
        assertEquals("1option_b 3option_d ", stored());

        // Once exam 1 is published its row opens the result dialog; the skipped question counts as
        // not attempted, giving 1/3.
        server.find("online_exams", "id", "1").addProperty("is_published", "1");
        Dialog before = ShadowDialog.getLatestDialog();
        rows(R.id.cardviewOnlineExam).getChildAt(0).performClick();
        assertTrue(dialogAfter(before).contains("Correct: 1\nWrong: 1\nNot Attempted: 1\nScore: 1/3"));
    }

    @Test
    public void answersChangeButDoNotClearAndTheTimerSubmits() throws Exception {
        // Duration "1" gives a 60-second timer, as the readings below show.
        server.find("online_exams", "id", "1").addProperty("duration", "1");
        Activity exam = startScienceQuiz();
        RadioButton a = option(exam, 0, R.id.rbA);
        a.performClick();
        RadioButton c = option(exam, 0, R.id.rbC);
        c.performClick();
        // Tapping the chosen option again keeps it checked, and choosing C cleared A.
        c.performClick();
        assertFalse(a.isChecked());
        assertTrue(c.isChecked() && green(exam, 0));

        advance(30500);
        // 30.5 s into the 60 s timer leaves 29.5 s, shown as 00:29; nothing has been stored yet.
        assertEquals("Time left 00:29\n", texts(exam.findViewById(R.id.tvTimer)));
        assertEquals("", stored());
        // At 60.5 s the timer has run out, submitting the last choice and finishing the activity.
        advance(30000);
        waitFor(exam::isFinishing);
        assertEquals("1option_c ", stored());
    }

    @Test
    public void onlineClassOpensItsLink() throws Exception {
        RecyclerView classes = rows(R.id.cardviewOnlineVideo);
        // Each row shows subject, topic, then date with start and end time.
        assertTrue(texts(classes).startsWith("Science\nPhotosynthesis\n2081-05-12  10:00 - 10:40\nMaths"));
        classes.getChildAt(1).performClick();
        // The row's link is handed on as an ACTION_VIEW intent rather than opened in the app.
        Intent started = shadowOf((Activity) classes.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://meet.example.com/maths-5a", started.getDataString());
    }

    @Test
    public void timeTableHasATabPerDayAndLeavesOutFreePeriods() throws Exception {
        main.findViewById(R.id.cardviewOnlineClass).performClick();
        Activity table = next(main);
        TabLayout tabs = table.findViewById(R.id.tabLayout);
        // One tab per day, six here, starting with Sunday.
        waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("Sunday", tabs.getTabAt(0).getText().toString());
        String sunday = "Science\nMina Rai\n10:00 - 10:40\nMaths\nRam Thapa\n11:20 - 12:00\n";
        waitFor(() -> shownDay(table).equals(sunday));
        tabs.getTabAt(2).select();
        // The third tab's day has no periods, so it shows a single placeholder line.
        waitFor(() -> shownDay(table).equals("No Class Schedule\n"));

        tabs.getTabAt(0).select();
        // After recreation the Sunday tab's content is rebuilt and shown again.
        Activity turned = recreate();
        waitFor(() -> shownDay(turned).equals(sunday));
    }

    private String shownDay(Activity table) {
        // Takes the first resumed fragment as the visible day; returns an empty string while none
        // is resumed, which keeps the waits polling.
        for (Fragment day : ((FragmentActivity) table).getSupportFragmentManager().getFragments()) {
            if (day.isResumed()) return texts(day.getView());
        }
        return "";
    }
}
