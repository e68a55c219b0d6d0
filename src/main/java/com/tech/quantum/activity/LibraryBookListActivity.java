package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.LibraryBookModel;
import com.tech.quantum.util.ReplyCallback;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Lists the library's books for the child id stored in preferences.
 */
public class LibraryBookListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Library Books");
        new ReplyCallback<LibraryBookModel>(this) {
            @Override
            public void onReply(LibraryBookModel body) {
                ArrayList<String> rows = new ArrayList<>();
                for (LibraryBookModel.Data book : body.getData()) {
                    rows.add(book.getBook_title() + "\nAuthor: " + book.getAuthor() + "\nPublisher: " + book.getPublish()
                            + "\nSubject: " + book.getSubject() + "\nBook No: " + book.getBook_no() + ", Rack: " + book.getRack_no() + ", Qty: " + book.getQty());
                }
                TextRowAdapter.show(LibraryBookListActivity.this, rows, null, "No Book Available", null);
            }
        }.send(RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class).getLibraryBookList(new SharePreferenceClass(this).getChildId()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
