package com.tech.quantum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.model.StudentFeesModule;

import java.util.ArrayList;

/**
 * One row per paid fee receipt; tapping a row passes its position to the listener.
 */
public class FeesAdapter extends RecyclerView.Adapter<FeesAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<StudentFeesModule.Data.StudentFeesPaid> receiptList;
    OnItemClickListenerInterface onItemClickListenerInterface;

    public interface OnItemClickListenerInterface {
        void onItemClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvReceiptNo, tvDate, tvAmount;

        public MyViewHolder(View view) {
            super(view);
            tvReceiptNo = view.findViewById(R.id.tvReceiptNo);
            tvDate = view.findViewById(R.id.tvDate);
            tvAmount = view.findViewById(R.id.tvAmount);
        }
    }

    public FeesAdapter(Context mContext, ArrayList<StudentFeesModule.Data.StudentFeesPaid> receiptList, OnItemClickListenerInterface onItemClickListenerInterface) {
        this.mContext = mContext;
        this.receiptList = receiptList;
        this.onItemClickListenerInterface = onItemClickListenerInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_paid_fees, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        StudentFeesModule.Data.StudentFeesPaid receipt = receiptList.get(position);
        holder.tvReceiptNo.setText(receipt.getReceipt_no());
        holder.tvDate.setText(receipt.getReceipt_date());
        holder.tvAmount.setText(receipt.getPaid_amount());
        holder.itemView.setOnClickListener(v -> onItemClickListenerInterface.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return receiptList.size();
    }

}
