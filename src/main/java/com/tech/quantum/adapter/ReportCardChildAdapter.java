/*
 * Shows one exam result per row of a report card list: the subject, the full, passing and obtained
 * marks and grades for theory and practical, and the total, final grade and GPA. The constructor
 * takes the list and context, and the list is read directly at bind time. A change to that list
 * appears only after the caller notifies the adapter. Each row's views are filled in through the
 * ViewHolder's ButterKnife binding.
 */
package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.quantum.R;
import com.tech.quantum.model.ReportCardModel;

import java.util.ArrayList;

public class ReportCardChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * Stored by reference, not copied. getItemCount calls size() on it, so a null list fails as
     * soon as the RecyclerView asks for the count.
     */
    private ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> examResultList;

    public ReportCardChildAdapter(ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> childData, Context context) {
        this.examResultList = childData;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reportcard_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) holderView;
        final ReportCardModel.Data.ExamSchedule.ExamResult examResult = this.examResultList.get(position);
        // Any exception while filling the row, for example a null result at this position, is
        // printed and swallowed. The views not yet set keep whatever text they held before.
        try {
            holder.txtSubjectName.setText(examResult.getSubject_name());
            // When a result has no theory part, the four theory columns are cleared, so a recycled
            // row keeps none of another subject's marks. The practical block below does the same.
            if (examResult.getTheory() != null) {
                holder.txtFMTheory.setText(examResult.getTheory().getFull_marks());
                holder.txtPMTheory.setText(examResult.getTheory().getPassing_marks());
                holder.txtOMTheory.setText(examResult.getTheory().getGet_marks());
                holder.txtOGradeTheory.setText(examResult.getTheory().getGrade());
            } else {
                holder.txtFMTheory.setText("");
                holder.txtPMTheory.setText("");
                holder.txtOMTheory.setText("");
                holder.txtOGradeTheory.setText("");
            }
            if (examResult.getPractical() != null) {
                holder.txtFMPractical.setText(examResult.getPractical().getFull_marks());
                holder.txtPMPractical.setText(examResult.getPractical().getPassing_marks());
                holder.txtOMPractical.setText(examResult.getPractical().getGet_marks());
                holder.txtOGradePractical.setText(examResult.getPractical().getGrade());
            } else {
                holder.txtFMPractical.setText("");
                holder.txtPMPractical.setText("");
                holder.txtOMPractical.setText("");
                holder.txtOGradePractical.setText("");
            }
            // These three are set as returned, with no placeholder. A null value shows as an empty
            // view.
            holder.txtOMTotal.setText(examResult.getTotal_marks());
            holder.txtFinalGrade.setText(examResult.getFinal_grade());
            holder.txtFinalGPA.setText(examResult.getFinal_gpa());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.examResultList.size();
    }


    /**
     * Fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind in the constructor fills all twelve before the holder is returned.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubjectName)
        TextView txtSubjectName;
        @BindView(R.id.txtFMTheory)
        TextView txtFMTheory;
        @BindView(R.id.txtFMPractical)
        TextView txtFMPractical;
        @BindView(R.id.txtPMTheory)
        TextView txtPMTheory;
        @BindView(R.id.txtPMPractical)
        TextView txtPMPractical;
        @BindView(R.id.txtOMTheory)
        TextView txtOMTheory;
        @BindView(R.id.txtOMPractical)
        TextView txtOMPractical;
        @BindView(R.id.txtOMTotal)
        TextView txtOMTotal;
        @BindView(R.id.txtOGradeTheory)
        TextView txtOGradeTheory;
        @BindView(R.id.txtOGradePractical)
        TextView txtOGradePractical;
        @BindView(R.id.txtFinalGrade)
        TextView txtFinalGrade;
        @BindView(R.id.txtFinalGPA)
        TextView txtFinalGPA;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
