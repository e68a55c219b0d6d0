/*
 * Loads the notification board from the server through Retrofit and shows it in a RecyclerView, or
 * a "No Notification" text when the list is empty. onCreate builds the service and a progress
 * dialog that cannot be cancelled, then getNotification enqueues a call that passes a successful
 * reply to getResponse, and onDestroy cancels the call. Leaving through up or back, when this is
 * the only activity in its task, opens MainActivity in a fresh task.
 */
package com.tech.quantum.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.quantum.R;
import com.tech.quantum.adapter.NotificationBoardAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.NotificationBoardModel;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {


    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    /**
     * Starts empty and is replaced whole by the server list in getResponse.
     */
    ArrayList<NotificationBoardModel.Data> notificationList;
    private GetDataService mService;
    /**
     * Kept so that onDestroy can cancel a request still in flight.
     */
    private Call<NotificationBoardModel> call;
    ProgressDialog pd;
    SharePreferenceClass prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Notification");
        notificationList = new ArrayList<>();
        // The service must exist before getNotification, which runs at the end of onCreate.
        mService = RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class);
        pd = new ProgressDialog(this);
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);
        getNotification();
    }

    /**
     * Call the notification api to get all the notifications from the server
     */
    private void getNotification() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            // A student login queries by child id with type "student"; otherwise the numeric user
            // id is sent as text with type "parent".
            if (prefs.getIsStudentLogin()) {
                call = mService.getNotification(prefs.getChildId(), "student");
            } else {
                call = mService.getNotification(String.valueOf(prefs.getUserId()), "parent");
            }

            // The dialog cannot be cancelled, so it stays up until either callback, or leaving the
            // screen, dismisses it.
            pd.show();
            call.enqueue(new Callback<NotificationBoardModel>() {
                @Override
                public void onResponse(Call<NotificationBoardModel> call, Response<NotificationBoardModel> response) {
                    pd.dismiss();
                    // A non-2xx reply, like a network failure, only closes the dialog; the screen
                    // stays as laid out and no message is shown.
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "notification");
                    }
                }

                @Override
                public void onFailure(Call<NotificationBoardModel> call, Throwable t) {
                    pd.dismiss();
                }
            });

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /** The reply of a screen that is gone is dropped, and its dialog closes with it. */
    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        pd.dismiss();
        super.onDestroy();
    }

    /* After get api call get the list of all notification from server for data mapping into the recyclerview*/
    public void getResponse(Object response, Object serviceName) {
        NotificationBoardModel notificationModel = (NotificationBoardModel) response;
        // A response of "1", ignoring case, means success; any other value shows the server's
        // message and leaves the list as it was.
        if (notificationModel.getResponse().equalsIgnoreCase("1")) {
            notificationList = notificationModel.getData();
            // The layout manager and adapter are set only when there is data, so an empty result
            // never attaches an adapter.
            if (notificationList.size() != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                NotificationBoardAdapter cAdapter = new NotificationBoardAdapter(this, notificationList);
                recyclerviewCommon.setAdapter(cAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Notification");
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(NotificationActivity.this, notificationModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {


            // When nothing sits below this screen in its task, MainActivity is started with
            // NEW_TASK and CLEAR_TASK so that leaving does not close the app; in both cases this
            // screen finishes.
            if (isTaskRoot()) {
                Intent i = new Intent(NotificationActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back makes the same task-root check as the up button.
        if (isTaskRoot()) {
            Intent i = new Intent(NotificationActivity.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
        finish();
    }
}
