/*
 * On creation, the screen finds its list and empty-text views by id, then requests the children of
 * the user id kept in preferences, tagged "childDetail". The reply arrives in getResponse, which
 * either fills the list through SelectChildrenAdapter or shows the empty text. The launcher opens
 * this screen for a parent who has no child chosen yet.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.adapter.SelectChildrenAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.StudentDetailModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

/**
 * Lists the logged-in parent's children; tapping one (SelectChildrenAdapter) makes it the active
 * child and opens the dashboard.
 */
public class SelectChildrenActivity extends AppCompatActivity implements ApiResponse {

    /**
     * Found with findViewById in onCreate, before any reply can arrive, so getResponse can use
     * them.
     */
    RecyclerView recyclerviewCommon;
    TextView tvNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        recyclerviewCommon = findViewById(R.id.recyclerviewCommon);
        tvNodata = findViewById(R.id.tvNodata);
        // Unlike the other list screens, no Up arrow is enabled, so leaving this screen is left to
        // the system back action.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Select Child");
        getChildDetail();
    }

    private void getChildDetail() {
        if (ConnectionDetector.isConnectingToInternet(SelectChildrenActivity.this)) {
            // The request is keyed by the value that getUserIdForLogout returns.
            String userId = new SharePreferenceClass(this).getUserIdForLogout();
            // The "childDetail" tag is what getResponse checks for.
            new CommonAsyncTask(SelectChildrenActivity.this).getChildDetail(userId, "childDetail");
        } else {
            // When offline, no request is made and the empty text keeps whatever the layout gives
            // it.
            Toast.makeText(SelectChildrenActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("childDetail")) {
            StudentDetailModel respModel = (StudentDetailModel) response;
            // A reply other than "1", or one without children, shows the empty text instead of a toast.
            if (respModel.getResponse().equalsIgnoreCase("1") && !respModel.getData().isEmpty()) {
                recyclerviewCommon.setLayoutManager(new LinearLayoutManager(SelectChildrenActivity.this));
                // The adapter receives the server list as is; it handles taps, not this activity.
                recyclerviewCommon.setAdapter(new SelectChildrenAdapter(SelectChildrenActivity.this, respModel.getData()));
                // The empty text is hidden only on success, so a list and the message never show
                // together.
                tvNodata.setVisibility(View.GONE);
            } else {
                // Set in code because the shared layout is also used by other list screens.
                tvNodata.setText("No Child Available");
                tvNodata.setVisibility(View.VISIBLE);
            }
        }
    }
}
