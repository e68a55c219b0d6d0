/*
 * Shows homework entries and sends each row's actions to three callbacks. Description and download
 * go to ClickListenerInterface, remark viewing to ClickListenerInterface2, and reply download and
 * homework upload to HomeworkUploadInterface. The adapter shows nothing until setHomeworkList is
 * called. The first call stores the list and the callbacks, and later calls only replace the list,
 * dispatching DiffUtil updates. Missing text values are shown as "--" through isNull.
 */
package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.interfaces.HomeworkUploadInterface;
import com.tech.quantum.model.StudentHomeworkModel;

import java.util.ArrayList;
import java.util.Objects;

public class StudentHomeworkAdapter extends RecyclerView.Adapter<StudentHomeworkAdapter.MyViewHolder> {
    /**
     * Null until the first setHomeworkList call. That null selects the first-time branch there and
     * makes getItemCount return zero.
     */
    private ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkList;
    /**
     * Read by onBindViewHolder. It is assigned only together with homeworkList, to the same list
     * object.
     */
    private ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkListFiltered;
    private Context context;
    /**
     * The callbacks are stored only on the first setHomeworkList call. The callback arguments of
     * later calls are ignored.
     */
    private ClickListenerInterface clickListenerInterface;
    private HomeworkUploadInterface homeworkUploadInterface;
    private ClickListenerInterface2 clickListenerInterface2;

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
        TextView txtSubmitHomework;
        ImageView imgDownloadReply, imgViewRemark;
        LinearLayout linearEvaluationReply, linearEvaluationRemark;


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
            txtSubmitHomework = view.findViewById(R.id.txtSubmitHomework);
            imgDownloadReply = view.findViewById(R.id.imgDownloadReply);
            imgViewRemark = view.findViewById(R.id.img_view_remark);
            linearEvaluationReply = view.findViewById(R.id.linearEvaluationReply);
            linearEvaluationRemark = view.findViewById(R.id.linearEvaluationRemark);


        }
    }

    public void setHomeworkList(Context context, final ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkList, ClickListenerInterface clickListenerInterface, HomeworkUploadInterface homeworkUploadInterface, ClickListenerInterface2 clickListenerInterface2) {
        // The context is replaced on every call, unlike the callbacks. The toast in the upload
        // handler uses the latest context.
        this.context = context;
        if (this.homeworkList == null) {
            this.homeworkList = homeworkList;
            this.homeworkListFiltered = homeworkList;
            this.clickListenerInterface = clickListenerInterface;
            this.homeworkUploadInterface = homeworkUploadInterface;
            this.clickListenerInterface2 = clickListenerInterface2;
            this.notifyItemChanged(0, homeworkList.size());
        } else {
            // The diff must be computed while this.homeworkList still holds the old list. The fields
            // are replaced only after it, and updates are dispatched last.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return StudentHomeworkAdapter.this.homeworkList.size();
                }

                @Override
                public int getNewListSize() {
                    return homeworkList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return StudentHomeworkAdapter.this.homeworkList.get(oldItemPosition).getName() == homeworkList.get(newItemPosition).getName();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Contents are compared by name alone, and a null name equals only another
                    // null name.
                    StudentHomeworkModel.Data.HomeworkData oldHomework = StudentHomeworkAdapter.this.homeworkList.get(oldItemPosition);
                    StudentHomeworkModel.Data.HomeworkData newHomework = homeworkList.get(newItemPosition);
                    return Objects.equals(oldHomework.getName(), newHomework.getName());
                }
            });
            this.homeworkList = homeworkList;
            this.homeworkListFiltered = homeworkList;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_student_hw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position indexes homeworkListFiltered, the same list getItemCount sizes, so it stays
        // in range.
        final StudentHomeworkModel.Data.HomeworkData homework = homeworkListFiltered.get(position);
        holder.tvClass.setText(isNull(homework.getClass_name()));
        holder.tvSection.setText(isNull(homework.getSection()));
        holder.tvSubject.setText(isNull(homework.getName()));
        holder.tvhomeworkDate.setText(isNull(homework.getHomework_date()));
        holder.tvsubmissionDate.setText(isNull(homework.getSubmit_date()));
        holder.tvEvaluationDate.setText(isNull(homework.getDate()));
        holder.tvStatus.setText(isNull(homework.getStatus()));

        // As with the other listeners here, the lambda captures the position from this bind, not
        // any later one.
        holder.txtViewDescription.setOnClickListener(view -> {
            clickListenerInterface.onItemClick(position);
        });

        // The remark section is shown only for a non-empty comment. Both branches set visibility,
        // so a rebound row never keeps the previous item's state.
        if (homework.getComment() != null && !homework.getComment().isEmpty()) {
            holder.linearEvaluationRemark.setVisibility(View.VISIBLE);
        } else {
            holder.linearEvaluationRemark.setVisibility(View.GONE);
        }
        // The remark icon always gets its listener. Hiding its section with GONE is what keeps it
        // from being tapped when there is no comment.
        holder.imgViewRemark.setOnClickListener(view -> clickListenerInterface2.onViewRemark(position));

        // The download link is shown and wired only when the homework has a document, and hidden
        // otherwise.
        if (homework.getDocument() != null && !homework.getDocument().isEmpty()) {
            holder.txtDownload.setVisibility(View.VISIBLE);
            holder.txtDownload.setOnClickListener(view -> {
                clickListenerInterface.onItemClickDownload(position);
            });

        } else {
            holder.txtDownload.setVisibility(View.GONE);
        }

        // A non-empty document1 shows the evaluation-reply section, whose icon leads to
        // downloadReply below.
        if (homework.getDocument1() != null && !homework.getDocument1().isEmpty()) {
            holder.linearEvaluationReply.setVisibility(View.VISIBLE);
        } else {
            holder.linearEvaluationReply.setVisibility(View.GONE);
        }

        holder.imgDownloadReply.setOnClickListener(view -> {
            homeworkUploadInterface.downloadReply(position);
        });


        // The id is checked when the button is tapped, on the item captured at bind time. Without
        // an id, the upload callback is skipped and a short toast shows instead.
        holder.txtSubmitHomework.setOnClickListener(view -> {
            if (homework.getId() != null) {
                homeworkUploadInterface.uploadHomework(position);
            } else {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Returns s unchanged when it has characters, otherwise "--". For example, null and "" both
     * give "--", while " " is kept, because only emptiness is tested.
     */
    public String isNull(String s) {
        if (s != null && !s.isEmpty()) {
            return s;
        } else {
            return "--";
        }
    }

    @Override
    public int getItemCount() {
        // Checks homeworkList but sizes homeworkListFiltered. Both are assigned together, so they are
        // null or non-null together.
        return homeworkList != null ? homeworkListFiltered.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they mark slots rather than particular homework items.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is reused only for the position it was created
        // for.
        return position;
    }

    /**
     * Single-method callback for the remark icon, passed to setHomeworkList alongside the other
     * two interfaces.
     */
    public interface ClickListenerInterface2 {
        void onViewRemark(int position);
    }
}
