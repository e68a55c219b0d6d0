/*
 * Lists board notifications for whoever is logged in, sending either a student's child id or a
 * parent's user id together with the role text. onCreateView binds the views and starts the
 * request. The reply goes to getResponse, which shows the list, a "No Notification" message, or a
 * toast with the server message when the response field is not "1". The call is kept in a field so
 * onDestroyView can cancel it, and no request is made without a connection.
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

import com.tech.quantum.R;
import com.tech.quantum.adapter.NotificationBoardAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.NotificationBoardModel;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment {

    View view;
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.linearRecycler)
    LinearLayout linearRecycler;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    SharePreferenceClass prefs;
    /**
     * Replaced by the reply's list on each successful reply.
     */
    ArrayList<NotificationBoardModel.Data> notificationList;

    private GetDataService mService;
    /**
     * Holds the latest request so that onDestroyView can cancel it. It is null until a request is
     * made.
     */
    private Call<NotificationBoardModel> call;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);
        prefs = new SharePreferenceClass(getActivity());
        notificationList = new ArrayList<>();

        // The service is created before the request below uses it.
        mService = RetrofitClientInstance.getRetrofitInstance(getActivity()).create(GetDataService.class);
        getNotification();
        return view;
    }


    private void getNotification() {
        // Offline, only the text changes, and its visibility stays as the layout set it.
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            // Student logins send the child id with "student". Others send the user id, converted
            // to text, with "parent".
            if (prefs.getIsStudentLogin()) {
                call = mService.getNotification(prefs.getChildId(), "student");
            } else {
                call = mService.getNotification(String.valueOf(prefs.getUserId()), "parent");
            }
            progressBar.setVisibility(View.VISIBLE);
            // A failed or cancelled call or a non-2xx reply only hides the progress bar, so the
            // list container stays in its layout default state.
            call.enqueue(new Callback<NotificationBoardModel>() {
                @Override
                public void onResponse(Call<NotificationBoardModel> call, Response<NotificationBoardModel> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // The container is shown before the body is read, so it is visible even
                        // when getResponse only shows the toast.
                        linearRecycler.setVisibility(View.VISIBLE);
                        getResponse(response.body());
                    }
                }

                @Override
                public void onFailure(Call<NotificationBoardModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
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

    public void getResponse( Object response) {
        NotificationBoardModel model = (NotificationBoardModel) response;
        // The response field, compared ignoring case, decides between showing the list and a toast
        // with the server message.
        if (model.getResponse().equalsIgnoreCase("1")) {
            notificationList = model.getData();
            // An empty list shows "No Notification" in place of the recycler.
            if (notificationList.size() != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                // Each reply gets a new layout manager and adapter.
                NotificationBoardAdapter notificationBoardAdapter = new NotificationBoardAdapter(getActivity(), notificationList);
                recyclerviewCommon.setAdapter(notificationBoardAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {

                tvNodata.setText("No Notification");
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
