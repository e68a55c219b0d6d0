package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.PtmModel;
import com.tech.quantum.util.ReplyCallback;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Lists the parent-teacher meetings of the student session id stored in preferences.
 */
public class PtmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Parent Teacher Meeting");
        new ReplyCallback<PtmModel>(this) {
            @Override
            public void onReply(PtmModel body) {
                ArrayList<String> rows = new ArrayList<>();
                for (PtmModel.Data ptm : body.getData()) {
                    rows.add(ptm.getTitle() + "\n" + ptm.getDate() + ", " + ptm.getTime() + "\nTeacher: " + ptm.getTeacher_name()
                            + "\n" + ptm.getDescription());
                }
                TextRowAdapter.show(PtmActivity.this, rows, null, "No Meeting Available", null);
            }
        }.send(RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class).getPtm(new SharePreferenceClass(this).getStudentSessionId()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
