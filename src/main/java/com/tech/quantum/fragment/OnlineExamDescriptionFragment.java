/*
 * Shows the instructions and description for one online exam before it starts, then hands off to
 * the question screen. All values come from the fragment arguments. onCreateView binds the views
 * and renders the instruction and description text as HTML. It also wires two clicks: the close
 * icon goes to the activity's back handling, and the Next label starts OnlineExamQuestionActivity
 * with the exam's id, name and time copied from the same arguments. The arguments are read under
 * the keys "totalQuestion", "examDescription", "examName", "examId" and "examTime".
 */
package com.tech.quantum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.quantum.R;
import com.tech.quantum.activity.OnlineExamQuestionActivity;
import com.tech.quantum.model.OnlineExamListModel;

import java.util.ArrayList;

public class OnlineExamDescriptionFragment extends Fragment {

    View view;
    @BindView(R.id.txtNext)
    TextView txtNext;
    @BindView(R.id.txtInstruction)
    TextView txtInstruction;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtExamName)
    TextView txtExamName;
    ArrayList<OnlineExamListModel.ExamList> onlineExamList;
    @BindView(R.id.imgClose)
    ImageView imgClose;

    public OnlineExamDescriptionFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_online_exam_list, container, false);
        ButterKnife.bind(this, view);

        onlineExamList = new ArrayList<>();
        // The question count is spliced into the first instruction from "totalQuestion". With no
        // arguments bundle it becomes an empty string, so the sentence reads "There are total
        // questions".
        txtInstruction.setText(Html.fromHtml("<u><h3>Instruction: </h3></b></u>"
                + "<br><b><h6>1. There are total " + (getArguments() != null ? getArguments().getString("totalQuestion") : "") + " questions in this exam." +
                "<br>2. Please be sure before selecting any option, once selected then you cannot clear that selected option, you can only change that." +
                "<br> 3. Make sure you have a good internet connection." +
                "<br>4. Do not minimize the app during the exam, if it happen, this will take you out of exam and submit selected answers only." +
                "<br>5. You can submit the exam by clicking on the Submit button." +
                "<br>6. Questions that you have attempted will turned into green in the question pallet." +
                "<br> 7. You have to finish the examination in given time." +
                "</h6></b><b><h4>Good luck.</h4></b>"));
        // The text under "examDescription" is appended after the heading and parsed as HTML, so
        // any markup it holds is rendered rather than shown as literal tags.
        txtDescription.setText(Html.fromHtml("<br><u><h3>Description: </h3></b></u>"
                + getArguments().getString("examDescription")));
        imgClose.setOnClickListener(v->{
            getActivity().onBackPressed();
        });
        txtExamName.setText(getArguments().getString("examName"));

        txtNext.setOnClickListener(v -> {
            // Each extra is read from the arguments at tap time, not when the view is built, and
            // is passed through to the question screen as the same string.
            startActivity(new Intent(getActivity(), OnlineExamQuestionActivity.class).putExtra("examId", getArguments().getString("examId"))
                    .putExtra("examName", getArguments().getString("examName"))
                    .putExtra("examTime", getArguments().getString("examTime")));
        });
        return view;
    }
}
