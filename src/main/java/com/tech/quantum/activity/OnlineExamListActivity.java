/*
 * Lists the student's online exams, fetched under the student session id, as text rows. A tap on a
 * published exam fetches its report and shows the scores in a dialog. A tap on an unpublished exam
 * adds an OnlineExamDescriptionFragment over the screen, with the exam's details passed as
 * arguments. Both server replies return through getResponse, told apart by their tags. examList is
 * filled only by a successful list reply, and the tap rows exist only after that.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.fragment.OnlineExamDescriptionFragment;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.OnlineExamListModel;
import com.tech.quantum.model.OnlineExamReportModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;
import com.tech.quantum.util.ShowDetailDialog;

import java.util.ArrayList;

/**
 * The student's online exams. A tap shows the exam's instructions, or its result once published.
 */
public class OnlineExamListActivity extends AppCompatActivity implements ApiResponse {

    /**
     * Rows are built in the same order as this list, so a row's position is its index here.
     */
    ArrayList<OnlineExamListModel.ExamList> examList;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        prefs = new SharePreferenceClass(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Online Exam");

        if (ConnectionDetector.isConnectingToInternet(OnlineExamListActivity.this)) {
            new CommonAsyncTask(OnlineExamListActivity.this).getOnlineExamList(prefs.getStudentSessionId(), "onlineExamList");
        } else {
            Toast.makeText(OnlineExamListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void onItemClick(int position) {
        OnlineExamListModel.ExamList exam = examList.get(position);
        // "1".equals(...) treats a null flag as not published.
        if ("1".equals(exam.getIs_published())) {
            if (ConnectionDetector.isConnectingToInternet(OnlineExamListActivity.this)) {
                // The report is fetched again on each tap; nothing is cached.
                new CommonAsyncTask(OnlineExamListActivity.this).getExamReport(exam.getId(), prefs.getStudentSessionId(), "examReport");
            } else {
                Toast.makeText(OnlineExamListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Every value is passed as a string, just as the list reply gives it.
        Bundle args = new Bundle();
        args.putString("totalQuestion", exam.getTotal_question());
        args.putString("examDescription", exam.getDescription());
        args.putString("examName", exam.getExam());
        args.putString("examId", exam.getId());
        args.putString("examTime", exam.getDuration());
        OnlineExamDescriptionFragment fragment = new OnlineExamDescriptionFragment();
        fragment.setArguments(args);
        // The fragment is added over android.R.id.content and put on the back stack, so Back
        // removes it and shows the list again.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("onlineExamList")) {
            OnlineExamListModel respModel = (OnlineExamListModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                examList = respModel.getData();
                ArrayList<String> rows = new ArrayList<>();
                for (OnlineExamListModel.ExamList exam : examList) {
                    // For an exam "Unit Test" with 20 questions and 30 minutes, the row reads
                    // "Unit Test", then "<date> | 20 questions | 30 min", then "Not published".
                    rows.add(exam.getExam() + "\n" + exam.getDate() + " | " + exam.getTotal_question() + " questions | " + exam.getDuration() + " min\n"
                            + ("1".equals(exam.getIs_published()) ? "Result published" : "Not published"));
                }
                // The last argument routes row taps to onItemClick; the text is shown when there
                // are no rows.
                TextRowAdapter.show(OnlineExamListActivity.this, rows, null, "No Online Exam Available", OnlineExamListActivity.this::onItemClick);
            } else {
                Toast.makeText(OnlineExamListActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("examReport")) {
            OnlineExamReportModel respModel = (OnlineExamReportModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                OnlineExamReportModel.Data d = respModel.getData();
                // The dialog title is the exam name, and the body lists the counts and the score,
                // one per line.
                new ShowDetailDialog().descriptionDialog(OnlineExamListActivity.this, d.getExam(), "Total Questions: " + d.getTotal_question()
                        + "\nCorrect: " + d.getCorrect_answer() + "\nWrong: " + d.getWrong_answer()
                        + "\nNot Attempted: " + d.getNot_attempted() + "\nScore: " + d.getScore());
            } else {
                Toast.makeText(OnlineExamListActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
