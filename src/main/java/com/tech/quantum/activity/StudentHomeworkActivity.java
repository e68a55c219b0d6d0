/*
 * Homework is listed for the child id kept in prefs, then rows act through several callbacks from
 * StudentHomeworkAdapter. Loading goes getStudentHomework, then a "homework" reply, then mAdapter.
 * The one adapter is kept across reloads and gets fresh lists. A submission spans three calls in
 * order: uploadHomework stores the row and opens the file picker; onActivityResult asks for a
 * remark; submitHomework reads the file and posts a multipart request tagged "uploadHomework". A
 * successful upload reply reloads the list. homeworkList and uploadPosition are shared by all of
 * these steps.
 */
package com.tech.quantum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.adapter.StudentHomeworkAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.interfaces.HomeworkUploadInterface;
import com.tech.quantum.model.BaseModel;
import com.tech.quantum.model.StudentHomeworkModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.DownloadFile;
import com.tech.quantum.util.SharePreferenceClass;
import com.tech.quantum.util.ShowDetailDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Lists the chosen child's homework: description, documents, the teacher's remark, and submitting
 * an answer file (picked with the system picker) with a remark.
 */
public class StudentHomeworkActivity extends AppCompatActivity implements ApiResponse, ClickListenerInterface, HomeworkUploadInterface, StudentHomeworkAdapter.ClickListenerInterface2 {
    /**
     * The request code checked in onActivityResult, so that results from other launches are
     * ignored.
     */
    private static final int PICK_FILE = 1;
    RecyclerView recyclerviewCommon;
    TextView tvNodata;
    ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkList = new ArrayList<>();
    /**
     * Created once, so a reload after an upload updates the adapter already attached rather than
     * building a new one.
     */
    StudentHomeworkAdapter mAdapter = new StudentHomeworkAdapter();
    /**
     * Set in onCreate before the first request. Both the homework request and the upload read the
     * child id from it.
     */
    SharePreferenceClass prefs;
    /** The row whose Submit opened the file picker. */
    int uploadPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        recyclerviewCommon = findViewById(R.id.recyclerviewCommon);
        tvNodata = findViewById(R.id.tvNodata);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Homework");
        // This must come before getStudentHomework, which reads prefs right away.
        prefs = new SharePreferenceClass(this);
        getStudentHomework();
    }

    /**
     * Used for the first load and again after each successful upload.
     */
    private void getStudentHomework() {
        if (ConnectionDetector.isConnectingToInternet(StudentHomeworkActivity.this)) {
            new CommonAsyncTask(StudentHomeworkActivity.this).getStudentHomework(prefs.getChildId(), "homework");
        } else {
            Toast.makeText(StudentHomeworkActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // The home case is handled here; other items fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("homework")) {
            StudentHomeworkModel respModel = (StudentHomeworkModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                if (respModel.getData() != null && respModel.getData().getHomeworklist() != null) {
                    // If the reply has no data or no list, the previous list is kept, so a reload
                    // can keep showing older rows.
                    homeworkList = respModel.getData().getHomeworklist();
                }
                if (homeworkList.size() != 0) {
                    StudentHomeworkActivity activity = StudentHomeworkActivity.this;
                    // Attached after the first list: the adapter announces that list with no inserts.
                    mAdapter.setHomeworkList(activity, homeworkList, activity, activity, activity);
                    // The layout manager and adapter are attached only on the first non-empty
                    // reply. Later reloads rely on setHomeworkList above.
                    if (recyclerviewCommon.getAdapter() == null) {
                        recyclerviewCommon.setLayoutManager(new LinearLayoutManager(activity));
                        recyclerviewCommon.setAdapter(mAdapter);
                    }
                } else {
                    tvNodata.setText("No Homework Available");
                    tvNodata.setVisibility(View.VISIBLE);
                    // Hidden here; nothing in this class shows it again, even if a later reload
                    // has rows.
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            } else {
                // A reply other than "1" only shows the server message and leaves the screen as it
                // was.
                Toast.makeText(StudentHomeworkActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("uploadHomework")) {
            BaseModel respModel = (BaseModel) response;
            // The server message is toasted either way; only "1" reloads the list.
            Toast.makeText(StudentHomeworkActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            if ("1".equals(respModel.getResponse())) {
                // The reload's reply goes through the "homework" branch and refreshes mAdapter.
                getStudentHomework();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The homework name becomes the dialog title and its description the body.
        new ShowDetailDialog().showDescription(this, homeworkList.get(position).getName(), homeworkList.get(position).getDescription());
    }

    @Override
    public void onItemClickDownload(int position) {
        // Downloads the homework's own document.
        new DownloadFile(homeworkList.get(position).getDocument(), this).downloadFile();
    }

    @Override
    public void onViewRemark(int position) {
        // The getComment value is shown as the teacher's remark.
        new ShowDetailDialog().descriptionDialog(this, "Teacher's Remark", homeworkList.get(position).getComment());
    }

    @Override
    public void downloadReply(int position) {
        // Downloads the getDocument1 value, the file that downloadReply fetches, rather than the
        // homework document.
        new DownloadFile(homeworkList.get(position).getDocument1(), this).downloadFile();
    }

    @Override
    public void uploadHomework(int position) {
        // Stored because the picker's result arrives later in onActivityResult, which gets no row
        // position.
        uploadPosition = position;
        // Any MIME type is allowed, and CATEGORY_OPENABLE limits the picker to items that can be
        // opened as a stream, which submitHomework needs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or another request code ends here without a dialog.
        if (requestCode != PICK_FILE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        // Inflated with no parent because it becomes the dialog's whole view. The layout's root
        // must be an EditText, or the cast throws.
        EditText etRemark = (EditText) getLayoutInflater().inflate(R.layout.dialog_homework_remark, null);
        // The upload starts only on Submit; Cancel drops the picked file. An empty remark is sent
        // as an empty text part.
        new AlertDialog.Builder(this)
                .setTitle("Submit Homework")
                .setView(etRemark)
                .setPositiveButton("Submit", (dialog, which) -> submitHomework(uri, etRemark.getText().toString()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void submitHomework(Uri uri, String remark) {
        // Connectivity is checked only when Submit is pressed, not when the file is picked.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] bytes;
        // The whole file is read into memory. Try-with-resources closes the stream whether or not
        // the read succeeds.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException e) {
            // If the read fails, nothing is sent and the user can pick again.
            Toast.makeText(this, "Could not read the file", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The form field is "file", the file name is the URI's last path segment, and the bytes go
        // as application/octet-stream.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", uri.getLastPathSegment(),
                RequestBody.create(MediaType.parse("application/octet-stream"), bytes));
        // Sends the remark, the id of the row picked in uploadHomework, and the child id as
        // text/plain parts, in that order, with the file. uploadPosition indexes homeworkList as
        // it is at submit time.
        new CommonAsyncTask(StudentHomeworkActivity.this).uploadHomeWork(RequestBody.create(text, remark), RequestBody.create(text, homeworkList.get(uploadPosition).getId()),
                RequestBody.create(text, prefs.getChildId()), file, "uploadHomework");
    }
}
