/*
 * Lists child entries with a name and a photo, and makes the tapped child the current selection. A
 * tap stores the child's id, image and name through SharePreferenceClass, starts MainActivity and
 * finishes the hosting activity. The context passed in must therefore be an Activity.
 */
package com.tech.quantum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.quantum.R;
import com.tech.quantum.activity.MainActivity;
import com.tech.quantum.model.StudentDetailModel;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.List;

public class SelectChildrenAdapter extends RecyclerView.Adapter<SelectChildrenAdapter.MyViewHolder> {

    Context mContext;
    SharePreferenceClass prefs;
    private List<StudentDetailModel.ChildDetail> childList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile_image;
        TextView tvChildranName;

        public MyViewHolder(View view) {
            super(view);
            profile_image = view.findViewById(R.id.profile_image);
            tvChildranName = view.findViewById(R.id.tvChildranName);
        }
    }


    public SelectChildrenAdapter(Context mContext, List<StudentDetailModel.ChildDetail> childList) {
        this.mContext = mContext;
        this.childList = childList;
        // One preference helper is created per adapter and shared by every row's click handler.
        prefs = new SharePreferenceClass(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_select_childran, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final StudentDetailModel.ChildDetail child = childList.get(position);
        holder.tvChildranName.setText(child.getName());
        // A null or empty image string becomes null. Picasso then makes no request and shows
        // user_placeholder, so a recycled row does not keep the previous child's photo.
        Picasso.get().load((child.getImage() != null && !child.getImage().isEmpty() ? child.getImage() : null)).placeholder(R.drawable.user_placeholder).into(holder.profile_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is written before the activity starts, so it is already stored
                // when MainActivity launches.
                prefs.setChildId(child.getStudent_id());
                prefs.setStudentImage(child.getImage());
                prefs.setStudentName(child.getName());

                Intent intent = new Intent(mContext, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity
                // in the task instead of piling a new one on top of them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
    }


    @Override
    public int getItemCount() {
        return childList.size();
    }
}
