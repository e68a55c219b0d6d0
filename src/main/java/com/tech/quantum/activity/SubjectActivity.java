/*
 * Fetches and lists the subjects for the child id kept in SharePreferenceClass. onCreate binds the
 * views, configures the toolbar and calls getSubject, which sends a CommonAsyncTask request only
 * when a connection is detected. getResponse casts the reply to SubjectModel and either shows the
 * data through a SubjectAdapter or shows "No Subject Available". Rows here have no click handling,
 * since the adapter is given no listener.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.quantum.R;
import com.tech.quantum.adapter.SubjectAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.SubjectModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

public class SubjectActivity extends AppCompatActivity implements ApiResponse {
    /**
     * Filled by ButterKnife.bind in onCreate; it stays null until that call.
     */
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * Begins empty so getResponse can test its size even when the reply's data is null.
     */
    ArrayList<SubjectModel.Data> subjectList;

    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        // Runs after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(SubjectActivity.this);
        subjectList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Valid only because setSupportActionBar installed the toolbar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Subject");
        getSubject();
    }

    private void getSubject() {
        if (ConnectionDetector.isConnectingToInternet(SubjectActivity.this)) {
            // Unlike the class and section based screens, this request is keyed only by the child
            // id.
            new CommonAsyncTask(SubjectActivity.this).getSubject(prefs.getChildId(), "subject");
        } else {
            // Without a connection nothing is requested, and the list and empty text keep their
            // layout defaults.
            Toast.makeText(SubjectActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Closes the screen on the toolbar Up arrow, then still returns the super result.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        // serviceName is not looked at, so the reply must be a SubjectModel or the cast throws.
        SubjectModel respModel = (SubjectModel) response;
        if (respModel.getResponse().equalsIgnoreCase("1")) {
            // Null data keeps the previous list, which on the first reply is the empty one,
            // leading to the empty-state branch.
            if (respModel.getData() != null) {
                subjectList = respModel.getData();
            }
            if (subjectList.size() != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(SubjectActivity.this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                SubjectAdapter mAdapter = new SubjectAdapter(SubjectActivity.this, subjectList);
                recyclerviewCommon.setAdapter(mAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                // The message is set before the view is made visible, so it never appears blank.
                tvNodata.setText("No Subject Available");
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            // A code other than "1", ignoring case, only toasts the server message; the views stay
            // as they were.
            Toast.makeText(SubjectActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
