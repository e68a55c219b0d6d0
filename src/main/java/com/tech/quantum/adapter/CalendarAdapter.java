package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.model.CalendarModel;

import java.util.ArrayList;

/**
 * One cell per CalendarModel in a seven-column grid: the day number and its attendance mark, on a
 * colour that follows the mark. Leading blank models (all fields "") give empty cells.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<CalendarModel> dayList;
    String firstDay;
    String type;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvDay, tvMark;

        public MyViewHolder(View view) {
            super(view);
            tvDay = view.findViewById(R.id.tvDay);
            tvMark = view.findViewById(R.id.tvMark);
        }
    }

    // firstDay (weekday 1-7 of day 1) and type are kept as given; the callers already put the
    // leading blanks into the list.
    public CalendarAdapter(Context mContext, ArrayList<CalendarModel> dayList, String firstDay, String type) {
        this.mContext = mContext;
        this.dayList = dayList;
        this.firstDay = firstDay;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_calendar, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CalendarModel dayModel = dayList.get(position);
        // The callers store JsonElement.toString() text, so "P" arrives with its quote marks.
        String mark = unquote(dayModel.getAtt_type());
        String day = unquote(dayModel.getKey());
        if (day.isEmpty()) {
            // Falls back to the day part of the date, e.g. 2081-05-07 gives 07.
            String date = unquote(dayModel.getDate());
            day = date.substring(date.lastIndexOf('-') + 1);
        }
        holder.tvDay.setText(day);
        holder.tvMark.setText(mark);

        int color;
        switch (mark) {
            case "P":
                color = R.color.calendarPresent;
                break;
            case "A":
                color = R.color.calendarAbsent;
                break;
            case "L":
                color = R.color.calendarLate;
                break;
            case "H":
                color = R.color.calendarHoliday;
                break;
            case "F":
                color = R.color.calendarHalfDay;
                break;
            default:
                color = R.color.whiteColor;
        }
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(color));
    }

    /**
     * Drops the surrounding JSON quotes; null and the JSON text null give "".
     */
    private static String unquote(String value) {
        if (value == null || value.equals("null")) {
            return "";
        }
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    @Override
    public int getItemCount() {
        return dayList.size();
    }

}
