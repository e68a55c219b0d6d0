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
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.FolderNameModule;
import com.tech.quantum.model.GalleryModel;
import com.tech.quantum.util.ReplyCallback;

import java.util.ArrayList;

/**
 * Gallery: lists the image folders; tapping one shows its images in a grid dialog.
 */
public class FolderActivity extends AppCompatActivity {

    private GetDataService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Gallery");
        service = RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class);
        new ReplyCallback<FolderNameModule>(this) {
            @Override
            public void onReply(FolderNameModule body) {
                ArrayList<String> rows = new ArrayList<>();
                for (FolderNameModule.Data folder : body.getData()) {
                    rows.add(folder.getFolder_name());
                }
                TextRowAdapter.show(FolderActivity.this, rows, null, "No Folder Available", position -> showImages(body.getData().get(position)));
            }
        }.send(service.getFolderDetail());
    }

    private void showImages(FolderNameModule.Data folder) {
        new ReplyCallback<GalleryModel>(this) {
            @Override
            public void onReply(GalleryModel body) {
                ArrayList<String> titles = new ArrayList<>();
                ArrayList<String> images = new ArrayList<>();
                for (GalleryModel.Data image : body.getData()) {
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
                new AlertDialog.Builder(FolderActivity.this).setTitle(folder.getFolder_name()).setView(recyclerView)
                        .setPositiveButton("Close", null).show();
            }
        }.send(service.getGalleryImage(folder.getId()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
