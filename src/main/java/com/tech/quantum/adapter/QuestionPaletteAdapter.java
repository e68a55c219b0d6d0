package com.tech.quantum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.interfaces.QuestionIndicateInterface;
import com.tech.quantum.model.OnlineExamQuestionModel;

import java.util.ArrayList;

/**
 * The question palette: a numbered card per question, green once the question is answered.
 */
public class QuestionPaletteAdapter extends RecyclerView.Adapter<QuestionPaletteAdapter.MyViewHolder> {

    private ArrayList<OnlineExamQuestionModel.Question> questionList;
    QuestionIndicateInterface listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView tvQuestionNo;

        public MyViewHolder(View view) {
            super(view);
            cardView = (CardView) view;
            tvQuestionNo = view.findViewById(R.id.tvQuestionNo);
        }
    }

    public QuestionPaletteAdapter(ArrayList<OnlineExamQuestionModel.Question> questionList, QuestionIndicateInterface listener) {
        this.questionList = questionList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_question_palette, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvQuestionNo.setText(String.valueOf(position + 1));
        holder.cardView.setCardBackgroundColor(holder.itemView.getResources().getColor(questionList.get(position).getAnswer().isEmpty() ? R.color.whiteColor : R.color.answeredGreen));
        holder.itemView.setOnClickListener(v -> listener.getQuestionPosition(holder.cardView, holder.tvQuestionNo, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

}
