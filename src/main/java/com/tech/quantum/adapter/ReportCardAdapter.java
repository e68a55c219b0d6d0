package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.model.ReportCardModel;

import java.util.ArrayList;

/**
 * One row per exam; tapping a row passes its position to onItemClick.
 */
public class ReportCardAdapter extends RecyclerView.Adapter<ReportCardAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<ReportCardModel.Data.ExamSchedule> examList;
    ClickListenerInterface clickListenerInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvExamName;

        public MyViewHolder(View view) {
            super(view);
            tvExamName = view.findViewById(R.id.tvExamName);
        }
    }

    public ReportCardAdapter(Context mContext, ArrayList<ReportCardModel.Data.ExamSchedule> examList, ClickListenerInterface clickListenerInterface) {
        this.mContext = mContext;
        this.examList = examList;
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_report_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvExamName.setText(examList.get(position).getExam());
        holder.itemView.setOnClickListener(v -> clickListenerInterface.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

}
