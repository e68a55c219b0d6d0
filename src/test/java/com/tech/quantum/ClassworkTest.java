/*
 * Robolectric UI tests for the student screens that list class work. Each test starts a fresh fake
 * school server, logs in, opens a screen from the dashboard and waits for its list to fill from
 * the server. Rows are read through the shared list id recyclerviewCommon, and clicks on row
 * buttons are checked against the dialogs, toasts, file picker and DownloadManager requests they
 * produce. Some tests edit the server's stored data first to reach empty or missing fields, and
 * some rebind recycled rows to prove stale views are reset.
 */
package com.tech.quantum;

import static com.tech.quantum.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.quantum.activity.MainActivity;
import com.tech.quantum.server.SchoolServer;
import com.tech.quantum.util.SharePreferenceClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayInputStream;
import java.net.URL;

/** Classwork, homework, downloads, subjects, time table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ClassworkTest {
    /**
     * Fresh per test: started in setUp and stopped in tearDown, so edits made through find and
     * list never leak into another test.
     */
    private SchoolServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in as the student; waits until the dashboard has stored the class ids. */
    private void student() throws Exception {
        main = loginAsStudent();
        SharePreferenceClass prefs = new SharePreferenceClass(main);
        // The expected id 5 ties these tests to the class of the seeded student account.
        waitFor(() -> "5".equals(prefs.getClassId()));
    }

    /** Clicks a drawer item and waits for the opened screen's list to have the given rows. */
    private RecyclerView open(int item, int rows) throws Exception {
        main.findViewById(item).performClick();
        // next(main) takes the screen the click started; each open stacks a new activity, so later
        // opens in the same test still click from main.
        RecyclerView list = next(main).findViewById(R.id.recyclerviewCommon);
        // The tall screen set in the class's Config lets the list attach every row, so the child
        // count equals the number of rows loaded.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int i, int view) {
        return list.getChildAt(i).findViewById(view);
    }

    private static String text(RecyclerView list, int i, int view) {
        return ((TextView) row(list, i, view)).getText().toString();
    }

    /**
     * Reads every text in the most recent dialog, so it checks whichever description or remark
     * dialog the last click opened.
     */
    private static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Submits a file for the homework in the row as the student does; the list then reloads. */
    private static void submit(RecyclerView list, int i) {
        Activity homework = (Activity) list.getContext();
        row(list, i, R.id.txtSubmitHomework).performClick();
        Uri uri = Uri.parse("content://documents/answer.txt");
        // The content resolver must serve this URI before the result is delivered, since the
        // picked file's bytes are read from it.
        shadowOf(homework.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("My essay".getBytes()));
        // Feeds the picker intent the screen just started back to it as a successful pick of that
        // file.
        shadowOf(homework).receiveResult(shadowOf(homework).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits until the reloaded list shows the text and the replaced rows are gone. */
    private static void reloaded(RecyclerView list, int rows, String text) {
        waitFor(() -> {
            // advance moves the scheduler on between polls, so delayed work posted after the
            // submission can run.
            advance(500);
            // Both checks are needed: the text alone could match while old and new rows are still
            // attached together.
            return list.getChildCount() == rows && texts(list).contains(text);
        });
    }

    private String lastDownload() {
        ShadowDownloadManager dm = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // The newest request is the last one queued, so each call checks only the click just made.
        DownloadManager.Request request = dm.getRequest(dm.getRequestCount() - 1);
        // Checks that the file goes to the public Downloads folder under the URL's last path
        // segment, as DownloadFile sets it.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/" + shadowOf(request).getUri().getLastPathSegment()));
        return shadowOf(request).getUri().toString();
    }

    @Test
    public void classworkShowsTheClassRowsWithDescriptionAndDownload() throws Exception {
        student();
        RecyclerView list = open(R.id.cardviewClasswork, 2);
        assertFalse(texts(list).contains("Drawing"));
        row(list, 0, R.id.txtViewDescription).performClick();
        assertTrue(dialogText().contains("Write an essay"));
        row(list, 0, R.id.txtDownload).performClick();
        // The download URL is the server root plus the file path the row carries.
        assertEquals(server.url() + "files/cw_nepali.pdf", lastDownload());
    }

    @Test
    public void homeworkShowsRemarkAndReplyAndTakesASubmittedFile() throws Exception {
        student();
        RecyclerView list = open(R.id.cardviewHomework, 2);
        row(list, 0, R.id.img_view_remark).performClick();
        assertTrue(dialogText().contains("Well done"));
        row(list, 0, R.id.imgDownloadReply).performClick();
        assertEquals(server.url() + "files/hw_1_1_checked.pdf", lastDownload());
        row(list, 0, R.id.txtDownload).performClick();
        assertEquals(server.url() + "files/hw_maths.pdf", lastDownload());

        Activity homework = (Activity) list.getContext();
        // Row 1 is the homework submitted here; its picker must be a generic GET_CONTENT request.
        row(list, 1, R.id.txtSubmitHomework).performClick();
        Intent pick = shadowOf(homework).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://documents/answer.txt");
        shadowOf(homework.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("My essay".getBytes()));
        shadowOf(homework).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRemark)).setText("Please check");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The list shows Submitted once the screen reloads after the upload.
        waitFor(() -> texts(list).contains("Submitted"));
        JsonArray subs = server.list("homework_submissions");
        JsonObject sub = subs.get(subs.size() - 1).getAsJsonObject();
        // The newest stored submission must name homework 2, student 1 and the typed remark,
        // joined into one string for a readable failure message.
        assertEquals("2 1 Please check", SchoolServer.str(sub, "homework_id") + " " + SchoolServer.str(sub, "student_id") + " " + SchoolServer.str(sub, "remark"));
        // Fetches the stored file back from the server to prove the picked bytes, not just a name,
        // were uploaded.
        try (java.io.InputStream in = new URL(server.fileUrl(SchoolServer.str(sub, "file"))).openStream()) {
            assertEquals("My essay", new String(in.readAllBytes()));
        }
    }

    @Test
    public void downloadScreensListTheirFilesForTheClass() throws Exception {
        student();
        // The Download card only opens the dropdown of download screens; open then clicks one of
        // them.
        main.findViewById(R.id.cardviewDownload).performClick();
        RecyclerView list = open(R.id.tvAssignment, 2);
        assertTrue(texts(list).contains("Fractions worksheet"));
        row(list, 0, R.id.txtViewDescription).performClick();
        assertTrue(dialogText().contains("Solve all sums"));
        row(list, 0, R.id.txtDownload).performClick();
        assertEquals(server.url() + "files/fractions.pdf", lastDownload());
        assertTrue(texts(open(R.id.tvStudyMaterial, 2)).contains("Science notes"));
        assertTrue(texts(open(R.id.tvSyllabus, 1)).contains("Class 5 syllabus"));
        assertTrue(texts(open(R.id.tvOtherDownload, 2)).contains("Picnic form"));
    }

    @Test
    public void subjectsListTheClassTeachers() throws Exception {
        student();
        RecyclerView list = open(R.id.cardviewSubject, 2);
        assertEquals("Mathematics Ram Koirala 9800000011", text(list, 0, R.id.tvSubject) + " " + text(list, 0, R.id.tvTeacherName) + " " + text(list, 0, R.id.tvPhone));
        // A row with no phone shows the spaced placeholder instead of an empty text.
        assertEquals("   --   ", text(list, 1, R.id.tvPhone));
        assertFalse(texts(list).contains("Binod"));
    }

    @Test
    public void timeTableHasARowPerDayWithItsPeriods() throws Exception {
        // The time table is read as a parent of the first child, not as the student.
        main = loginAsParent(0);
        String text = texts(open(R.id.cardviewTimeTable, 2));
        // Two rows, one per day, each listing its periods in time order with teacher and room.
        assertEquals("Sunday\n10:00 - 10:45  Mathematics (Ram Koirala) Room 4\n10:45 - 11:30  Computer (Maya Thapa) Room Lab\n"
                + "Monday\n10:00 - 10:45  Computer (Maya Thapa) Room Lab\n", text);
    }

    @Test
    public void emptyFieldsShowPlaceholdersAndOnlyRowsWithAFileOfferDownload() throws Exception {
        student();
        RecyclerView list = open(R.id.cardviewClasswork, 2);
        assertEquals("   --   |   --   |   --   ", text(list, 1, R.id.tvsubmissionDate) + "|" + text(list, 1, R.id.tvEvaluationDate) + "|" + text(list, 1, R.id.tvStatus));
        assertEquals(View.VISIBLE, row(list, 0, R.id.txtDownload).getVisibility());
        // Only the row whose item has a file shows Download.
        assertEquals(View.GONE, row(list, 1, R.id.txtDownload).getVisibility());
        row(list, 1, R.id.txtViewDescription).performClick();
        assertEquals("No Description Available", lastToast());

        list = open(R.id.cardviewHomework, 2);
        // Homework's placeholder is a bare "--" and its missing status reads Pending, unlike
        // classwork's spaced placeholder above.
        assertEquals("--|--|Pending", text(list, 1, R.id.tvsubmissionDate) + "|" + text(list, 1, R.id.tvEvaluationDate) + "|" + text(list, 1, R.id.tvStatus));
        assertEquals(View.GONE, row(list, 1, R.id.txtDownload).getVisibility());
        // The evaluation reply block is hidden when a homework has no checked reply.
        assertEquals(View.GONE, row(list, 1, R.id.linearEvaluationReply).getVisibility());

        main.findViewById(R.id.cardviewDownload).performClick();
        list = open(R.id.tvStudyMaterial, 2);
        // An item without a class shows For All Classes.
        assertEquals("Reading list For All Classes", text(list, 1, R.id.tvSubject) + " " + text(list, 1, R.id.tvClass));
        assertEquals(View.GONE, row(list, 1, R.id.txtDownload).getVisibility());
        row(list, 1, R.id.txtViewDescription).performClick();
        assertEquals("No Description Available", lastToast());
    }

    @Test
    public void homeworkWithoutAnIdIsNotSubmitted() throws Exception {
        student();
        // Removing the id from stored homework 2 makes its row unsubmittable.
        server.find("homework", "id", "2").remove("id");
        RecyclerView list = open(R.id.cardviewHomework, 2);
        row(list, 1, R.id.txtSubmitHomework).performClick();
        assertEquals("Something went wrong", lastToast());
        // No picker is started, so nothing can be uploaded for that row.
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
    }

    @Test
    public void homeworkWithoutANameIsListedAgainAfterASubmission() throws Exception {
        student();
        // A missing name must not break the reload that follows a submission; both rows must come
        // back.
        server.find("homework", "id", "2").remove("name");
        RecyclerView list = open(R.id.cardviewHomework, 2);
        submit(list, 0);
        reloaded(list, 2, "Submitted");
    }

    @Test
    public void reloadedHomeworkWithoutDocumentOrRemarkHidesThem() throws Exception {
        student();
        RecyclerView list = open(R.id.cardviewHomework, 2);
        // The rows this reload replaces go to the pool; the next reload binds them to changed homework.
        submit(list, 1);
        reloaded(list, 2, "Submitted");
        // Blanking homework 1's document and dropping the first stored submission leaves row 0
        // with no file, remark or reply to show.
        server.find("homework", "id", "1").addProperty("document", "");
        server.list("homework_submissions").remove(0);
        submit(list, 1);
        // Pending proves the second reload came from the edited data.
        reloaded(list, 2, "Pending");
        assertEquals(View.GONE, row(list, 0, R.id.txtDownload).getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.linearEvaluationRemark).getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.linearEvaluationReply).getVisibility());
    }

    @Test
    public void studyMaterialRowReusedForAnItemWithoutAFileHidesDownload() throws Exception {
        student();
        main.findViewById(R.id.cardviewDownload).performClick();
        RecyclerView list = open(R.id.tvStudyMaterial, 2);
        RecyclerView.ViewHolder reused = list.getChildViewHolder(list.getChildAt(0));
        // Binds the holder that showed row 0's file to item 1, which has none, as scrolling would
        // reuse it.
        list.getAdapter().onBindViewHolder(reused, 1);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.txtDownload).getVisibility());
    }
}
