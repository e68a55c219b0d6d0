package com.tech.quantum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.OnlineClassModel;
import com.tech.quantum.util.ReplyCallback;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * The online classes of the stored class and section; a tap opens the class's link.
 */
public class OnlineVideoActivity extends AppCompatActivity {

    ArrayList<OnlineClassModel.Data> classList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        SharePreferenceClass prefs = new SharePreferenceClass(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Online Class");

        new ReplyCallback<OnlineClassModel>(this) {
            @Override
            public void onReply(OnlineClassModel reply) {
                classList = reply.getData();
                ArrayList<String> rows = new ArrayList<>();
                for (OnlineClassModel.Data c : classList) {
                    rows.add(c.getSubject_name() + "\n" + c.getTitle() + "\n" + c.getDate() + "  " + c.getTime_from() + " - " + c.getTime_to());
                }
                TextRowAdapter.show(OnlineVideoActivity.this, rows, null, "No Online Class Available", OnlineVideoActivity.this::onItemClick);
            }
        }.send(RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class).getOnlineClass(prefs.getClassId(), prefs.getSectionId()));
    }

    private void onItemClick(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(classList.get(position).getLink())));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
