package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.fragment.OnlineExamDescriptionFragment;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.OnlineExamListModel;
import com.tech.quantum.model.OnlineExamReportModel;
import com.tech.quantum.util.ReplyCallback;
import com.tech.quantum.util.SharePreferenceClass;
import com.tech.quantum.util.ShowDetailDialog;

import java.util.ArrayList;

/**
 * The student's online exams. A tap shows the exam's instructions, or its result once published.
 */
public class OnlineExamListActivity extends AppCompatActivity {

    ArrayList<OnlineExamListModel.ExamList> examList;
    SharePreferenceClass prefs;
    GetDataService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        prefs = new SharePreferenceClass(this);
        mService = RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Online Exam");

        new ReplyCallback<OnlineExamListModel>(this) {
            @Override
            public void onReply(OnlineExamListModel reply) {
                examList = reply.getData();
                ArrayList<String> rows = new ArrayList<>();
                for (OnlineExamListModel.ExamList exam : examList) {
                    rows.add(exam.getExam() + "\n" + exam.getDate() + " | " + exam.getTotal_question() + " questions | " + exam.getDuration() + " min\n"
                            + ("1".equals(exam.getIs_published()) ? "Result published" : "Not published"));
                }
                TextRowAdapter.show(OnlineExamListActivity.this, rows, null, "No Online Exam Available", OnlineExamListActivity.this::onItemClick);
            }
        }.send(mService.getOnlineExamList(prefs.getStudentSessionId()));
    }

    private void onItemClick(int position) {
        OnlineExamListModel.ExamList exam = examList.get(position);
        if ("1".equals(exam.getIs_published())) {
            new ReplyCallback<OnlineExamReportModel>(this) {
                @Override
                public void onReply(OnlineExamReportModel reply) {
                    OnlineExamReportModel.Data d = reply.getData();
                    new ShowDetailDialog().descriptionDialog(OnlineExamListActivity.this, d.getExam(), "Total Questions: " + d.getTotal_question()
                            + "\nCorrect: " + d.getCorrect_answer() + "\nWrong: " + d.getWrong_answer()
                            + "\nNot Attempted: " + d.getNot_attempted() + "\nScore: " + d.getScore());
                }
            }.send(mService.getExamReport(exam.getId(), prefs.getStudentSessionId()));
            return;
        }
        Bundle args = new Bundle();
        args.putString("totalQuestion", exam.getTotal_question());
        args.putString("examDescription", exam.getDescription());
        args.putString("examName", exam.getExam());
        args.putString("examId", exam.getId());
        args.putString("examTime", exam.getDuration());
        OnlineExamDescriptionFragment fragment = new OnlineExamDescriptionFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
