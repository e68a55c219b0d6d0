package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.LibraryBookModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Lists the library's books for the child id stored in preferences.
 */
public class LibraryBookListActivity extends AppCompatActivity implements ApiResponse {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Library Books");
        getLibraryBookList();
    }

    private void getLibraryBookList() {
        if (ConnectionDetector.isConnectingToInternet(LibraryBookListActivity.this)) {
            new CommonAsyncTask(LibraryBookListActivity.this).getLibraryBookList(new SharePreferenceClass(this).getChildId(), "libraryBook");
        } else {
            Toast.makeText(LibraryBookListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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
        if (serviceName.equals("libraryBook")) {
            LibraryBookModel respModel = (LibraryBookModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                ArrayList<String> rows = new ArrayList<>();
                for (LibraryBookModel.Data book : respModel.getData()) {
                    rows.add(book.getBook_title() + "\nAuthor: " + book.getAuthor() + "\nPublisher: " + book.getPublish()
                            + "\nSubject: " + book.getSubject() + "\nBook No: " + book.getBook_no() + ", Rack: " + book.getRack_no() + ", Qty: " + book.getQty());
                }
                TextRowAdapter.show(LibraryBookListActivity.this, rows, null, "No Book Available", null);
            } else {
                Toast.makeText(LibraryBookListActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
