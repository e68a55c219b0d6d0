package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.model.OnlineClassTimeTableModel;

import java.util.ArrayList;

/**
 * One row per period of a day: subject, teacher and time.
 */
public class OnlineClassTimeTableAdapter extends RecyclerView.Adapter<OnlineClassTimeTableAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> periodList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSubject, tvTeacherName, tvTime;

        public MyViewHolder(View view) {
            super(view);
            tvSubject = view.findViewById(R.id.tvSubject);
            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvTime = view.findViewById(R.id.tvTime);
        }
    }

    public OnlineClassTimeTableAdapter(Context mContext, ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> periodList) {
        this.mContext = mContext;
        this.periodList = periodList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_online_class_time_table, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        OnlineClassTimeTableModel.Data.PeriodDetail period = periodList.get(position);
        holder.tvSubject.setText(period.getSubject_name());
        holder.tvTeacherName.setText(period.getTeacher_name());
        holder.tvTime.setText(period.getTime_from() + " - " + period.getTime_to());
    }

    @Override
    public int getItemCount() {
        return periodList.size();
    }

}
