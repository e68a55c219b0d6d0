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

/**
 * Lists classwork entries in the row layout it shares with homework, so the date heading is
 * relabelled per bind.
 */
public class StudentClassworkAdapter extends RecyclerView.Adapter<StudentClassworkAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<StudentClassworkModule.Data.StudentClassWork> albumList;
    ClickListenerInterface clickListenerInterface;

    /**
     * The listener receives positions only. The caller looks the entry up in its own copy of the
     * list.
     */
    public StudentClassworkAdapter(Context mContext, ArrayList<StudentClassworkModule.Data.StudentClassWork> albumList, ClickListenerInterface clickListenerInterface) {
        this.mContext = mContext;
        this.albumList = albumList;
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
        final StudentClassworkModule.Data.StudentClassWork album = albumList.get(position);
        // Null or empty fields show the "   --   " placeholder, never a blank cell.
        holder.tvClass.setText(album.getClass_name() != null && !album.getClass_name().isEmpty() ? album.getClass_name() : "   --   ");
        holder.tvSection.setText(album.getSection() != null && !album.getSection().isEmpty() ? album.getSection() : "   --   ");
        holder.tvSubject.setText(album.getName() != null && !album.getName().isEmpty() ? album.getName() : "   --   ");
        holder.tvhomeworkDate.setText(album.getClasswork_date() != null && !album.getClasswork_date().isEmpty() ? album.getClasswork_date() : "   --   ");
        holder.tvsubmissionDate.setText(album.getSubmit_date() != null && !album.getSubmit_date().isEmpty() ? album.getSubmit_date() : "   --   ");
        holder.tvEvaluationDate.setText(album.getDate() != null && !album.getDate().isEmpty() ? album.getDate() : "   --   ");
        holder.tvStatus.setText(album.getStatus() != null && !album.getStatus().isEmpty() ? album.getStatus() : "   --   ");
        holder.txtDateHeading.setText("Classwork Date");

        // The lambda captures the position at bind time, not the holder's current position.
        holder.txtViewDescription.setOnClickListener(view -> {
            clickListenerInterface.onItemClick(position);
        });

        // The download link is shown and wired only when a document is present; otherwise it keeps
        // its layout visibility.
        if (album.getDocument() != null && !album.getDocument().isEmpty()) {
            holder.txtDownload.setVisibility(View.VISIBLE);
            holder.txtDownload.setOnClickListener(view -> {
                clickListenerInterface.onItemClickDownload(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Ids and view types both equal the position. Each position is its own view type, so a holder
     * is reused only for the same position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
