/*
 * Lists the periods of one timetable day that have a subject, or shows a "No Class Schedule"
 * message when none do. The period list travels in the fragment arguments under "periods".
 * onCreateView reads it and keeps only periods whose subject name is set and is not "-". The kept
 * periods feed OnlineClassTimeTableAdapter in a vertical list. Each branch shows one of the list
 * and the message and hides the other.
 */
package com.tech.quantum.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.quantum.R;
import com.tech.quantum.adapter.OnlineClassTimeTableAdapter;
import com.tech.quantum.model.OnlineClassTimeTableModel;

import java.util.ArrayList;

public class OnlineTimeTableFragment extends Fragment {

    View view;
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerView;
    /**
     * The whole day as received, free slots included; it is only read for filtering.
     */
    ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> timetableDayList;
    Context context;
    @BindView(R.id.tvNodata)
    TextView tvNoData;
    /**
     * Periods actually displayed. The adapter is built on this list, so its row positions index
     * into it.
     */
    ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> classPeriodList;

    public OnlineTimeTableFragment() {

    }

    /**
     * The list goes into the arguments. onCreateView reads it from there and takes the context
     * from the activity, so an instance recreated through the empty constructor has both.
     */
    public OnlineTimeTableFragment(Context context, ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> timetableDayList) {
        Bundle args = new Bundle();
        args.putSerializable("periods", timetableDayList);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_online_time_table, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // The arguments must hold a serializable list under "periods"; the empty constructor sets
        // no arguments by itself.
        timetableDayList = (ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail>) getArguments().getSerializable("periods");

        classPeriodList = new ArrayList<>();
        // Filtering example: for subjects "Maths", "-", null and "Physics", only "Maths" and
        // "Physics" are kept, so two rows are shown.
        for (int i = 0; i < timetableDayList.size(); i++) {
            if (timetableDayList.get(i).getSubject_name() != null) {
                if (!timetableDayList.get(i).getSubject_name().equals("-")) {
                    classPeriodList.add(timetableDayList.get(i));
                }
            }
        }

        if (classPeriodList.size() != 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            // The white background is applied only when there are rows; the empty branch leaves
            // the recycler's background as the layout defines it.
            recyclerView.setBackgroundColor(context.getResources().getColor(R.color.whiteColor));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            OnlineClassTimeTableAdapter adapter = new OnlineClassTimeTableAdapter(context, classPeriodList);
            recyclerView.setAdapter(adapter);
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvNoData.setText("No Class Schedule");
        }
        return view;
    }
}
