package com.tech.quantum.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.quantum.R;

import java.util.List;

/**
 * Shows one card per row: the row's lines of text, below an image when image URLs are given.
 * The list screens map their models to these rows.
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.MyViewHolder> {

    public interface OnRowClick {
        void onRowClick(int position);
    }

    private List<String> texts;
    private List<String> images;
    private OnRowClick listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvText;

        public MyViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
            tvText = view.findViewById(R.id.tvText);
        }
    }

    /**
     * images is null for rows of text only; listener is null when rows take no taps.
     */
    public TextRowAdapter(List<String> texts, List<String> images, OnRowClick listener) {
        this.texts = texts;
        this.images = images;
        this.listener = listener;
    }

    /**
     * Fills the recyclerviewCommon of the activity's common layout, or shows the empty text in
     * its tvNodata when there are no rows.
     */
    public static void show(Activity activity, List<String> texts, List<String> images, String empty, OnRowClick listener) {
        RecyclerView recyclerviewCommon = activity.findViewById(R.id.recyclerviewCommon);
        TextView tvNodata = activity.findViewById(R.id.tvNodata);
        recyclerviewCommon.setLayoutManager(new LinearLayoutManager(activity));
        recyclerviewCommon.setAdapter(new TextRowAdapter(texts, images, listener));
        tvNodata.setText(empty);
        tvNodata.setVisibility(texts.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerviewCommon.setVisibility(texts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvText.setText(texts.get(position));
        if (images != null) {
            holder.ivImage.setVisibility(View.VISIBLE);
            Picasso.get().load(images.get(position)).placeholder(R.drawable.logo).into(holder.ivImage);
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onRowClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }
}
