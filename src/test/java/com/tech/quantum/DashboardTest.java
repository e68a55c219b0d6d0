package com.tech.quantum;

import static com.tech.quantum.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** J4 dashboard, J5 notices, J6 attendance, J7 report card, J8 profile, J9 password, J10 logout. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private SchoolServer server;
    private SharePreferenceClass prefs;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        prefs = new SharePreferenceClass(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String fragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getClass().getSimpleName();
    }

    @Test
    public void dashboardGreetsOpensEveryScreenAndExitsOnSecondBack() throws Exception {
        MainActivity main = loginAsParent(1);
        View root = main.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tvClassName).equals("Class: Class 3"));
        assertEquals("Hari Sharma", text(root, R.id.tvUserName));
        assertEquals("V 1.0", text(root, R.id.txtAppVersion));
        assertTrue(text(root, R.id.tvWish).startsWith("Good "));
        assertEquals(", Hari Sharma !", text(root, R.id.txtGuardianName));
        assertEquals("Wishing you a very Happy Birthday Ram Sharma !!", text(root, R.id.txtBirthdayWish));

        Object[][] opens = {{R.id.cardviewFees, FeesActivity.class}, {R.id.cardviewClasswork, StudentClassWorkActivity.class},
                {R.id.cardviewHomework, StudentHomeworkActivity.class}, {R.id.cardviewGallery, FolderActivity.class},
                {R.id.cardviewComplain, ComplainListActivity.class}, {R.id.cardviewLibraryBook, LibraryBookListActivity.class},
                {R.id.cardviewHotel, HostelActivity.class}, {R.id.cardviewSubject, SubjectActivity.class},
                {R.id.cardviewTimeTable, TimeTableActivity.class}, {R.id.cardviewAboutSchool, AboutSchoolActivity.class},
                {R.id.cardviewExamSchedule, ExamListActivity.class}, {R.id.cardviewChangepassword, ChangePasswordActivity.class},
                {R.id.cardviewPtm, PtmActivity.class}, {R.id.cardviewOnlineExam, OnlineExamListActivity.class},
                {R.id.cardviewOnlineVideo, OnlineVideoActivity.class}, {R.id.cardviewOnlineClass, OnlineClassTimeTableActivity.class},
                {R.id.tvAssignment, AssignmentActivity.class}, {R.id.tvStudyMaterial, StudyMaterialActivity.class},
                {R.id.tvSyllabus, SyllabusActivity.class}, {R.id.tvOtherDownload, OtherDownloadActivity.class},
                {R.id.layoutNotification, NotificationCounterActivity.class}, {R.id.txtSeeProfile, ProfileActivity.class},
                {R.id.cardSeeTimeTable, TimeTableActivity.class}, {R.id.card_fees, FeesActivity.class},
                {R.id.card_assignment, AssignmentActivity.class}, {R.id.card_homework, StudentHomeworkActivity.class},
                {R.id.cardSeeExamSchedule, ExamListActivity.class}, {R.id.cardSeeOnlineClass, OnlineClassTimeTableActivity.class},
                {R.id.cardSeeOnlineExam, OnlineExamListActivity.class}};
        for (Object[] open : opens) {
            root.findViewById((Integer) open[0]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) open[1]).getName(), started.getComponent().getClassName());
        }
        root.findViewById(R.id.cardviewDownload).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutDropdown).getVisibility());

        root.findViewById(R.id.cardSeeAttendance).performClick();
        waitFor(() -> fragment(main).equals("AttendanceFragment"));
        String[][] tabs = {{"nav_notification", "NotificationFragment"}, {"nav_report_card", "ReportCardFragment"},
                {"nav_calender", "AttendanceFragment"}, {"nav_home", "ProfileFragment"}};
        for (String[] tab : tabs) {
            root.findViewById(main.getResources().getIdentifier(tab[0], "id", main.getPackageName())).performClick();
            waitFor(() -> fragment(main).equals(tab[1]));
        }

        main.onBackPressed();
        assertEquals("Press back again to exit", lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noticesListForTheParentAndForTheStudentFromAPush() throws Exception {
        MainActivity main = loginAsParent(0);
        main.findViewById(R.id.nav_notification).performClick();
        waitFor(() -> texts(main.findViewById(R.id.homePageFrameLayout)).contains("Parent meeting"));
        String board = texts(main.findViewById(R.id.homePageFrameLayout));
        assertTrue(board.contains("Winter vacation\nThe school is closed from Poush 15 to Magh 1.\n2083-09-01"));
        assertTrue(board.contains("2083-08-28"));
        assertFalse(board.contains("Sports week"));

        main.getLogout();
        next(main);
        loginAsStudent();
        Activity splash = start(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("action", "notification"));
        advance(2000);
        Activity notices = next(splash);
        assertTrue(notices instanceof NotificationActivity);
        waitFor(() -> texts(notices.findViewById(R.id.recyclerviewCommon)).contains("Sports week\nSports week starts on Magh 5.\n2083-08-21"));
        assertFalse(texts(notices.findViewById(R.id.recyclerviewCommon)).contains("Parent meeting"));
    }

    private static String cell(RecyclerView grid, int position) {
        return texts(grid.getLayoutManager().findViewByPosition(position));
    }

    @Test
    public void attendanceShowsThisMonthThenThePickedMonthWithTotals() throws Exception {
        MainActivity main = loginAsStudent();
        waitFor(() -> prefs.getStudentSessionId().equals("101"));
        main.findViewById(R.id.nav_calender).performClick();
        View tab = main.findViewById(R.id.homePageFrameLayout);
        waitFor(() -> tab.findViewById(R.id.spinner_month) != null);
        RecyclerView grid = tab.findViewById(R.id.recyclerviewCommon);
        Spinner month = tab.findViewById(R.id.spinner_month);
        Spinner year = tab.findViewById(R.id.spinner_year);
        waitFor(() -> grid.getAdapter() != null && month.getSelectedItemPosition() == 9 && "2083".equals(year.getSelectedItem()));
        assertEquals("Poush", month.getSelectedItem());
        assertEquals(33, grid.getAdapter().getItemCount());
        waitFor(() -> text(tab, R.id.tvTotalPresent).equals("2"));

        month.setSelection(8);
        tab.findViewById(R.id.btnCheck).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 31 && text(tab, R.id.tvTotalAbsent).equals("1"));
        assertEquals("2 1 1 1 1", String.join(" ", text(tab, R.id.tvTotalPresent), text(tab, R.id.tvTotalAbsent),
                text(tab, R.id.tvTotalLate), text(tab, R.id.tvTotalHoliday), text(tab, R.id.tvHalfday)));
        assertEquals("2\nA\n", cell(grid, 3));
    }

    @Test
    public void attendanceGridStartsOnTheMonthsWeekdayAndShowsTheMarks() throws Exception {
        loginAsParent(1);
        waitFor(() -> prefs.getStudentSessionId().equals("102"));
        Activity splash = start(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("action", "attendance"));
        advance(2000);
        Activity calendar = next(splash);
        assertTrue(calendar instanceof CalendarActivity);
        RecyclerView grid = calendar.findViewById(R.id.recyclerviewCommon);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 6);
        // Poush 2083 begins on a Wednesday: Sunday to Tuesday stay blank.
        for (int i = 0; i < 3; i++) assertEquals("\n\n", cell(grid, i));
        assertEquals("1\nA\n", cell(grid, 3));
        assertEquals("2\nP\n", cell(grid, 4));
        assertEquals("3\n\n", cell(grid, 5));
        assertEquals(33, grid.getAdapter().getItemCount());
        waitFor(() -> text(calendar.getWindow().getDecorView(), R.id.tvTotalAbsent).equals("1"));
    }

    @Test
    public void reportCardListsExamsAndShowsOneExamsResultsInASheet() throws Exception {
        MainActivity main = loginAsStudent();
        main.findViewById(R.id.nav_report_card).performClick();
        waitFor(() -> main.findViewById(R.id.bottom_sheet) != null);
        RecyclerView exams = main.findViewById(R.id.homePageFrameLayout).findViewById(R.id.recyclerviewCommon);
        waitFor(() -> exams.getChildCount() == 2);
        assertEquals("First Terminal\nSecond Terminal\n", texts(exams));
        exams.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView results = ShadowDialog.getLatestDialog().findViewById(R.id.rv_child);
        waitFor(() -> results.getChildCount() == 2);
        String sheet = texts(results);
        assertTrue(sheet, sheet.contains("English\n") && sheet.contains("75\n30\n62\nA\n") && sheet.contains("25\n10\n21\nA+\n83\nA\n3.6"));
        assertTrue(sheet, sheet.contains("Mathematics\n") && sheet.contains("88\nA+\n4.0"));

        exams.getChildAt(1).performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("No Result Available"));
    }

    @Test
    public void profileShowsTheChildsDetails() throws Exception {
        MainActivity main = loginAsParent(0);
        main.findViewById(R.id.txtSeeProfile).performClick();
        Activity profile = next(main);
        View root = profile.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.txtStudentName).equals("Sita Sharma"));
        assertEquals("A-1001 15/04/2071 Class 5 A Gita Sharma Nurse Father", String.join(" ", text(root, R.id.tvAdmissionNo),
                text(root, R.id.tvDOB), text(root, R.id.tvClass), text(root, R.id.tvSection), text(root, R.id.tvMotherName),
                text(root, R.id.txtMotherOccupation), text(root, R.id.guardianRelation)));
    }

    private static void fill(Activity screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.oldPinEdt)).setText(old);
        ((EditText) screen.findViewById(R.id.newPinEdt)).setText(fresh);
        ((EditText) screen.findViewById(R.id.confirmPinEdt)).setText(confirm);
        screen.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneWorks() throws Exception {
        MainActivity main = loginAsParent(0);
        main.findViewById(R.id.cardviewChangepassword).performClick();
        Activity screen = next(main);
        fill(screen, "parent123", "fresh456", "fresh456");
        Activity login = next(screen);
        assertTrue(login instanceof LoginActivity);
        assertEquals(0, prefs.getUserId());
        assertEquals("fresh456", SchoolServer.str(server.find("users", "id", "11"), "password"));

        ((EditText) login.findViewById(R.id.etSchoolCode)).setText("QS01");
        ((EditText) login.findViewById(R.id.etUserName)).setText("parent");
        ((EditText) login.findViewById(R.id.etPassword)).setText("parent123");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> lastToast().equals("Invalid username or password"));
        ((EditText) login.findViewById(R.id.etPassword)).setText("fresh456");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(next(login) instanceof SelectChildrenActivity);
    }

    @Test
    public void logoutFromTheDrawerClearsTheTokenAndTheSession() throws Exception {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("device-1");
        MainActivity main = loginAsStudent();
        assertEquals(View.GONE, main.findViewById(R.id.cardviewChangepassword).getVisibility());
        assertEquals("device-1", SchoolServer.str(server.find("users", "id", "21"), "user_token"));
        main.findViewById(R.id.cardviewLogout).performClick();
        assertTrue(next(main) instanceof LoginActivity);
        assertEquals("", SchoolServer.str(server.find("users", "id", "21"), "user_token"));
        assertEquals(0, prefs.getUserId());
        assertEquals("", prefs.getChildId() + prefs.getFcmToken() + prefs.getSessionId());
    }

    private MainActivity reopen() throws Exception {
        Activity splash = start(SplashScreenActivity.class);
        advance(2000);
        return (MainActivity) next(splash);
    }

    @Test
    public void statusCheckLogsOutADisabledAccountAndEndsASessionTakenElsewhere() throws Exception {
        loginAsStudent();
        server.find("users", "id", "21").addProperty("is_active", "no");
        MainActivity disabled = reopen();
        assertTrue(next(disabled) instanceof LoginActivity);
        assertEquals("You are disabled please contact your administrator", lastToast());
        assertEquals(0, prefs.getUserId());
        waitFor(() -> shadowOf(disabled).getNextStartedActivity() != null);

        server.find("users", "id", "21").addProperty("is_active", "yes");
        loginAsStudent();
        server.find("users", "id", "21").addProperty("user_token", "other-device");
        assertTrue(next(reopen()) instanceof LoginActivity);
        assertEquals("Session Timeout please re-login again", lastToast());
        assertEquals("", prefs.getChildId());
        assertEquals("other-device", SchoolServer.str(server.find("users", "id", "21"), "user_token"));
    }

    @Test
    public void changePasswordChecksFieldsInOrderThenTheOldPassword() throws Exception {
        MainActivity main = loginAsParent(0);
        main.findViewById(R.id.cardviewChangepassword).performClick();
        Activity screen = next(main);
        String[][] cases = {{"", "a", "a", "Old Password Required"}, {"x", " ", "", "New Password Required"},
                {"x", "a", "", "Confirm Password Required"}, {"x", "a", "b", "Password not match"}};
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2]);
            assertEquals(c[3], lastToast());
        }
        fill(screen, "wrong", "a", "a");
        waitFor(() -> lastToast().equals("Old password is incorrect"));
        assertEquals("parent123", SchoolServer.str(server.find("users", "id", "11"), "password"));
        assertFalse(screen.isFinishing());
    }
}
