package com.tech.quantum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.R;
import com.tech.quantum.interfaces.QuestionRadioButtonInterface;
import com.tech.quantum.model.OnlineExamQuestionModel;

import java.util.ArrayList;

/**
 * One row per question with its four options; a checked option is reported with its key
 * (option_a..option_d). The saved answer is shown checked.
 */
public class OnlineExamQuestionAdapter extends RecyclerView.Adapter<OnlineExamQuestionAdapter.MyViewHolder> {

    private static final String[] KEYS = {"option_a", "option_b", "option_c", "option_d"};
    private ArrayList<OnlineExamQuestionModel.Question> questionList;
    QuestionRadioButtonInterface listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestion;
        RadioButton[] options;

        public MyViewHolder(View view) {
            super(view);
            tvQuestion = view.findViewById(R.id.tvQuestion);
            options = new RadioButton[]{view.findViewById(R.id.rbA), view.findViewById(R.id.rbB), view.findViewById(R.id.rbC), view.findViewById(R.id.rbD)};
        }
    }

    public OnlineExamQuestionAdapter(ArrayList<OnlineExamQuestionModel.Question> questionList, QuestionRadioButtonInterface listener) {
        this.questionList = questionList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_online_question, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        OnlineExamQuestionModel.Question question = questionList.get(position);
        holder.tvQuestion.setText((position + 1) + ". " + question.getQuestion());
        String[] texts = {question.getOption_a(), question.getOption_b(), question.getOption_c(), question.getOption_d()};
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            // The listener is cleared first so showing the saved answer reports nothing.
            holder.options[i].setOnCheckedChangeListener(null);
            holder.options[i].setText(texts[i]);
            holder.options[i].setChecked(key.equals(question.getAnswer()));
            holder.options[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    listener.getQuestionRadioPosition(buttonView, holder.getAdapterPosition(), key);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

}
