/*
 * Lists study material for the class and section stored in preferences, fetched with the argument
 * "other", and lets the user read an entry's note or download its file. onCreate sets up the
 * toolbar and sends the request. getResponse, the ApiResponse method, either fills the
 * RecyclerView or shows a no-data message. The adapter's two click callbacks index downloadList by
 * position, so they depend on getResponse having stored the same list the adapter was built on.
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

public class OtherDownloadActivity extends AppCompatActivity implements ApiResponse, ClickListenerInterface {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    SharePreferenceClass prefs;
    /**
     * Starts empty in onCreate and is replaced by the server's list in getResponse; both click
     * handlers read items from it by adapter position.
     */
    ArrayList<StudyMaterialModel.Data> downloadList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        downloadList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Other Download");
        // The request is sent once per onCreate; with no connection only a toast appears and
        // neither the RecyclerView nor the no-data text is changed.
        getOtherDownload();
    }

    private void getOtherDownload() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            CommonAsyncTask asyncTask = new CommonAsyncTask(OtherDownloadActivity.this);
            asyncTask.getOtherDownload(prefs.getClassId(), prefs.getSectionId(), "other");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        StudyMaterialModel downloadModel = (StudyMaterialModel) response;
        // The response code is a string compared to "1" ignoring case; any other code shows the
        // server's message and leaves the views untouched.
        if (downloadModel.getResponse().equalsIgnoreCase("1")) {
            // When data is null the list keeps its earlier contents, the empty list right after
            // onCreate, so the size check below never reads a null list.
            if (downloadModel.getData() != null) {
                downloadList = downloadModel.getData();
            }
            // An empty list, for example response "1" with zero items, hides the RecyclerView and
            // shows the no-data text instead.
            if (downloadList.size() != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                // The adapter gets this same list, so the positions passed back in the click
                // callbacks index downloadList.
                StudyMaterialAdapter studyMaterialAdapter = new StudyMaterialAdapter(this, downloadList,
                        this);
                recyclerviewCommon.setAdapter(studyMaterialAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
                tvNodata.setText("No Download Available");
            }
        } else {
            Toast.makeText(this, downloadModel.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemClick(int position) {
        // A note that is null or empty gives a toast; otherwise the dialog shows the entry's title
        // with its note.
        if (downloadList.get(position).getNote() != null &&
                !downloadList.get(position).getNote().isEmpty()) {
            new ShowDetailDialog().descriptionDialog(OtherDownloadActivity.this,
                    downloadList.get(position).getTitle(),
                    downloadList.get(position).getNote());
        } else {
            Toast.makeText(this, "No Description Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClickDownload(int position) {
        // The entry's file value is handed to DownloadFile unchanged, with this activity as its
        // context.
        DownloadFile downloadFile = new DownloadFile(downloadList.get(position).getFile(), this);
        downloadFile.downloadFile();
    }
}
