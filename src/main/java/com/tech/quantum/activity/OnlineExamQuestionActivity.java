/*
 * Runs one online exam. onCreate starts a countdown of examTime minutes and requests the
 * questions. When they arrive, the question list and a horizontal palette are both built on the
 * same questionList. Choosing an option writes the answer into that shared list and redraws the
 * matching palette cell; tapping a palette cell scrolls the list to that question. Submit, from
 * the button or the end of the countdown, sends every answered question. On success the screen
 * closes. The timer is cancelled in onDestroy.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.quantum.R;
import com.tech.quantum.adapter.OnlineExamQuestionAdapter;
import com.tech.quantum.adapter.QuestionPaletteAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.interfaces.QuestionIndicateInterface;
import com.tech.quantum.interfaces.QuestionRadioButtonInterface;
import com.tech.quantum.model.BaseModel;
import com.tech.quantum.model.OnlineExamQuestionModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One online exam: the questions, the question palette and a countdown of examTime minutes.
 * Submit, or the end of the countdown, sends the chosen answers.
 */
public class OnlineExamQuestionActivity extends AppCompatActivity implements ApiResponse, QuestionRadioButtonInterface, QuestionIndicateInterface {

    RecyclerView recyclerviewCommon;
    /**
     * It starts empty, so a submit before the questions arrive sends an empty array. getResponse
     * replaces it with the reply's list.
     */
    ArrayList<OnlineExamQuestionModel.Question> questionList = new ArrayList<>();
    QuestionPaletteAdapter paletteAdapter;
    CountDownTimer timer;
    SharePreferenceClass prefs;
    String examId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_question);
        recyclerviewCommon = findViewById(R.id.recyclerviewCommon);
        TextView tvTimer = findViewById(R.id.tvTimer);
        prefs = new SharePreferenceClass(this);
        examId = getIntent().getStringExtra("examId");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("examName"));
        findViewById(R.id.txtSubmit).setOnClickListener(v -> submit());

        // examTime is in minutes; multiplying the parsed long by 60000 gives milliseconds. For
        // example, "30" gives 1,800,000 ms, with a tick every 1000 ms.
        timer = new CountDownTimer(Long.parseLong(getIntent().getStringExtra("examTime")) * 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 754,000 ms left, 754000 / 60000 = 12 and 754000 / 1000 % 60 = 34, so the
                // text reads "Time left 12:34". Locale.US keeps the digits ASCII.
                tvTimer.setText(String.format(Locale.US, "Time left %02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                // The end of the time calls the same submit as the button.
                submit();
            }
        }.start();

        if (ConnectionDetector.isConnectingToInternet(OnlineExamQuestionActivity.this)) {
            new CommonAsyncTask(OnlineExamQuestionActivity.this).getExamQuestion(examId, prefs.getStudentSessionId(), "examQuestion");
        } else {
            Toast.makeText(OnlineExamQuestionActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getQuestionRadioPosition(CompoundButton buttonView, int position, String etField) {
        // The answer is stored on the question object that both adapters share, and only that
        // palette cell is redrawn.
        questionList.get(position).setAnswer(etField);
        paletteAdapter.notifyItemChanged(position);
    }

    /**
     * An offset of 0 puts the chosen question at the top of the list. The cast relies on the
     * LinearLayoutManager that getResponse sets.
     */
    @Override
    public void getQuestionPosition(CardView cardView, TextView tvQuestionNo, int position) {
        ((LinearLayoutManager) recyclerviewCommon.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    private void submit() {
        JsonArray answers = new JsonArray();
        for (OnlineExamQuestionModel.Question question : questionList) {
            // Questions with an empty answer are left out; each sent item carries the exam id, the
            // session id, the question id and the answer.
            if (!question.getAnswer().isEmpty()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("exam_id", examId);
                answer.addProperty("student_session_id", prefs.getStudentSessionId());
                answer.addProperty("question_id", question.getId());
                answer.addProperty("answer", question.getAnswer());
                answers.add(answer);
            }
        }
        if (ConnectionDetector.isConnectingToInternet(OnlineExamQuestionActivity.this)) {
            new CommonAsyncTask(OnlineExamQuestionActivity.this).saveExamQuestion(answers, "saveExamQuestion");
        } else {
            Toast.makeText(OnlineExamQuestionActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("examQuestion")) {
            OnlineExamQuestionModel respModel = (OnlineExamQuestionModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                // Both adapters below get this same list instance, which the answer callback then
                // updates.
                questionList = respModel.getData();
                recyclerviewCommon.setLayoutManager(new LinearLayoutManager(OnlineExamQuestionActivity.this));
                recyclerviewCommon.setAdapter(new OnlineExamQuestionAdapter(questionList, OnlineExamQuestionActivity.this));
                RecyclerView palette = findViewById(R.id.recyclerviewPalette);
                palette.setLayoutManager(new LinearLayoutManager(OnlineExamQuestionActivity.this, LinearLayoutManager.HORIZONTAL, false));
                paletteAdapter = new QuestionPaletteAdapter(questionList, OnlineExamQuestionActivity.this);
                palette.setAdapter(paletteAdapter);
            } else {
                Toast.makeText(OnlineExamQuestionActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("saveExamQuestion")) {
            BaseModel respModel = (BaseModel) response;
            // Success closes the screen. On failure the screen stays and the countdown keeps
            // running.
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                Toast.makeText(OnlineExamQuestionActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(OnlineExamQuestionActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from calling submit after the screen is gone.
        timer.cancel();
        super.onDestroy();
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
