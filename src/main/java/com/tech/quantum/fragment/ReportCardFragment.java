/*
 * Shows a child's exams as report cards. onCreateView binds the views, builds the Retrofit
 * service, hides the bottom sheet and requests the exams for the child id kept in preferences. A
 * successful reply goes to getResponse under the tag "examList", which either fills the
 * RecyclerView through ReportCardAdapter or shows "No Report Card". The adapter gets this fragment
 * as its ClickListenerInterface, so a row tap comes back to onItemClick, which opens
 * BottomDialogFragment with that exam's results. The pending request is kept in a field so
 * onDestroyView can cancel it.
 */
package com.tech.quantum.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.tech.quantum.R;
import com.tech.quantum.adapter.ReportCardAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.ReportCardModel;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardFragment extends Fragment implements ClickListenerInterface {

    View view;
    SharePreferenceClass prefs;
    private GetDataService mService;
    /**
     * The latest exam-list request, replaced on each getExamList call; onDestroyView cancels it
     * through this field.
     */
    private Call<ReportCardModel> call;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.linearRecycler)
    LinearLayout linearRecycler;
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    /**
     * Exams from the last successful reply. onItemClick indexes into this list by adapter
     * position, so it is assigned in the same step that sets the adapter, before any row can be
     * tapped.
     */
    ArrayList<ReportCardModel.Data.ExamSchedule> parentExamList;
    ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> childExamList;
    BottomSheetBehavior mBottomSheetBehavior;
    @BindView(R.id.bottom_sheet)
    View bottomSheet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_exam, container, false);
        // Fills every @BindView field from the inflated layout; it must run before progressBar,
        // bottomSheet or the list views are touched below.
        ButterKnife.bind(this,view);
        prefs = new SharePreferenceClass(getActivity());
        mService = RetrofitClientInstance.getRetrofitInstance(getActivity()).create(GetDataService.class);
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_DRAGGING);
        // A peek height of 0 means a collapsed sheet takes no visible space.
        mBottomSheetBehavior.setPeekHeight(0);
        getExamList();
        return view;
    }

    /**
     * ===Calling the Api for the exam list===*/
    private void getExamList() {
        // With no connection no request is made and only the text is set; tvNodata's visibility is
        // left as the layout has it.
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            call = mService.getExamList(prefs.getChildId());
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<ReportCardModel>() {
                @Override
                public void onResponse(Call<ReportCardModel> call, Response<ReportCardModel> response) {
                    progressBar.setVisibility(View.GONE);
                    // A non-2xx reply only hides the progress bar, so linearRecycler stays hidden.
                    if (response.isSuccessful()){
                        linearRecycler.setVisibility(View.VISIBLE);
                        // The tag must equal the string that getResponse checks, or the reply is
                        // ignored.
                        getResponse(response.body(), "examList");
                    }
                }

                @Override
                public void onFailure(Call<ReportCardModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }else {
            tvNodata.setText("No Internet Connection");
        }
    }

    /** A reply that comes after the view is gone is dropped; onCreateView asks again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * ===Getting the Response of Api=====*/
    public void getResponse(final Object response, final Object tag_string_req){
        // Only the "examList" tag is handled; any other tag does nothing.
        if (tag_string_req.equals("examList")) {
            ReportCardModel reportCardModel = (ReportCardModel) response;
            String responseCode = reportCardModel.getResponse();
            // The server marks success with code "1", compared without regard to case; any other
            // code shows the server's message as a short toast.
            if (responseCode.equalsIgnoreCase("1")) {
                parentExamList = reportCardModel.getData().getExamSchedule();
                childExamList = new ArrayList<>();
                // for creating childExamList
                for (int i = 0; i < parentExamList.size(); i++) {
                    childExamList = reportCardModel.getData().getExamSchedule().get(i).getExam_result();
                }
                if (parentExamList.size() != 0) {
                    recyclerviewCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                    // Passing this fragment as the listener routes row taps to onItemClick with
                    // the row's position.
                    recyclerviewCommon.setAdapter(new ReportCardAdapter(getActivity(), parentExamList, this));
                    tvNodata.setVisibility(View.GONE);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                }else {
                    tvNodata.setVisibility(View.VISIBLE);
                    tvNodata.setText("No Report Card");
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(getActivity(), reportCardModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter built over parentExamList, so it indexes the same
        // list.
        ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> mList =parentExamList.get(position).getExam_result();
        if (mList.size() != 0) {
            BottomDialogFragment myBottomSheetDialogFragment = BottomDialogFragment.newInstance(mList);
            // getFragmentManager can return null while the fragment is not attached; then the
            // sheet is not shown.
            if (getFragmentManager()!=null){
                myBottomSheetDialogFragment.show(getFragmentManager(), myBottomSheetDialogFragment.getTag());
            }
        } else {
            // The Snackbar is anchored to the activity's content root, not to this fragment's
            // view.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "No Result Available", Snackbar.LENGTH_SHORT).show();
        }

    }
    /**
     * Download taps are accepted but do nothing on this screen.
     */
    @Override
    public void onItemClickDownload(int position) {
    }
}
