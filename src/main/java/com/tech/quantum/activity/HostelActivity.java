package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.HotelModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;

import java.util.ArrayList;

/**
 * Lists the school's hostels.
 */
public class HostelActivity extends AppCompatActivity implements ApiResponse {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Hostel");
        getHostel();
    }

    private void getHostel() {
        if (ConnectionDetector.isConnectingToInternet(HostelActivity.this)) {
            new CommonAsyncTask(HostelActivity.this).getHotel("hostel");
        } else {
            Toast.makeText(HostelActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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
        if (serviceName.equals("hostel")) {
            HotelModel respModel = (HotelModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                ArrayList<String> rows = new ArrayList<>();
                for (HotelModel.Data hostel : respModel.getData()) {
                    rows.add(hostel.getHostel_name() + " (" + hostel.getType() + ")\nAddress: " + hostel.getAddress()
                            + "\nIntake: " + hostel.getIntake() + "\n" + hostel.getDescription());
                }
                TextRowAdapter.show(HostelActivity.this, rows, null, "No Hostel Available", null);
            } else {
                Toast.makeText(HostelActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
