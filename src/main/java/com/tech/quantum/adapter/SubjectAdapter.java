/*
 * Shows one row per SubjectModel.Data entry. Rows are inflated from row_subject, each holder
 * caches its five text views, and binding fills them from the entry at that position. The
 * constructor keeps the list by reference, so the row count and contents follow whatever that list
 * holds the next time the RecyclerView binds.
 */
package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.model.SubjectModel;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.MyViewHolder> {

    Context mContext;

    private ArrayList<SubjectModel.Data> subjectList;

    /**
     * Looks up the five text views once per inflated row, so rebinding a recycled row only sets
     * text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTeacherName, tvPhone, tvEmail, tvType, tvSubject;

        public MyViewHolder(View view) {
            super(view);

            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvPhone = view.findViewById(R.id.tvPhone);
            tvEmail = view.findViewById(R.id.tvEmail);
            tvType = view.findViewById(R.id.tvType);
            tvSubject = view.findViewById(R.id.tvSubject);
        }
    }

    public SubjectAdapter(Context mContext, ArrayList<SubjectModel.Data> subjectList) {
        this.mContext = mContext;
        this.subjectList = subjectList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the row's layout params and
        // leaves attaching the view to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_subject, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SubjectModel.Data subject = subjectList.get(position);
        // The surname is added after a space only when it is non-null. For example, "Ram" and
        // "Sharma" give "Ram Sharma", and a null surname gives just "Ram".
        holder.tvTeacherName.setText(subject.getTeacher_name() + (subject.getSurname() != null ? " " + subject.getSurname() : ""));
        // A null or empty field below shows the "--" placeholder, so none of these slots is blank.
        holder.tvPhone.setText((subject.getPhone() != null && !subject.getPhone().isEmpty() ? subject.getPhone() : "   --   "));
        holder.tvEmail.setText((subject.getEmail() != null && !subject.getEmail().isEmpty() ? subject.getEmail() : "   --   "));
        holder.tvType.setText((subject.getType() != null && !subject.getType().isEmpty() ? subject.getType() : "   --   "));
        holder.tvSubject.setText((subject.getName() != null && !subject.getName().isEmpty() ? subject.getName() : "   --   "));
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

}
