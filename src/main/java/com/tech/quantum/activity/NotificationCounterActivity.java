/*
 * Shows the push messages stored in NotificationDatabase as a simple list and resets the unread
 * count. The count is reset in two places: the static counter on MyFirebaseMessagingService and
 * the saved preference. The list is queried once in onCreate and bound by position with an inline
 * adapter.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.firebase.MyFirebaseMessagingService;
import com.tech.quantum.notification.NotificationDatabase;
import com.tech.quantum.notification.SaveNotification;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.List;

/**
 * The bell: the push messages MyFirebaseMessagingService stored, newest first. Opening it sets the
 * message count back to 0.
 */
public class NotificationCounterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Notification");

        // Both copies of the count are zeroed, so the static field and the preference both read 0
        // afterwards.
        MyFirebaseMessagingService.notificationCountStatic = 0;
        new SharePreferenceClass(this).setNotificationCount(0);

        // The query runs once, on the calling thread, and the list is not reloaded while this
        // screen stays open.
        List<SaveNotification> list = NotificationDatabase.getInstance(this).getNotificationDao().getAllNotification();
        RecyclerView recyclerView = findViewById(R.id.recyclerviewCommon);
        TextView tvNodata = findViewById(R.id.tvNodata);
        // An empty list shows the message, hides the list and returns before any adapter is set.
        if (list.isEmpty()) {
            tvNodata.setText("No Notification Available");
            tvNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The holder keeps no view references, so each bind looks up the three text views by id.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_notification_board, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                SaveNotification item = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(item.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tvMessage)).setText(item.getDescription());
                ((TextView) holder.itemView.findViewById(R.id.tvDate)).setText(item.getDate());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back arrow closes the screen; the item still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
