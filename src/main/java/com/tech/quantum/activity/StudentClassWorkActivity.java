/*
 * Classwork is loaded once, from onCreate, for the child id stored in preferences, with the tag
 * "classwork". getResponse fills classworkList and hands that same list to
 * StudentClassworkAdapter, with this activity as its click listener. The adapter calls back
 * onItemClick or onItemClickDownload with a row position. That position indexes classworkList, so
 * the list given to the adapter and the list read by the click handlers must stay the same object.
 */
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
import com.tech.quantum.adapter.StudentClassworkAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.model.StudentClassworkModule;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.DownloadFile;
import com.tech.quantum.util.SharePreferenceClass;
import com.tech.quantum.util.ShowDetailDialog;

import java.util.ArrayList;

/**
 * Lists the chosen child's classwork; a row shows its description or downloads its document.
 */
public class StudentClassWorkActivity extends AppCompatActivity implements ApiResponse, ClickListenerInterface {
    RecyclerView recyclerviewCommon;
    TextView tvNodata;
    /**
     * Starts empty, so the size check in getResponse still works when the reply carries no list.
     * It is replaced by the server's list, the same reference the adapter reads.
     */
    ArrayList<StudentClassworkModule.Data.StudentClassWork> classworkList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        recyclerviewCommon = findViewById(R.id.recyclerviewCommon);
        tvNodata = findViewById(R.id.tvNodata);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Classwork");
        getStudentClasswork();
    }

    private void getStudentClasswork() {
        // The child id is read before the connectivity check, but it is only used when online.
        String childId = new SharePreferenceClass(this).getChildId();
        if (ConnectionDetector.isConnectingToInternet(StudentClassWorkActivity.this)) {
            // The "classwork" tag ties this request to its branch in getResponse.
            new CommonAsyncTask(StudentClassWorkActivity.this).getStudentClasswork(childId, "classwork");
        } else {
            // When offline, no request is made and nothing retries.
            Toast.makeText(StudentClassWorkActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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
        if (serviceName.equals("classwork")) {
            StudentClassworkModule respModel = (StudentClassworkModule) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                // With no data or no list in the reply, the previous list is kept. On the first
                // load that list is empty, so the empty branch below runs.
                if (respModel.getData() != null && respModel.getData().getClassworklist() != null) {
                    classworkList = respModel.getData().getClassworklist();
                }
                // For example, a reply with zero entries shows "No Classwork Available" and hides
                // the list instead of attaching an adapter.
                if (classworkList.size() != 0) {
                    recyclerviewCommon.setLayoutManager(new LinearLayoutManager(StudentClassWorkActivity.this));
                    // The activity is passed twice: once as the context and once as the listener
                    // that gets row clicks.
                    recyclerviewCommon.setAdapter(new StudentClassworkAdapter(StudentClassWorkActivity.this, classworkList, StudentClassWorkActivity.this));
                } else {
                    tvNodata.setText("No Classwork Available");
                    tvNodata.setVisibility(View.VISIBLE);
                    // The list is hidden here, and nothing in this class shows it again.
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            } else {
                // A reply other than "1" only shows the server message; neither the list nor the
                // empty text changes.
                Toast.makeText(StudentClassWorkActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The row's name becomes the dialog title and its description the body.
        new ShowDetailDialog().showDescription(this, classworkList.get(position).getName(), classworkList.get(position).getDescription());
    }

    @Override
    public void onItemClickDownload(int position) {
        // The row's document value is handed to DownloadFile, which does the download.
        new DownloadFile(classworkList.get(position).getDocument(), this).downloadFile();
    }
}
