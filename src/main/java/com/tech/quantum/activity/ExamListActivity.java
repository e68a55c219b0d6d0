package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.ExamModel;
import com.tech.quantum.model.ExamScheduleModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;
import com.tech.quantum.util.ShowDetailDialog;

import java.util.ArrayList;

/**
 * Lists the exams of the class and section stored in preferences; tapping one shows its
 * schedule, one paper per subject.
 */
public class ExamListActivity extends AppCompatActivity implements ApiResponse {

    private SharePreferenceClass prefs;
    /**
     * The exam whose schedule was last asked for; its name titles the schedule dialog.
     */
    private ExamModel.Data selectedExam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Exam Schedule");
        prefs = new SharePreferenceClass(this);
        getExamList();
    }

    private void getExamList() {
        if (ConnectionDetector.isConnectingToInternet(ExamListActivity.this)) {
            new CommonAsyncTask(ExamListActivity.this).getExamList(prefs.getClassId(), prefs.getSectionId(), "examList");
        } else {
            Toast.makeText(ExamListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSchedule(ExamModel.Data exam) {
        if (ConnectionDetector.isConnectingToInternet(ExamListActivity.this)) {
            selectedExam = exam;
            new CommonAsyncTask(ExamListActivity.this).getExamSchedule(String.valueOf(prefs.getUserId()), prefs.getClassId(), prefs.getSectionId(), exam.getId(), "examSchedule");
        } else {
            Toast.makeText(ExamListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("examList")) {
            ExamModel respModel = (ExamModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                ArrayList<String> rows = new ArrayList<>();
                for (ExamModel.Data exam : respModel.getData()) {
                    rows.add(exam.getExam() + "\n" + exam.getDate());
                }
                TextRowAdapter.show(ExamListActivity.this, rows, null, "No Exam Available", position -> showSchedule(respModel.getData().get(position)));
            } else {
                Toast.makeText(ExamListActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("examSchedule")) {
            ExamScheduleModel respModel = (ExamScheduleModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                StringBuilder text = new StringBuilder();
                for (ExamScheduleModel.Data paper : respModel.getData()) {
                    text.append(paper.getSubject_name()).append(": ").append(paper.getDate_of_exam())
                            .append(", ").append(paper.getStart_to()).append(" - ").append(paper.getEnd_from())
                            .append(", Room ").append(paper.getRoom_no()).append("\nFull marks ").append(paper.getFull_marks())
                            .append(", pass marks ").append(paper.getPassing_marks()).append("\n\n");
                }
                new ShowDetailDialog().descriptionDialog(ExamListActivity.this, selectedExam.getExam(),
                        text.length() > 0 ? text.toString().trim() : "No Schedule Available");
            } else {
                Toast.makeText(ExamListActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
