/*
 * Shows study material entries, each with a class, section, title, date and type. Taps on the
 * description and download links pass the row position to a ClickListenerInterface. A missing
 * class name reads "For All Classes", while other missing fields show a dashed placeholder. The
 * download link appears only for entries that have a file.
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
import com.tech.quantum.model.StudyMaterialModel;

import java.util.ArrayList;

public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.MyViewHolder> {
    Context mContext;
    ClickListenerInterface clickListenerInterface;
    /**
     * Held by reference. Bind and count read it directly, so the caller must notify the adapter
     * after changing it.
     */
    private ArrayList<StudyMaterialModel.Data> materialList;

    public StudyMaterialAdapter(Context mContext, ArrayList<StudyMaterialModel.Data> materialList, ClickListenerInterface clickListenerInterface) {
        this.mContext = mContext;
        this.materialList = materialList;
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * The holder is static because it only caches views and needs no adapter state.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClass;
        TextView tvSection;
        TextView tvSubject;
        TextView tvHomeWorkDate;
        TextView tvType;
        TextView txtViewDescription;
        TextView txtDownload;


        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tvClass);
            tvSection = view.findViewById(R.id.tvSection);
            tvSubject = view.findViewById(R.id.tvSubject);
            // The date view is looked up by the id tvhomeworkDate.
            tvHomeWorkDate = view.findViewById(R.id.tvhomeworkDate);
            tvType = view.findViewById(R.id.tvType);
            txtDownload = view.findViewById(R.id.txtDownload);
            txtViewDescription = view.findViewById(R.id.txtViewDescription);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_study_material, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final StudyMaterialModel.Data material = materialList.get(position);
        // A null or empty class name reads "For All Classes" instead of dashes. For example, ""
        // shows that phrase, while "7" shows "7".
        holder.tvClass.setText(material.getClass_name() != null && !material.getClass_name().isEmpty() ? material.getClass_name() : "For All Classes");
        holder.tvSection.setText(material.getSection() != null && !material.getSection().isEmpty() ? material.getSection() : "   --   ");
        // The material's title is shown in the subject view.
        holder.tvSubject.setText(material.getTitle() != null && !material.getTitle().isEmpty() ? material.getTitle() : "   --   ");
        holder.tvHomeWorkDate.setText(material.getDate() != null && !material.getDate().isEmpty() ? material.getDate() : "   --   ");
        holder.tvType.setText(material.getType() != null && !material.getType().isEmpty() ? material.getType() : "   --   ");

        // Both branches set visibility, so a recycled row does not keep a download link from an
        // entry that had a file.
        if (material.getFile() != null && !material.getFile().isEmpty()) {
            holder.txtDownload.setVisibility(View.VISIBLE);
            holder.txtDownload.setOnClickListener(view -> {
                clickListenerInterface.onItemClickDownload(position);
            });
        } else {
            holder.txtDownload.setVisibility(View.GONE);
        }

        // The position is captured at bind time and passed to the caller unchanged.
        holder.txtViewDescription.setOnClickListener(view -> {
            clickListenerInterface.onItemClick(position);
        });

    }

    @Override
    public int getItemCount() {
        return materialList.size();
    }

}
