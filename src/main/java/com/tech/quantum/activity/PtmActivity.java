/*
 * Meetings are fetched once, from onCreate, and shown through getResponse. getPtm checks
 * connectivity and starts a CommonAsyncTask request tagged "ptm". The reply comes back through the
 * ApiResponse callback, getResponse, which turns each meeting into one multi-line text row. It
 * then hands the rows to TextRowAdapter.show with the empty-list text.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.PtmModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Lists the parent-teacher meetings of the student session id stored in preferences.
 */
public class PtmActivity extends AppCompatActivity implements ApiResponse {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here only because the toolbar was installed on the previous
        // line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Parent Teacher Meeting");
        getPtm();
    }

    private void getPtm() {
        if (ConnectionDetector.isConnectingToInternet(PtmActivity.this)) {
            // The "ptm" tag must match the check in getResponse; if one changes without the other,
            // the reply is ignored.
            new CommonAsyncTask(PtmActivity.this).getPtm(new SharePreferenceClass(this).getStudentSessionId(), "ptm");
        } else {
            // When offline, no request is made and nothing retries, so the screen stays without a
            // list.
            Toast.makeText(PtmActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's Up arrow closes this screen and returns to the caller.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        // Replies with any other tag are ignored.
        if (serviceName.equals("ptm")) {
            PtmModel respModel = (PtmModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                ArrayList<String> rows = new ArrayList<>();
                for (PtmModel.Data ptm : respModel.getData()) {
                    // Each meeting becomes four lines: the title; the date, a comma and the time;
                    // "Teacher: " plus the name; then the description.
                    rows.add(ptm.getTitle() + "\n" + ptm.getDate() + ", " + ptm.getTime() + "\nTeacher: " + ptm.getTeacher_name()
                            + "\n" + ptm.getDescription());
                }
                TextRowAdapter.show(PtmActivity.this, rows, null, "No Meeting Available", null);
            } else {
                // Any reply other than "1" only shows the server message; no list or empty text is
                // set up.
                Toast.makeText(PtmActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
