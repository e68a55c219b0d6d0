package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;

import java.util.Collections;

/**
 * Shows the school's logo, name, address, phone and email in one card.
 */
public class AboutSchoolActivity extends AppCompatActivity implements ApiResponse {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About School");
        getSchoolDetail();
    }

    private void getSchoolDetail() {
        if (ConnectionDetector.isConnectingToInternet(AboutSchoolActivity.this)) {
            new CommonAsyncTask(AboutSchoolActivity.this).getSchoolDetail("schoolDetail");
        } else {
            Toast.makeText(AboutSchoolActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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
        if (serviceName.equals("schoolDetail")) {
            JsonObject respModel = (JsonObject) response;
            if (respModel.get("response").getAsString().equalsIgnoreCase("1")) {
                JsonObject school = respModel.getAsJsonObject("data");
                String text = school.get("name").getAsString() + "\n" + school.get("address").getAsString()
                        + "\nPhone: " + school.get("phone").getAsString() + "\nEmail: " + school.get("email").getAsString();
                TextRowAdapter.show(AboutSchoolActivity.this, Collections.singletonList(text),
                        Collections.singletonList(school.get("logo").getAsString()), "", null);
            } else {
                Toast.makeText(AboutSchoolActivity.this, respModel.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
