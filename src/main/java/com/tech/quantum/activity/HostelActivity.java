package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.HotelModel;
import com.tech.quantum.util.ReplyCallback;

import java.util.ArrayList;

/**
 * Lists the school's hostels.
 */
public class HostelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Hostel");
        new ReplyCallback<HotelModel>(this) {
            @Override
            public void onReply(HotelModel body) {
                ArrayList<String> rows = new ArrayList<>();
                for (HotelModel.Data hostel : body.getData()) {
                    rows.add(hostel.getHostel_name() + " (" + hostel.getType() + ")\nAddress: " + hostel.getAddress()
                            + "\nIntake: " + hostel.getIntake() + "\n" + hostel.getDescription());
                }
                TextRowAdapter.show(HostelActivity.this, rows, null, "No Hostel Available", null);
            }
        }.send(RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class).getHotel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
