package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.util.ConnectionDetector;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the school's logo, name, address, phone and email in one card.
 */
public class AboutSchoolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About School");
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class).getSchoolDetail().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null && body.get("response").getAsString().equals("1")) {
                    JsonObject school = body.getAsJsonObject("data");
                    String text = school.get("name").getAsString() + "\n" + school.get("address").getAsString()
                            + "\nPhone: " + school.get("phone").getAsString() + "\nEmail: " + school.get("email").getAsString();
                    TextRowAdapter.show(AboutSchoolActivity.this, Collections.singletonList(text),
                            Collections.singletonList(school.get("logo").getAsString()), "", null);
                } else {
                    Toast.makeText(AboutSchoolActivity.this, body != null ? body.get("msg").getAsString() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(AboutSchoolActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
