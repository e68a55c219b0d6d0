package com.tech.quantum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.interfaces.ClickListenerInterface;

import java.util.ArrayList;

/**
 * Rows of three lines (online exams, online classes); a tap reports the row.
 */
public class OnlineRowAdapter extends RecyclerView.Adapter<OnlineRowAdapter.MyViewHolder> {

    private ArrayList<String[]> albumList;
    ClickListenerInterface listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView[] lines;

        public MyViewHolder(View view) {
            super(view);
            lines = new TextView[]{view.findViewById(R.id.tvSubject), view.findViewById(R.id.tvTeacherName), view.findViewById(R.id.tvTime)};
        }
    }

    public OnlineRowAdapter(ArrayList<String[]> albumList, ClickListenerInterface listener) {
        this.albumList = albumList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_online_class_time_table, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        for (int i = 0; i < 3; i++) {
            holder.lines[i].setText(albumList.get(position)[i]);
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

}
