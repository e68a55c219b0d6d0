package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.ExamModel;
import com.tech.quantum.model.ExamScheduleModel;
import com.tech.quantum.util.ReplyCallback;
import com.tech.quantum.util.SharePreferenceClass;
import com.tech.quantum.util.ShowDetailDialog;

import java.util.ArrayList;

/**
 * Lists the exams of the class and section stored in preferences; tapping one shows its
 * schedule, one paper per subject.
 */
public class ExamListActivity extends AppCompatActivity {

    private GetDataService service;
    private SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Exam Schedule");
        prefs = new SharePreferenceClass(this);
        service = RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class);
        new ReplyCallback<ExamModel>(this) {
            @Override
            public void onReply(ExamModel body) {
                ArrayList<String> rows = new ArrayList<>();
                for (ExamModel.Data exam : body.getData()) {
                    rows.add(exam.getExam() + "\n" + exam.getDate());
                }
                TextRowAdapter.show(ExamListActivity.this, rows, null, "No Exam Available", position -> showSchedule(body.getData().get(position)));
            }
        }.send(service.getExamSchedulelist(prefs.getClassId(), prefs.getSectionId()));
    }

    private void showSchedule(ExamModel.Data exam) {
        new ReplyCallback<ExamScheduleModel>(this) {
            @Override
            public void onReply(ExamScheduleModel body) {
                StringBuilder text = new StringBuilder();
                for (ExamScheduleModel.Data paper : body.getData()) {
                    text.append(paper.getSubject_name()).append(": ").append(paper.getDate_of_exam())
                            .append(", ").append(paper.getStart_to()).append(" - ").append(paper.getEnd_from())
                            .append(", Room ").append(paper.getRoom_no()).append("\nFull marks ").append(paper.getFull_marks())
                            .append(", pass marks ").append(paper.getPassing_marks()).append("\n\n");
                }
                new ShowDetailDialog().descriptionDialog(ExamListActivity.this, exam.getExam(),
                        text.length() > 0 ? text.toString().trim() : "No Schedule Available");
            }
        }.send(service.getExamSchedule(String.valueOf(prefs.getUserId()), prefs.getClassId(), prefs.getSectionId(), exam.getId()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
