/*
 * Shows the study material list for the class and section ids kept in SharePreferenceClass.
 * onCreate binds the views, sets up the toolbar and calls getStudyMaterial, which starts a
 * CommonAsyncTask request only when ConnectionDetector reports a connection. getResponse then
 * fills the RecyclerView with a StudyMaterialAdapter or shows the empty-state text. The adapter
 * gets this activity as its ClickListenerInterface, so row taps come back as positions into
 * studyMaterialList: a plain tap opens the note in a dialog, and the download action downloads the
 * row's file.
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
import com.tech.quantum.adapter.StudyMaterialAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.model.StudyMaterialModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.DownloadFile;
import com.tech.quantum.util.SharePreferenceClass;
import com.tech.quantum.util.ShowDetailDialog;

import java.util.ArrayList;

public class StudyMaterialActivity extends AppCompatActivity implements ApiResponse, ClickListenerInterface {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * Starts as an empty list so the size check in getResponse works when a reply carries no data;
     * later replaced by the reply's list, which both click callbacks index by adapter position.
     */
    ArrayList<StudyMaterialModel.Data> studyMaterialList;

    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(StudyMaterialActivity.this);
        studyMaterialList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar-backed bar only after setSupportActionBar above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Study Material");
        getStudyMaterial();
    }

    private void getStudyMaterial() {
        // Offline, only a toast is shown and no request is made, so the views keep their layout
        // defaults.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommonAsyncTask(StudyMaterialActivity.this).getStudyMaterial(prefs.getClassId(), prefs.getSectionId(), "material");
        } else {
            Toast.makeText(StudyMaterialActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity but still falls through to super, whose result is
            // returned.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        // serviceName is not checked, so every reply passed here must be a StudyMaterialModel or
        // the cast throws ClassCastException.
        StudyMaterialModel respModel = (StudyMaterialModel) response;
        if (respModel.getResponse().equalsIgnoreCase("1")) {
            // A null data list keeps the current list; on first load that is the empty list from
            // onCreate, so the screen shows "No Material Available".
            if (respModel.getData() != null) {
                studyMaterialList = respModel.getData();
            }
            if (studyMaterialList.size() != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(StudyMaterialActivity.this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                StudyMaterialAdapter mAdapter = new StudyMaterialAdapter(StudyMaterialActivity.this, studyMaterialList, this);
                recyclerviewCommon.setAdapter(mAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
                tvNodata.setText("No Material Available");
            }
        } else {
            // Any response code other than "1" (compared ignoring case) only shows the server
            // message and leaves the views as they were.
            Toast.makeText(StudyMaterialActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemClick(int position) {
        // A null or empty note counts as missing; a row whose note is "" gets the toast, not the
        // dialog.
        if (studyMaterialList.get(position).getNote() != null && !studyMaterialList.get(position).getNote().isEmpty()) {
            new ShowDetailDialog().descriptionDialog(this, studyMaterialList.get(position).getTitle(), studyMaterialList.get(position).getNote());
        } else {
            Toast.makeText(StudyMaterialActivity.this, "No Description Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClickDownload(int position) {
        // Downloads the tapped row's file value; position must be a valid index into
        // studyMaterialList.
        new DownloadFile(studyMaterialList.get(position).getFile(), this).downloadFile();
    }
}
