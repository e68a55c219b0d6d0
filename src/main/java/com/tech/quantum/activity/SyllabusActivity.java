/*
 * Shows the syllabus entries for the stored class and section ids, reusing StudyMaterialModel and
 * StudyMaterialAdapter from the study material screen. onCreate binds views, sets the toolbar and
 * calls getSyllabus, which requests data only when online. getResponse fills the list or shows "No
 * Syllabus". Row taps return positions into syllabusList: a tap shows the note in a dialog when
 * one exists, and the download action passes the row's file to DownloadFile.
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

public class SyllabusActivity extends AppCompatActivity implements ApiResponse, ClickListenerInterface {
    /**
     * Filled by ButterKnife.bind in onCreate; null until then.
     */
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * Shares its item type with the study material screen; starts empty and is replaced by the
     * reply's list, which the click callbacks index.
     */
    ArrayList<StudyMaterialModel.Data> syllabusList;

    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        // Has to come after setContentView, since binding finds the ids in the inflated layout.
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(SyllabusActivity.this);
        syllabusList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Works only because setSupportActionBar ran on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Syllabus");
        getSyllabus();
    }

    private void getSyllabus() {
        if (ConnectionDetector.isConnectingToInternet(SyllabusActivity.this)) {
            // Uses the same class and section ids as the study material request, with a different
            // service tag.
            new CommonAsyncTask(SyllabusActivity.this).getSyllabus(prefs.getClassId(), prefs.getSectionId(), "syllabus");
        } else {
            // Offline, nothing is requested and the views keep their layout defaults.
            Toast.makeText(SyllabusActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up arrow finishes the screen; the switch falls through to super, whose value is
            // returned.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        // serviceName is ignored, so any reply reaching here must be a StudyMaterialModel or the
        // cast throws ClassCastException.
        StudyMaterialModel respModel = (StudyMaterialModel) response;
        if (respModel.getResponse().equalsIgnoreCase("1")) {
            // When data is null the list keeps its value; on the first reply it is still empty, so
            // "No Syllabus" is shown.
            if (respModel.getData() != null) {
                syllabusList = respModel.getData();
            }
            if (syllabusList.size() != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(SyllabusActivity.this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                // This activity is the click listener, so onItemClick and onItemClickDownload
                // receive positions into syllabusList.
                StudyMaterialAdapter mAdapter = new StudyMaterialAdapter(SyllabusActivity.this, syllabusList, this);
                recyclerviewCommon.setAdapter(mAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Syllabus");
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            // Any code other than "1" (case ignored) only toasts the server message, leaving the
            // list and empty text untouched.
            Toast.makeText(SyllabusActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemClick(int position) {
        // Null and "" notes are both treated as no description; e.g. a note of "" produces the
        // toast.
        if (syllabusList.get(position).getNote() != null && !syllabusList.get(position).getNote().isEmpty())
            new ShowDetailDialog().descriptionDialog(this, syllabusList.get(position).getTitle(), syllabusList.get(position).getNote());
        else {
            Toast.makeText(SyllabusActivity.this, "No Description Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClickDownload(int position) {
        // Passes the tapped row's file value to DownloadFile; position must index into
        // syllabusList.
        new DownloadFile(syllabusList.get(position).getFile(), this).downloadFile();
    }
}
