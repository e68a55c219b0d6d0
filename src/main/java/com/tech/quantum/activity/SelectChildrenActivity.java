package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.adapter.SelectChildrenAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.StudentDetailModel;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the logged-in parent's children; tapping one (SelectChildrenAdapter) makes it the active
 * child and opens the dashboard.
 */
public class SelectChildrenActivity extends AppCompatActivity {

    RecyclerView recyclerviewCommon;
    TextView tvNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        recyclerviewCommon = findViewById(R.id.recyclerviewCommon);
        tvNodata = findViewById(R.id.tvNodata);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Select Child");
        getChildDetail();
    }

    private void getChildDetail() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        String userId = new SharePreferenceClass(this).getUserIdForLogout();
        RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class).getChildDetail(userId)
                .enqueue(new Callback<StudentDetailModel>() {
                    @Override
                    public void onResponse(Call<StudentDetailModel> call, Response<StudentDetailModel> response) {
                        StudentDetailModel model = response.body();
                        if (model != null && model.getResponse().equals("1") && !model.getData().isEmpty()) {
                            recyclerviewCommon.setLayoutManager(new LinearLayoutManager(SelectChildrenActivity.this));
                            recyclerviewCommon.setAdapter(new SelectChildrenAdapter(SelectChildrenActivity.this, model.getData()));
                            tvNodata.setVisibility(View.GONE);
                        } else {
                            tvNodata.setText("No Child Available");
                            tvNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentDetailModel> call, Throwable t) {
                        Toast.makeText(SelectChildrenActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
