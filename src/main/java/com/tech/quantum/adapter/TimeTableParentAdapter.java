/*
 * Binds a list of timetable days to rows. Each bind takes the day at the row's position, shows its
 * name, and builds one text block for its periods, with one line per period in list order. The
 * adapter reads the list it was given for both the count and each bind, so the list must not be
 * null.
 */
package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.model.TimeTableModel;

import java.util.ArrayList;

/**
 * One row per day: the day name and a line per period (time, subject, teacher, room).
 */
public class TimeTableParentAdapter extends RecyclerView.Adapter<TimeTableParentAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Held by reference as passed to the constructor. getItemCount and onBindViewHolder both read
     * this same list.
     */
    private ArrayList<TimeTableModel.Data> dayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvDay, tvPeriods;

        public MyViewHolder(View view) {
            super(view);
            tvDay = view.findViewById(R.id.tvDay);
            tvPeriods = view.findViewById(R.id.tvPeriods);
        }
    }

    public TimeTableParentAdapter(Context mContext, ArrayList<TimeTableModel.Data> dayList) {
        this.mContext = mContext;
        this.dayList = dayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are built for it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_time_table_parent, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        TimeTableModel.Data day = dayList.get(position);
        holder.tvDay.setText(day.getDay());
        // e.g. "10:00 - 10:45  Maths (Ram Sharma) Room 4"
        StringBuilder lines = new StringBuilder();
        // A day with a null periods list shows an empty periods text instead of failing in the
        // loop.
        if (day.getPeriods() != null) {
            for (TimeTableModel.Data.Period period : day.getPeriods()) {
                // The newline goes before every period but the first, so two periods give exactly
                // two lines with no trailing break.
                if (lines.length() != 0) {
                    lines.append("\n");
                }
                // A null field shows as the text "null", because StringBuilder.append writes that
                // for a null String.
                lines.append(period.getTime_from()).append(" - ").append(period.getTime_to())
                        .append("  ").append(period.getSubject_name())
                        .append(" (").append(period.getTeacher_name()).append(")")
                        .append(" Room ").append(period.getRoom_no());
            }
        }
        // This is set on every bind, also to "" when there are no periods, so a recycled row never
        // keeps the previous day's lines.
        holder.tvPeriods.setText(lines.toString());
    }

    @Override
    public int getItemCount() {
        return dayList.size();
    }

}
