package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.FolderNameModule;
import com.tech.quantum.model.GalleryModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;

import java.util.ArrayList;

/**
 * Gallery: lists the image folders; tapping one shows its images in a grid dialog.
 */
public class FolderActivity extends AppCompatActivity implements ApiResponse {

    /**
     * The folder whose images were last asked for; its name titles the image dialog.
     */
    private FolderNameModule.Data selectedFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Gallery");
        getFolderDetail();
    }

    private void getFolderDetail() {
        if (ConnectionDetector.isConnectingToInternet(FolderActivity.this)) {
            new CommonAsyncTask(FolderActivity.this).getFolderDetail("folder");
        } else {
            Toast.makeText(FolderActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void showImages(FolderNameModule.Data folder) {
        if (ConnectionDetector.isConnectingToInternet(FolderActivity.this)) {
            selectedFolder = folder;
            new CommonAsyncTask(FolderActivity.this).getGalleryImage(folder.getId(), "gallery");
        } else {
            Toast.makeText(FolderActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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
        if (serviceName.equals("folder")) {
            FolderNameModule respModel = (FolderNameModule) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                ArrayList<String> rows = new ArrayList<>();
                for (FolderNameModule.Data folder : respModel.getData()) {
                    rows.add(folder.getFolder_name());
                }
                TextRowAdapter.show(FolderActivity.this, rows, null, "No Folder Available", position -> showImages(respModel.getData().get(position)));
            } else {
                Toast.makeText(FolderActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("gallery")) {
            GalleryModel respModel = (GalleryModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                ArrayList<String> titles = new ArrayList<>();
                ArrayList<String> images = new ArrayList<>();
                for (GalleryModel.Data image : respModel.getData()) {
                    titles.add(image.getTitle());
                    images.add(image.getImage());
                }
                if (images.isEmpty()) {
                    Toast.makeText(FolderActivity.this, "No Image Available", Toast.LENGTH_SHORT).show();
                    return;
                }
                RecyclerView recyclerView = new RecyclerView(FolderActivity.this);
                recyclerView.setLayoutManager(new GridLayoutManager(FolderActivity.this, 2));
                recyclerView.setAdapter(new TextRowAdapter(titles, images, null));
                new AlertDialog.Builder(FolderActivity.this).setTitle(selectedFolder.getFolder_name()).setView(recyclerView)
                        .setPositiveButton("Close", null).show();
            } else {
                Toast.makeText(FolderActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
