package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.model.NotificationBoardModel;

import java.util.ArrayList;

/**
 * One row per notice: title, message and date.
 */
public class NotificationBoardAdapter extends RecyclerView.Adapter<NotificationBoardAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<NotificationBoardModel.Data> notificationList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvMessage, tvDate;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvMessage = view.findViewById(R.id.tvMessage);
            tvDate = view.findViewById(R.id.tvDate);
        }
    }

    public NotificationBoardAdapter(Context mContext, ArrayList<NotificationBoardModel.Data> notificationList) {
        this.mContext = mContext;
        this.notificationList = notificationList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification_board, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        NotificationBoardModel.Data notification = notificationList.get(position);
        holder.tvTitle.setText(notification.getTitle());
        holder.tvMessage.setText(notification.getMessage());
        // The publish date is shown when present, otherwise the notice date.
        holder.tvDate.setText(notification.getPublish_date() != null && !notification.getPublish_date().isEmpty() ? notification.getPublish_date() : notification.getDate());
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

}
