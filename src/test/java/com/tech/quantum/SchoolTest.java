/*
 * Robolectric tests of the dashboard screens: gallery, complaints, library, hostels, about school,
 * exams and meetings, all backed by the stub school server. Each test logs in as the parent (child
 * row 0 or 1) or as the student and opens a dashboard card through open. open waits for text that
 * can only come from the server's reply. Because replies arrive on other threads and are posted to
 * the main looper, every check that depends on them goes through waitFor. The complaint test also
 * asks the stub server what it recorded, down to the bytes of the uploaded file.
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
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

/** Gallery, complaints, library, hostels, about school, exams, meetings. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    private SchoolServer server;
    /**
     * Reads the same preferences the app writes; the student tests use it to wait for ids that
     * arrive after login.
     */
    private final SharePreferenceClass prefs = new SharePreferenceClass(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clicks a drawer item and waits until the opened screen shows the text. */
    private static Activity open(MainActivity main, int item, String text) throws Exception {
        // The click starts a new activity, which next then builds the way Android would.
        main.findViewById(item).performClick();
        Activity screen = next(main);
        // text comes from the server's data, so its presence shows the load has finished and been
        // drawn.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains(text));
        return screen;
    }

    /**
     * Visible texts joined with '\n'; the tests match multi-line runs such as a title followed by
     * its detail line.
     */
    private static String screenText(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /**
     * ShadowDialog's latest dialog may be an earlier one or one not yet shown, so poll until a
     * showing dialog holds the text; that same latest dialog is returned.
     */
    private static Dialog dialogShowing(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * position counts only the list's attached children, so it works only for rows already laid
     * out.
     */
    private static void row(Activity screen, int position) {
        ((RecyclerView) screen.findViewById(R.id.recyclerviewCommon)).getChildAt(position).performClick();
    }

    @Test
    public void galleryOpensAFolderOnItsImages() throws Exception {
        Activity gallery = open(loginAsParent(0), R.id.cardviewGallery, "Sports Day");
        assertTrue(screenText(gallery).contains("Science Fair"));
        // Tapping the first folder opens a dialog with its images.
        row(gallery, 0);
        Dialog images = dialogShowing("Relay race");
        String shown = texts(images.getWindow().getDecorView());
        assertTrue(shown.contains("Sports Day") && shown.contains("Prize giving"));
        // Captions from other folders must not appear in this folder's dialog.
        assertFalse(shown.contains("Dance"));
        ImageView image = images.findViewById(R.id.ivImage);
        // Picasso delivers loaded images in batches 200 ms apart (of the clock that advance moves).
        waitFor(() -> {
            advance(200);
            // A loaded image has replaced the placeholder once the view holds a PicassoDrawable,
            // checked here by its simple name.
            return image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });

        images.dismiss();
        row(gallery, 2);
        // The third folder has no images, so only a toast appears.
        waitFor(() -> lastToast().equals("No Image Available"));
    }

    private static Dialog openComplaintForm(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar menu is built after the screen loads, so wait until it holds exactly its one
        // item.
        waitFor(() -> toolbar.getMenu().size() == 1);
        assertEquals("Add", toolbar.getMenu().getItem(0).getTitle());
        // Calls the handler directly with that item instead of clicking the overflow view.
        screen.onOptionsItemSelected(toolbar.getMenu().getItem(0));
        // The form is recognized by the "Transport" choice, which is later saved as
        // complaint_type.
        return dialogShowing("Transport");
    }

    private static void type(Dialog form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void complaintsListTheUsersOwnAndFileANewOneWithAFile() throws Exception {
        Activity screen = open(loginAsParent(0), R.id.cardviewComplain, "Lunch was served cold.");
        assertTrue(screenText(screen).contains("The bus came late all week."));
        // A complaint filed by another user must not be listed.
        assertFalse(screenText(screen).contains("Library closes too early."));

        Dialog form = openComplaintForm(screen);
        type(form, R.id.etName, "Hari Sharma");
        type(form, R.id.etContact, "9800000001");
        type(form, R.id.etDescription, "No drinking water on floor 2.");
        type(form, R.id.etNote, "Since Monday");
        form.findViewById(R.id.btnFile).performClick();
        // The file button starts a GET_CONTENT pick for a result; its intent is taken back from
        // the shadow.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://docs/water.txt");
        // Gives the content resolver bytes at this uri, so the app can read the "picked" file.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("photo of tap".getBytes()));
        // Delivers the pick's result as if the user had chosen the file.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        form.findViewById(R.id.btnSubmit).performClick();

        // On success the screen lists the new complaint.
        waitFor(() -> screenText(screen).contains("No drinking water on floor 2."));
        assertEquals("Complaint filed", lastToast());
        assertFalse(form.isShowing());
        // The record the stub server stored for this description; user_id "11" ties it to the
        // parent login.
        com.google.gson.JsonObject filed = server.find("complaints", "description", "No drinking water on floor 2.");
        assertEquals("11", SchoolServer.str(filed, "user_id"));
        assertEquals("Transport", SchoolServer.str(filed, "complaint_type"));
        // Downloading the stored file from the server must return exactly the bytes that were
        // picked, so the upload really carried the file.
        try (InputStream in = new URL(server.fileUrl(SchoolServer.str(filed, "file"))).openStream()) {
            assertEquals("photo of tap", new String(in.readAllBytes()));
        }
    }

    @Test
    public void complaintFormRefusesEmptyNameContactOrDescription() throws Exception {
        Activity screen = open(loginAsParent(1), R.id.cardviewComplain, "Lunch was served cold.");
        Dialog form = openComplaintForm(screen);
        View submit = form.findViewById(R.id.btnSubmit);
        // The checks run in a fixed order: name, then contact, then description, each shown as its
        // own toast.
        type(form, R.id.etDescription, "Broken bench");
        submit.performClick();
        assertEquals("Name Required", lastToast());
        type(form, R.id.etName, "Hari Sharma");
        submit.performClick();
        assertEquals("Contact Required", lastToast());
        type(form, R.id.etContact, "9800000001");
        // A description of only spaces counts as empty.
        type(form, R.id.etDescription, "  ");
        submit.performClick();
        assertEquals("Description Required", lastToast());
        Thread.sleep(300); // time for the server's refusal to come back, had the form been sent
        // Runs anything that arrived while sleeping; a late server reply would replace the toast
        // checked next.
        advance(0);
        assertEquals("Description Required", lastToast());
        // The form stays open after a refused submit.
        assertTrue(form.isShowing());
    }

    @Test
    public void libraryListsTheBooks() throws Exception {
        Activity screen = open(loginAsParent(1), R.id.cardviewLibraryBook, "Muna Madan");
        // Title and author come out as two joined lines of one row.
        assertTrue(screenText(screen).contains("Basic Mathematics\nAuthor: R. Pandey"));
    }

    @Test
    public void hostelListsTheHostels() throws Exception {
        Activity screen = open(loginAsParent(0), R.id.cardviewHotel, "Everest House (Boys)");
        assertTrue(screenText(screen).contains("Annapurna House (Girls)"));
    }

    @Test
    public void aboutSchoolShowsItsDetailsAndLogo() throws Exception {
        Activity screen = open(loginAsParent(0), R.id.cardviewAboutSchool, "Quantum Secondary School");
        assertTrue(screenText(screen).contains("Baneshwor, Kathmandu\nPhone: 01-4460000\nEmail: info@quantum-school.example"));
        // The logo view is shown for this school.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivImage).getVisibility());
    }

    @Test
    public void examListOfTheClassOpensAnExamsSchedule() throws Exception {
        MainActivity main = loginAsStudent();
        // The class id arrives from the server after login, and the exam list is loaded per class,
        // so wait for it first.
        waitFor(() -> prefs.getClassId().equals("5"));
        Activity screen = open(main, R.id.cardviewExamSchedule, "Second Terminal");
        assertTrue(screenText(screen).contains("First Terminal\n2083-05-10"));
        // The list must leave out this text, which does not belong in it.
        assertFalse(screenText(screen).contains("2083-05-12"));
        row(screen, 0);
        // Tapping the first exam opens a dialog listing its subjects with date, time and room.
        String schedule = texts(dialogShowing("English: 2083-05-10, 10:00 - 13:00, Room 12").getWindow().getDecorView());
        assertTrue(schedule.contains("Mathematics: 2083-05-11"));
        // A subject not in this exam's schedule must be absent.
        assertFalse(schedule.contains("Science"));
    }

    @Test
    public void ptmListsTheStudentsMeetingsAndTheStudentDrawerHasNoHostel() throws Exception {
        MainActivity main = loginAsStudent();
        // A student's dashboard hides the hostel card.
        assertEquals(View.GONE, main.findViewById(R.id.cardviewHotel).getVisibility());
        // The meetings are requested with the session id, which is set asynchronously after login.
        waitFor(() -> prefs.getStudentSessionId().equals("101"));
        Activity screen = open(main, R.id.cardviewPtm, "Term review");
        assertTrue(screenText(screen).contains("Science project\n2083-09-25, 02:00 PM\nTeacher: Maya Gurung"));
        assertFalse(screenText(screen).contains("Reading skills"));
    }
}
