package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Lists the assignments of the class and section stored in preferences; a row shows its note or
 * downloads its file.
 */
public class AssignmentActivity extends AppCompatActivity implements ApiResponse, ClickListenerInterface {
    RecyclerView recyclerviewCommon;
    TextView tvNodata;
    ArrayList<StudyMaterialModel.Data> assignmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        recyclerviewCommon = findViewById(R.id.recyclerviewCommon);
        tvNodata = findViewById(R.id.tvNodata);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Assignment");
        getAssignment();
    }

    private void getAssignment() {
        SharePreferenceClass prefs = new SharePreferenceClass(this);
        if (ConnectionDetector.isConnectingToInternet(AssignmentActivity.this)) {
            new CommonAsyncTask(AssignmentActivity.this).getAssignment(prefs.getClassId(), prefs.getSectionId(), "assignment");
        } else {
            Toast.makeText(AssignmentActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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
        if (serviceName.equals("assignment")) {
            StudyMaterialModel respModel = (StudyMaterialModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                if (respModel.getData() != null) {
                    assignmentList = respModel.getData();
                }
                if (assignmentList.size() != 0) {
                    recyclerviewCommon.setLayoutManager(new LinearLayoutManager(AssignmentActivity.this));
                    recyclerviewCommon.setAdapter(new StudyMaterialAdapter(AssignmentActivity.this, assignmentList, AssignmentActivity.this));
                } else {
                    tvNodata.setText("No Assignment Available");
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(AssignmentActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        new ShowDetailDialog().showDescription(this, assignmentList.get(position).getTitle(), assignmentList.get(position).getNote());
    }

    @Override
    public void onItemClickDownload(int position) {
        new DownloadFile(assignmentList.get(position).getFile(), this).downloadFile();
    }
}
