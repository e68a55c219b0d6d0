/*
 * Fetches and displays the timetable for the child id held in SharePreferenceClass. onCreate binds
 * views, installs the toolbar and calls getTimeTable, which sends the request only when
 * ConnectionDetector reports a connection. getResponse casts the reply to TimeTableModel and hands
 * the list to a TimeTableParentAdapter, or shows "No Time Table" when the list is empty. No click
 * callbacks are wired, since the adapter gets only the context and the list.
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
import com.tech.quantum.adapter.TimeTableParentAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.TimeTableModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

public class TimeTableActivity extends AppCompatActivity implements ApiResponse {
    /**
     * Filled by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * Starts empty so a reply with null data still passes the size check and reaches the
     * empty-state branch.
     */
    ArrayList<TimeTableModel.Data> timeTableList;

    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        // Depends on setContentView having inflated the layout first.
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(TimeTableActivity.this);
        timeTableList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Valid only once setSupportActionBar has installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Time Table");
        getTimeTable();
    }

    private void getTimeTable() {
        if (ConnectionDetector.isConnectingToInternet(TimeTableActivity.this)) {
            // Keyed by the child id, the same as the subject screen, rather than by class and
            // section.
            new CommonAsyncTask(TimeTableActivity.this).getTimeTable(prefs.getChildId(), "nav_timetable");
        } else {
            // Offline, no request is sent and the views keep their layout defaults.
            Toast.makeText(TimeTableActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up arrow finishes the screen, and super still handles the item afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        // serviceName is never checked, so the reply must be a TimeTableModel or the cast throws.
        TimeTableModel respModel = (TimeTableModel) response;
        if (respModel.getResponse().equalsIgnoreCase("1")) {
            // A null data list keeps the earlier value, which is the empty list on first load.
            if (respModel.getData() != null) {
                timeTableList = respModel.getData();
            }
            if (timeTableList.size() != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(TimeTableActivity.this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                TimeTableParentAdapter mAdapter = new TimeTableParentAdapter(TimeTableActivity.this, timeTableList);
                recyclerviewCommon.setAdapter(mAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                // Text is set before the view becomes visible, so no stale or blank text is shown.
                tvNodata.setText("No Time Table");
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }

        } else {
            // A code other than "1", compared ignoring case, only shows the server message and
            // changes no views.
            Toast.makeText(TimeTableActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
