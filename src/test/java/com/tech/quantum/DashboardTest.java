/*
 * Robolectric tests for the dashboard and the screens reached from it, each run against a fresh
 * fake school server. setUp first rewrites the server's dated records relative to today's BS date,
 * so the month-bound checks on attendance, fees and birthday hold whenever the tests run. Tests
 * then log in as a parent or the student and drive clicks, fragment tabs and splash launches
 * carrying an action extra. They assert on view texts, toasts, stored preferences and the server's
 * own records. Some tests install delaying or failing handlers on server paths to reach error and
 * late-reply cases.
 */
package com.tech.quantum;

import static com.tech.quantum.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.hornet.dateconverter.DateConverter;
import com.tech.quantum.activity.*;
import com.tech.quantum.firebase.MyFirebaseMessagingService;
import com.tech.quantum.server.SchoolServer;
import com.tech.quantum.util.SharePreferenceClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Dashboard, notices, attendance, report card, profile, password, logout. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private SchoolServer server;
    private SharePreferenceClass prefs;
    private final DateConverter dc = new DateConverter();
    /**
     * thisMonth is 1-based; picked is another month of this year that setUp fills with attendance.
     */
    private int thisYear, thisMonth, picked;

    /** Moves the data of Poush 2083 (BS) to this month, Mangsir's marks to another month of this year, a birthday to today. */
    @Before
    public void setUp() throws Exception {
        server = startServer();
        prefs = new SharePreferenceClass(RuntimeEnvironment.getApplication());
        var today = dc.getNepaliDate(Calendar.getInstance());
        thisYear = today.getYear();
        // The converter's month is zero-based, hence the +1.
        thisMonth = today.getMonth() + 1;
        // Months from Poush 2083 (month 9) to now; for example, today in month 3 of 2082 gives
        // 2082*12+3-2083*12-9 = -18.
        int shift = thisYear * 12 + thisMonth - 2083 * 12 - 9;
        // The previous month, or month 2 when this is month 1, so picked always differs from
        // thisMonth and stays in thisYear.
        picked = thisMonth == 1 ? 2 : thisMonth - 1;
        for (var e : server.list("attendance")) {
            String d = e.getAsJsonObject().get("date").getAsString();
            // Poush dates move to this month and all others to picked, keeping the day: 2083-09-05
            // becomes thisYear-thisMonth-05.
            e.getAsJsonObject().addProperty("date", String.format("%d-%02d", thisYear, d.startsWith("2083-09") ? thisMonth : picked) + d.substring(7));
        }
        // Shifts every fee month by the same offset with wraparound, so month 9 always lands on
        // thisMonth; for example, with shift -18, floorMod(8-18,12)+1 = 3.
        server.list("student_fees").forEach(e -> e.getAsJsonObject().addProperty("month",
                String.valueOf(Math.floorMod(e.getAsJsonObject().get("month").getAsInt() - 1 + shift, 12) + 1)));
        // The first two years offered become last year and this year.
        for (int i = 0; i < 2; i++) server.list("bs_years").set(i, new JsonPrimitive("" + (thisYear - 1 + i)));
        // Puts student 2's birthday on today's BS day and month, so the dashboard's birthday wish
        // shows.
        server.find("students", "id", "2").addProperty("dob", String.format("%02d/%02d/2074", today.getDay(), thisMonth));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void await(View root, int id, String value) {
        waitFor(() -> {
            // Each poll advances the clock 100 ms so posted UI updates can land.
            advance(100);
            return text(root, id).equals(value);
        });
    }

    private String user(String id, String key) {
        return SchoolServer.str(server.find("users", "id", id), key);
    }

    private static Activity launch(String action) throws Exception {
        Activity splash = start(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("action", action));
        // 2000 ms covers the splash delay before the splash starts the next screen.
        advance(2000);
        return next(splash);
    }

    private static String fragment(MainActivity main) {
        // The short class name without Fragment; for example, AttendanceFragment gives Attendance.
        return main.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getClass().getSimpleName().replace("Fragment", "");
    }

    @Test
    public void dashboardGreetsAndOpensEveryScreen() throws Exception {
        MainActivity main = loginAsParent(1);
        View root = main.getWindow().getDecorView();
        // Waiting on the class line first lets the server reply land before the other texts are
        // read.
        await(root, R.id.tvClassName, "Class: Class 3");
        assertEquals("Hari Sharma", text(root, R.id.tvUserName));
        assertEquals("V 1.0", text(root, R.id.txtAppVersion));
        assertTrue(text(root, R.id.tvWish).startsWith("Good "));
        assertEquals(", Hari Sharma !", text(root, R.id.txtGuardianName));
        // Shows only because setUp put a birthday on today's date.
        assertEquals("Wishing you a very Happy Birthday Ram Sharma !!", text(root, R.id.txtBirthdayWish));

        // Each pair is a clickable view and the activity it must start, named without the Activity
        // suffix.
        Object[][] opens = {{R.id.cardviewFees, "Fees"}, {R.id.cardviewClasswork, "StudentClassWork"},
                {R.id.cardviewHomework, "StudentHomework"}, {R.id.cardviewGallery, "Folder"},
                {R.id.cardviewComplain, "ComplainList"}, {R.id.cardviewLibraryBook, "LibraryBookList"},
                {R.id.cardviewHotel, "Hostel"}, {R.id.cardviewSubject, "Subject"}, {R.id.cardviewTimeTable, "TimeTable"},
                {R.id.cardviewAboutSchool, "AboutSchool"}, {R.id.cardviewExamSchedule, "ExamList"},
                {R.id.cardviewChangepassword, "ChangePassword"}, {R.id.cardviewPtm, "Ptm"},
                {R.id.cardviewOnlineExam, "OnlineExamList"}, {R.id.cardviewOnlineVideo, "OnlineVideo"},
                {R.id.cardviewOnlineClass, "OnlineClassTimeTable"}, {R.id.tvAssignment, "Assignment"},
                {R.id.tvStudyMaterial, "StudyMaterial"}, {R.id.tvSyllabus, "Syllabus"}, {R.id.tvOtherDownload, "OtherDownload"},
                {R.id.layoutNotification, "NotificationCounter"}, {R.id.txtSeeProfile, "Profile"},
                {R.id.cardSeeTimeTable, "TimeTable"}, {R.id.card_fees, "Fees"}, {R.id.card_assignment, "Assignment"},
                {R.id.card_homework, "StudentHomework"}, {R.id.cardSeeExamSchedule, "ExamList"},
                {R.id.cardSeeOnlineClass, "OnlineClassTimeTable"}, {R.id.cardSeeOnlineExam, "OnlineExamList"}};
        for (Object[] open : opens) {
            root.findViewById((Integer) open[0]).performClick();
            // getShortClassName gives ".activity.FeesActivity" for a class in the app package;
            // substring(10) drops ".activity." to leave the simple name.
            assertEquals(open[1] + "Activity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().substring(10));
        }
        root.findViewById(R.id.cardviewDownload).performClick();
        // The Download card starts nothing; it only shows the dropdown of download screens.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutDropdown).getVisibility());

        root.findViewById(R.id.cardSeeAttendance).performClick();
        waitFor(() -> fragment(main).equals("Attendance"));
        // Bottom tabs swap fragments inside MainActivity instead of starting activities; nav_home
        // shows the profile.
        Object[][] tabs = {{R.id.nav_notification, "Notification"}, {R.id.nav_report_card, "ReportCard"},
                {R.id.nav_calender, "Attendance"}, {R.id.nav_home, "Profile"}};
        for (Object[] tab : tabs) {
            root.findViewById((Integer) tab[0]).performClick();
            waitFor(() -> fragment(main).equals(tab[1]));
        }

        // Back must be pressed twice: the first press only shows a toast.
        main.onBackPressed();
        assertEquals("Press back again to exit", lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noticesForParentAndStudent() throws Exception {
        MainActivity main = loginAsParent(0);
        main.findViewById(R.id.nav_notification).performClick();
        View tab = main.findViewById(R.id.homePageFrameLayout);
        // Each notice reads as title, text and date lines; the parent sees parent notices but not
        // the student's Sports week.
        waitFor(() -> texts(tab).contains("Parent meeting\nParents meet the class teachers on Poush 10.\n2083-08-28"));
        assertTrue(texts(tab).contains("Winter vacation\nThe school is closed from Poush 15 to Magh 1.\n2083-09-01"));
        assertFalse(texts(tab).contains("Sports week"));

        // Logs the parent out through MainActivity before the student logs in on the same device.
        main.getLogout();
        next(main);
        loginAsStudent();
        // The action extra sends the splash straight to the notification list.
        Activity notices = launch("notification");
        assertTrue(notices instanceof NotificationActivity);
        View list = notices.findViewById(R.id.recyclerviewCommon);
        waitFor(() -> texts(list).contains("Sports week\nSports week starts on Magh 5.\n2083-08-21"));
        assertFalse(texts(list).contains("Parent meeting"));
    }

    private static String cell(RecyclerView grid, int position) {
        return texts(grid.getLayoutManager().findViewByPosition(position));
    }

    /** Cells in the grid of BS month m of year y: blanks, then days. */
    private int cells(int y, int m) {
        // 1-based weekday of the month's first day; the cells before it are blanks, as the grid
        // test checks with first - 1.
        int first = dc.getFirstWeekDayMonth(y, m);
        // The days in the month are 28 plus how far the next month's first weekday moved, and
        // month 12 rolls over to month 1 of y + 1. Example: first 3 and next first 6 give 3 + 27 +
        // 3 = 33, that is 2 blanks and 31 days.
        return first + 27 + Math.floorMod(dc.getFirstWeekDayMonth(y + m / 12, m % 12 + 1) - first, 7);
    }

    @Test
    public void attendanceOfThisAndAPickedMonth() throws Exception {
        MainActivity main = loginAsStudent();
        // The attendance request uses this session, so its value is awaited before opening the
        // tab.
        waitFor(() -> prefs.getStudentSessionId().equals("101"));
        main.findViewById(R.id.nav_calender).performClick();
        View tab = main.findViewById(R.id.homePageFrameLayout);
        waitFor(() -> tab.findViewById(R.id.spinner_month) != null);
        RecyclerView grid = tab.findViewById(R.id.recyclerviewCommon);
        Spinner month = tab.findViewById(R.id.spinner_month);
        Spinner year = tab.findViewById(R.id.spinner_year);
        // The month spinner has one entry before the months, so position thisMonth shows month
        // thisMonth, as the next line checks.
        waitFor(() -> grid.getAdapter() != null && month.getSelectedItemPosition() == thisMonth && String.valueOf(thisYear).equals(year.getSelectedItem()));
        assertEquals(server.list("bs_months").get(thisMonth - 1).getAsString(), month.getSelectedItem());
        await(tab, R.id.tvTotalPresent, "2");

        month.setSelection(picked);
        // Position 2 selects this year, as the grid size for (thisYear, picked) below confirms.
        year.setSelection(2);
        tab.findViewById(R.id.btnCheck).performClick();
        // Waits for both the new grid size and the picked month's totals, since the old month's
        // grid could have the same size.
        waitFor(() -> grid.getAdapter().getItemCount() == cells(thisYear, picked) && text(tab, R.id.tvTotalAbsent).equals("1"));
        assertEquals("2 1 1 1 1", String.join(" ", text(tab, R.id.tvTotalPresent), text(tab, R.id.tvTotalAbsent),
                text(tab, R.id.tvTotalLate), text(tab, R.id.tvTotalHoliday), text(tab, R.id.tvHalfday)));
        // Position first is day 2, one past the blanks, and it is marked absent.
        assertEquals("2\nA\n", cell(grid, dc.getFirstWeekDayMonth(thisYear, picked)));
    }

    @Test
    public void attendanceGridBlanksAndMarks() throws Exception {
        loginAsParent(1);
        waitFor(() -> prefs.getStudentSessionId().equals("102"));
        Activity calendar = launch("attendance");
        assertTrue(calendar instanceof CalendarActivity);
        RecyclerView grid = calendar.findViewById(R.id.recyclerviewCommon);
        // Blanks before this month's first weekday.
        int blanks = dc.getFirstWeekDayMonth(thisYear, thisMonth) - 1;
        // Needs the blanks plus the first three days attached before reading them.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > blanks + 2);
        // Blank cells show only the two empty lines of day and mark.
        for (int i = 0; i < blanks; i++) assertEquals("\n\n", cell(grid, i));
        // Day 3 has no record, so its mark line is empty.
        assertEquals("1\nA\n2\nP\n3\n\n", cell(grid, blanks) + cell(grid, blanks + 1) + cell(grid, blanks + 2));
        assertEquals(cells(thisYear, thisMonth), grid.getAdapter().getItemCount());
        await(calendar.getWindow().getDecorView(), R.id.tvTotalAbsent, "1");
    }

    @Test
    public void attendanceCheckWhenTheMonthsDidNotLoad() throws Exception {
        loginAsStudent();
        // The month list replies with status "0", so no months load and the check has no month to
        // use.
        server.on("apischool/monthlist", request -> SchoolServer.reply("0", "No months"));
        Activity calendar = launch("attendance");
        waitFor(() -> lastToast().equals("No months"));
        calendar.findViewById(R.id.btnCheck).performClick();
        assertEquals("Please select Month", lastToast());
    }

    /** Holds the replies of a path until the latch is released (at most 20 s), then answers "0". */
    private CountDownLatch hold(String path) {
        // Blocks the server's handler, not the test thread, so the screens see a pending reply.
        CountDownLatch release = new CountDownLatch(1);
        server.on(path, request -> {
            try {
                // The 20 s bound stops a forgotten latch from hanging the server after a failing
                // test.
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Interruption turns into a failed handler instead of an early reply.
                throw new IllegalStateException(e);
            }
            return SchoolServer.reply("0", "Try again later");
        });
        return release;
    }

    @Test
    public void noticesAndReportCardLeftBeforeTheirReplies() throws Exception {
        MainActivity main = loginAsStudent();
        // Both replies are held while the test leaves the notice and report tabs for Profile.
        CountDownLatch notices = hold("apischool/getNotification"), exams = hold("apischool/getStudentExamsList");
        for (Object[] tab : new Object[][]{{R.id.nav_notification, "Notification"}, {R.id.nav_report_card, "ReportCard"}, {R.id.nav_home, "Profile"}}) {
            main.findViewById((Integer) tab[0]).performClick();
            waitFor(() -> fragment(main).equals(tab[1]));
        }
        launch("notification");
        // The latest dialog is the notice screen's loader, shown while its reply is held.
        Dialog loading = ShadowDialog.getLatestDialog();
        recreate();
        // Recreating must not leave the loader showing.
        assertFalse(loading.isShowing());
        notices.countDown();
        exams.countDown();
        // The held replies arrive after their screens are gone; the run must still reach the error
        // toast without crashing.
        waitFor(() -> lastToast().equals("Try again later"));
    }

    @Test
    public void reportCardExamsAndResults() throws Exception {
        MainActivity main = loginAsStudent();
        main.findViewById(R.id.nav_report_card).performClick();
        waitFor(() -> main.findViewById(R.id.bottom_sheet) != null);
        RecyclerView exams = main.findViewById(R.id.recyclerviewCommon);
        waitFor(() -> exams.getChildCount() == 2);
        // Exam names are listed one per row in the bottom sheet.
        assertEquals("First Terminal\nSecond Terminal\n", texts(exams));
        exams.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView results = ShadowDialog.getLatestDialog().findViewById(R.id.rv_child);
        waitFor(() -> results.getChildCount() == 2);
        String sheet = texts(results);
        // The numbers come straight from the seeded marks; the message argument prints the whole
        // sheet on failure.
        assertTrue(sheet, sheet.startsWith("English\n") && sheet.contains("Theory\n75\n30\n62\nA\nPractical\n25\n10\n21\nA+\nTotal\n83\nGrade\nA\nGPA\n3.6"));
        assertTrue(sheet, sheet.contains("Mathematics\n") && sheet.contains("Total\n88\nGrade\nA+\nGPA\n4.0"));
        // A recycled row: the holder that showed English is bound to Mathematics, which has no practical part.
        results.getAdapter().onBindViewHolder(results.getChildViewHolder(results.getChildAt(0)), 1);
        // The rebound holder must show Mathematics exactly as its own row does, with no leftover
        // practical lines.
        assertEquals(texts(results.getChildAt(1)), texts(results.getChildAt(0)));

        exams.getChildAt(1).performClick();
        // The second exam has no results, and the screen says so.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("No Result Available"));

        Dialog before = ShadowDialog.getLatestDialog();
        recreate();
        // After recreation, a new dialog must reopen with the same sheet as before.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(sheet, texts(ShadowDialog.getLatestDialog().findViewById(R.id.rv_child)));
    }

    @Test
    public void profileDetails() throws Exception {
        MainActivity main = loginAsParent(0);
        main.findViewById(R.id.txtSeeProfile).performClick();
        Activity profile = next(main);
        View root = profile.getWindow().getDecorView();
        await(root, R.id.txtStudentName, "Sita Sharma");
        // One joined string gives a single readable failure for seven fields.
        assertEquals("A-1001 15/04/2071 Class 5 A Gita Sharma Nurse Father", String.join(" ", text(root, R.id.tvAdmissionNo),
                text(root, R.id.tvDOB), text(root, R.id.tvClass), text(root, R.id.tvSection), text(root, R.id.tvMotherName),
                text(root, R.id.txtMotherOccupation), text(root, R.id.guardianRelation)));
    }

    private static Activity passwordScreen() throws Exception {
        MainActivity main = loginAsParent(0);
        main.findViewById(R.id.cardviewChangepassword).performClick();
        return next(main);
    }

    private static void fill(Activity screen, String... values) {
        // The same three-field helper fills either the login form (school code, user, password) or
        // the password form (old, new, confirm).
        boolean login = screen instanceof LoginActivity;
        int[] fields = login ? new int[]{R.id.etSchoolCode, R.id.etUserName, R.id.etPassword}
                : new int[]{R.id.oldPinEdt, R.id.newPinEdt, R.id.confirmPinEdt};
        for (int i = 0; i < 3; i++) ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        screen.findViewById(login ? R.id.btnLogin : R.id.btnSave).performClick();
    }

    @Test
    public void changedPasswordLogsOut() throws Exception {
        Activity screen = passwordScreen();
        fill(screen, "parent123", "fresh456", "fresh456");
        // A successful change sends the user to the login screen with the stored login cleared.
        Activity login = next(screen);
        assertTrue(login instanceof LoginActivity);
        assertEquals(0, prefs.getUserId());
        assertEquals("fresh456", user("11", "password"));

        fill(login, "QS01", "parent", "parent123");
        // The old password is now refused.
        waitFor(() -> lastToast().equals("Invalid username or password"));
        fill(login, "QS01", "parent", "fresh456");
        // A parent login goes on to child selection.
        assertTrue(next(login) instanceof SelectChildrenActivity);
    }

    @Test
    public void logoutFromTheDrawer() throws Exception {
        // The messaging service gets a token before login, so the login can send device-1 to the
        // server.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("device-1");
        MainActivity main = loginAsStudent();
        // Students are not offered a password change.
        assertEquals(View.GONE, main.findViewById(R.id.cardviewChangepassword).getVisibility());
        assertEquals("device-1", user("21", "user_token"));
        main.findViewById(R.id.cardviewLogout).performClick();
        assertTrue(next(main) instanceof LoginActivity);
        // Logout clears the device token on the server and the stored ids locally.
        assertEquals("", user("21", "user_token"));
        assertEquals(0, prefs.getUserId());
        assertEquals("", prefs.getChildId() + prefs.getFcmToken() + prefs.getSessionId());
    }

    @Test
    public void statusCheckDisabledOrOtherDevice() throws Exception {
        loginAsStudent();
        // Disabling the user on the server takes effect at the next splash status check.
        server.find("users", "id", "21").addProperty("is_active", "no");
        Activity disabled = launch(null);
        assertTrue(next(disabled) instanceof LoginActivity);
        assertEquals("You are disabled please contact your administrator", lastToast());
        assertEquals(0, prefs.getUserId());
        waitFor(() -> shadowOf(disabled).getNextStartedActivity() != null);

        server.find("users", "id", "21").addProperty("is_active", "yes");
        loginAsStudent();
        // A different stored token means this device's session was replaced.
        server.find("users", "id", "21").addProperty("user_token", "other-device");
        assertTrue(next(launch(null)) instanceof LoginActivity);
        assertEquals("Session Timeout please re-login again", lastToast());
        assertEquals("", prefs.getChildId());
        // This logout must not overwrite the other device's token.
        assertEquals("other-device", user("21", "user_token"));
    }

    @Test
    public void changePasswordValidationOrder() throws Exception {
        Activity screen = passwordScreen();
        // Each case trips only the first failed check, in the order old, new, confirm, match; a
        // new password of one space counts as missing.
        String[][] cases = {{"", "a", "a", "Old Password Required"}, {"x", " ", "", "New Password Required"},
                {"x", "a", "", "Confirm Password Required"}, {"x", "a", "b", "Password not match"}};
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2]);
            assertEquals(c[3], lastToast());
        }
        fill(screen, "wrong", "a", "a");
        // The local checks pass, so the server is asked and rejects the old password.
        waitFor(() -> lastToast().equals("Old password is incorrect"));
        assertEquals("parent123", user("11", "password"));
        // The password is unchanged and the screen stays open for another try.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void dashboardCountersAndFeeDueSum() throws Exception {
        MainActivity main = loginAsParent(0);
        View root = main.getWindow().getDecorView();
        // The six unpaid months up to this month: 2400 + 5 x 2000, plus 300 due from before.
        await(root, R.id.txtFirstMonthFee, "Rs. 12700");
        // The assignment, homework and this month's attendance counters each read 2 from the
        // seeded data.
        assertEquals("2 2 2", String.join(" ", text(root, R.id.txtAssignmentCounter), text(root, R.id.txtHomeworkCounter),
                text(root, R.id.txtMonthAttendance)));

        // Marking every fee row as having a receipt leaves only the 300 carried from before.
        server.list("student_fees").forEach(row -> row.getAsJsonObject().addProperty("receipt_id", "7"));
        // A fresh splash launch reloads the dashboard, so the new sum shows.
        await(launch(null).getWindow().getDecorView(), R.id.txtFirstMonthFee, "Rs. 300");
    }
}
