/*
 * Fetches the stored child's fee records for the stored session and lists the receipts whose
 * cancel amount is zero or less; tapping one opens a receipt screen. onCreateView builds the
 * service and a non-cancelable progress dialog, then issues the first request, and onResume
 * requests again each time the fragment resumes. getStudentFees shows the dialog and enqueues the
 * call, and on a successful HTTP response passes the body to getResponse. getResponse filters the
 * records, then either sets up the adapter with this fragment as click listener or shows "No
 * Receipt Found". onItemClick relies on adapter positions matching receiptFilteredList.
 */
package com.tech.quantum.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.quantum.R;
import com.tech.quantum.activity.PaymentReceiptActivity;
import com.tech.quantum.adapter.FeesAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.StudentFeesModule;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaidFeesFragment extends Fragment implements ApiResponse, FeesAdapter.OnItemClickListenerInterface {

    View view;
    private GetDataService mService;
    ProgressDialog pd;
    ArrayList<StudentFeesModule.Data.StudentFeesPaid> studentFessList;
    /**
     * Records that pass the cancel-amount filter. It is rebuilt on every response, and both the
     * adapter and onItemClick index into it.
     */
    ArrayList<StudentFeesModule.Data.StudentFeesPaid> receiptFilteredList;
    SharePreferenceClass prefs;
    @BindView(R.id.tvNodatafees)
    TextView tvNodatafees;
    @BindView(R.id.recyclerviewFees)
    RecyclerView recyclerviewFees;

    public PaidFeesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_paid_fees, container, false);
        ButterKnife.bind(this, view);

        prefs=new SharePreferenceClass(getActivity());
        mService = RetrofitClientInstance.getRetrofitInstance(getActivity()).create(GetDataService.class);
        pd=new ProgressDialog(getContext());
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);
        studentFessList=new ArrayList<>();
        getStudentFees();
        return view;
    }

    public void getStudentFees() {
        // The request is keyed by the child id and session id held in SharePreferenceClass.
        Call<StudentFeesModule> call = mService.getStudentFees(prefs.getChildId(), prefs.getSessionId());
        pd.show();

        call.enqueue(new Callback<StudentFeesModule>() {
            @Override
            public void onResponse(Call<StudentFeesModule> call, Response<StudentFeesModule> response) {
                // Both callbacks dismiss the dialog before anything else, so it does not stay up
                // once the call ends. A non-2xx response or a network failure leaves the previous
                // list on screen with no message.
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "studentFees");
                }
            }

            @Override
            public void onFailure(Call<StudentFeesModule> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("studentFees")) {
            StudentFeesModule module = (StudentFeesModule) response;
            // A response code other than "1" shows the server's message as a toast and leaves the
            // displayed list unchanged.
            if (module.getResponse().equalsIgnoreCase("1")) {
                receiptFilteredList=new ArrayList<>();
                studentFessList = module.getData().getFee_data();
                if (studentFessList.size() != 0) {
                    for (int i = 0; i < studentFessList.size(); i++) {
                        // Cancel-amount example: "0" and "-50" are kept, "250" is dropped, and
                        // null or empty values are dropped too. A non-numeric value makes parseInt
                        // throw NumberFormatException.
                        if (studentFessList.get(i).getCancel_amount()!=null &&
                                !studentFessList.get(i).getCancel_amount().isEmpty()) {
                            if (Integer.parseInt(studentFessList.get(i).getCancel_amount()) <= 0) {
                                receiptFilteredList.add(studentFessList.get(i));
                            }
                        }
                    }
                }
                if (receiptFilteredList.size() != 0) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerviewFees.setLayoutManager(mLayoutManager);
                    recyclerviewFees.setItemAnimator(new DefaultItemAnimator());
                    FeesAdapter adapter = new FeesAdapter(getActivity(), receiptFilteredList,this);
                    recyclerviewFees.setAdapter(adapter);
                    tvNodatafees.setVisibility(View.GONE);
                    recyclerviewFees.setVisibility(View.VISIBLE);
                } else {
                    tvNodatafees.setVisibility(View.VISIBLE);
                    tvNodatafees.setText("No Receipt Found");
                    recyclerviewFees.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(getActivity(), module.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The receipt screen receives only the tapped record's id, under the key "id".
        startActivity(new Intent(getActivity(), PaymentReceiptActivity.class)
                .putExtra("id",receiptFilteredList.get(position).getId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the receipt screen, or any other resume, triggers a fresh fetch, so the
        // list reflects the server's latest data.
        getStudentFees();
    }
}
