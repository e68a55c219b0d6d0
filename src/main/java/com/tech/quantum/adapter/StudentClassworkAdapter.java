/*
 * Shows classwork entries, with each text field falling back to a dashed placeholder when it is
 * null or empty. Taps on the description and download links pass only the row position to the
 * ClickListenerInterface given at construction, and the caller looks up the item in its own list.
 * The date heading is set to read Classwork Date on every bind.
 */
package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.model.StudentClassworkModule;

import java.util.ArrayList;

public class StudentClassworkAdapter extends RecyclerView.Adapter<StudentClassworkAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Held by reference. Both bind and count read it directly, so the caller must notify the
     * adapter after changing it.
     */
    private ArrayList<StudentClassworkModule.Data.StudentClassWork> classworkList;
    ClickListenerInterface clickListenerInterface;

    public StudentClassworkAdapter(Context mContext, ArrayList<StudentClassworkModule.Data.StudentClassWork> classworkList, ClickListenerInterface clickListenerInterface) {
        this.mContext = mContext;
        this.classworkList = classworkList;
        this.clickListenerInterface = clickListenerInterface;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClass;
        TextView tvSection;
        TextView tvSubject;
        TextView tvhomeworkDate;
        TextView tvsubmissionDate;
        TextView tvEvaluationDate;
        TextView tvStatus;
        TextView txtViewDescription;
        TextView txtDownload;
        TextView txtDateHeading;


        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tvClass);
            tvSection = view.findViewById(R.id.tvSection);
            tvSubject = view.findViewById(R.id.tvSubject);
            tvhomeworkDate = view.findViewById(R.id.tvhomeworkDate);
            tvsubmissionDate = view.findViewById(R.id.tvsubmissionDate);
            tvEvaluationDate = view.findViewById(R.id.tvEvaluationDate);
            tvStatus = view.findViewById(R.id.tvStatus);
            txtViewDescription = view.findViewById(R.id.txtViewDescription);
            txtDownload = view.findViewById(R.id.txtDownload);
            txtDateHeading = view.findViewById(R.id.txtDateHeading);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_student_hw_cw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final StudentClassworkModule.Data.StudentClassWork classwork = classworkList.get(position);
        // Every field uses the same rule: a null or empty value shows "   --   ". For example, a
        // class name of "" shows the dashes, while "5" shows as is.
        holder.tvClass.setText(classwork.getClass_name() != null && !classwork.getClass_name().isEmpty() ? classwork.getClass_name() : "   --   ");
        holder.tvSection.setText(classwork.getSection() != null && !classwork.getSection().isEmpty() ? classwork.getSection() : "   --   ");
        holder.tvSubject.setText(classwork.getName() != null && !classwork.getName().isEmpty() ? classwork.getName() : "   --   ");
        // The classwork date goes into the view whose id is tvhomeworkDate.
        holder.tvhomeworkDate.setText(classwork.getClasswork_date() != null && !classwork.getClasswork_date().isEmpty() ? classwork.getClasswork_date() : "   --   ");
        holder.tvsubmissionDate.setText(classwork.getSubmit_date() != null && !classwork.getSubmit_date().isEmpty() ? classwork.getSubmit_date() : "   --   ");
        // The evaluation-date view shows getDate().
        holder.tvEvaluationDate.setText(classwork.getDate() != null && !classwork.getDate().isEmpty() ? classwork.getDate() : "   --   ");
        holder.tvStatus.setText(classwork.getStatus() != null && !classwork.getStatus().isEmpty() ? classwork.getStatus() : "   --   ");
        holder.txtDateHeading.setText("Classwork Date");

        // The lambda captures the position from this bind, so it reports the index the row had
        // when it was bound, not any later one.
        holder.txtViewDescription.setOnClickListener(view -> {
            clickListenerInterface.onItemClick(position);
        });

        // The download link is made visible and given a listener only when the classwork has a
        // document.
        if (classwork.getDocument() != null && !classwork.getDocument().isEmpty()) {
            holder.txtDownload.setVisibility(View.VISIBLE);
            holder.txtDownload.setOnClickListener(view -> {
                clickListenerInterface.onItemClickDownload(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return classworkList.size();
    }

    /**
     * Ids equal positions, so they mark slots rather than particular classwork items.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position and inflates a new row for every new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
