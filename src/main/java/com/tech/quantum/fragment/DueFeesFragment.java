/*
 * Shows a student's unpaid fees month by month, lets the user choose how many months to pay, and
 * sends the total to a Khalti checkout. onCreateView starts two requests at once, one for the
 * gateway keys and one for the due-fee breakdown. A successful breakdown then requests the month
 * list, whose spinner handler fills the pay lists and the amount views. Every reply goes through
 * getResponse, tagged by a service string, and all four requests share one progress dialog. After
 * a payment, a confirmed report clears the appended lists, reloads both requests and a second
 * later asks the tab interface to move on.
 */
package com.tech.quantum.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hornet.dateconverter.DateConverter;
import com.khalti.checkout.helper.Config;
import com.khalti.checkout.helper.KhaltiCheckOut;
import com.khalti.checkout.helper.OnCheckOutListener;
import com.khalti.checkout.helper.PaymentPreference;
import com.khalti.widget.KhaltiButton;
import com.tech.quantum.R;
import com.tech.quantum.adapter.DueFeesParentAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.interfaces.TabInterface;
import com.tech.quantum.model.FeesMonthModel;
import com.tech.quantum.model.ScreteKeyModel;
import com.tech.quantum.model.StudentFeesModule;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DueFeesFragment extends Fragment implements ApiResponse {

    @BindView(R.id.recyclerviewDuefees)
    RecyclerView recyclerviewDuefees;
    View view;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.spinnerMonth)
    Spinner spinnerMonth;
    @BindView(R.id.tvfeesAmount)
    TextView tvfeesAmount;
    @BindView(R.id.tvDueAmount)
    TextView tvDueAmount;
    @BindView(R.id.tvPay)
    KhaltiButton tvPay;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    String apiKey, secretKey;
    SharePreferenceClass prefs;
    private GetDataService mService;
    ProgressDialog pd;
    /**
     * Months with ids and names from the month-list reply. They fill the spinner, and their ids
     * and names are sent with a payment. They are read at the same index as monthNameList.
     */
    ArrayList<FeesMonthModel.GetMonthList> monthName;
    /**
     * Ids and names of the months chosen for payment, rebuilt on every spinner selection.
     * paymentResponseAPI sends the ids and joins the first and last names.
     */
    ArrayList<String> monthIdList, selectMonthNameList;
    /**
     * Per-month total fee from the due-fee reply, kept at the same index as monthNameList and
     * feesList.
     */
    ArrayList<Integer> totalfeesList;
    ArrayList<StudentFeesModule> studentFessList;
    /**
     * The due-fee handler appends to these, so they must be replaced before that request runs
     * again. feesTypeList goes to the adapter unchanged.
     */
    ArrayList<String> feesTypeList, monthNameList, linkNameList;
    /**
     * Each month's fee_group array, at the same index as monthNameList.
     */
    ArrayList<JsonArray> feesList;
    /**
     * The student's earlier due amount from the month-list reply. It is added to the selected
     * months' fees to give the total.
     */
    int dueAmount;
    /**
     * Nepali month number as text, matched against month ids to preselect the spinner.
     */
    String currentMonth;
    /**
     * Slices of the parallel lists from the first month through the selected one, rebuilt on each
     * selection.
     */
    ArrayList<String> payMonthNameList, payFeesTypeList;
    ArrayList<JsonArray> payFeesList;
    ArrayList<Integer> payTotalfeesList;
    /**
     * Sum of payTotalfeesList for the current selection.
     */
    int feesAmount = 0;
    /**
     * Spinner index to preselect. It is written before the posted setSelection reads it.
     */
    int monthPosition = 0;
    TabInterface tabInterface;

    public DueFeesFragment() {
    }

    /**
     * The interface is called about a second after a successful payment to switch tabs. An
     * instance recreated through the empty constructor takes it from its activity.
     */
    public DueFeesFragment(TabInterface tabInterface) {
        this.tabInterface = tabInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_due_fees, container, false);
        ButterKnife.bind(this, view);
        // Null here means the no-argument constructor was used. The cast throws ClassCastException
        // if the activity does not implement TabInterface.
        if (tabInterface == null) {
            tabInterface = (TabInterface) getActivity();
        }
        prefs = new SharePreferenceClass(getActivity());
        mService = RetrofitClientInstance.getRetrofitInstance(getActivity()).create(GetDataService.class);
        pd = new ProgressDialog(getContext());
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);

        monthName = new ArrayList<>();
        monthIdList = new ArrayList<>();
        selectMonthNameList = new ArrayList<>();
        totalfeesList = new ArrayList<>();
        studentFessList = new ArrayList<>();
        feesTypeList = new ArrayList<>();
        monthNameList = new ArrayList<>();
        linkNameList = new ArrayList<>();
        feesList = new ArrayList<>();

        // secretKey is set only by a successful key reply. A tap before that reply, or after a
        // refused one, shows the toast instead of a checkout.
        tvPay.setOnClickListener(v -> {
            if (secretKey!=null){
                OnlinePayment onlinePayment = new OnlinePayment();
                onlinePayment.execute();
            }else {
                Toast.makeText(getActivity(), "Payment Gateway Not Available", Toast.LENGTH_SHORT).show();
            }
        });

        // Both requests start together and may finish in either order. Whichever finishes first
        // dismisses the shared dialog.
        getSecretKey();
        getDueFees();

        return view;
    }

    /**
     * Makes a 32-character id from a random UUID's 36-character text, with its four hyphens
     * removed and upper-cased.
     */
    public String createTransactionID() {
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString().replaceAll("-", "");
        uuidString = uuidString.toUpperCase();
        return uuidString;
    }


    /**
     * Asks for the stored child's fee breakdown, and its handler chains getFeesMonthList. A
     * failure or a non-2xx reply only closes the dialog.
     */
    public void getDueFees() {
        Call<JsonObject> call = mService.getDueFees(prefs.getChildId());
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "dueFees");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /**
     * Only the due-fee handler calls this, so the spinner handler it sets up can index the lists
     * that handler filled.
     */
    public void getFeesMonthList() {
        Call<FeesMonthModel> call = mService.getFeesMonthList(prefs.getChildId());
        pd.show();
        call.enqueue(new Callback<FeesMonthModel>() {
            @Override
            public void onResponse(Call<FeesMonthModel> call, Response<FeesMonthModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "monthList");
                }
            }

            @Override
            public void onFailure(Call<FeesMonthModel> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /**
     * Reports a completed checkout by its idx. The name joins the first and last selected month
     * names: months A, B, C give "A-C", and a single month A gives "A-A". selectMonthNameList must
     * not be empty here.
     */
    public void paymentResponseAPI(String idx) {
        String name = selectMonthNameList.get(0) + "-" + selectMonthNameList.get(selectMonthNameList.size() - 1);
        Call<JsonObject> call = mService.afterPayment(idx, prefs.getChildId(), monthIdList, name);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "payment");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /**
     * Fetches the gateway keys, and their reply fills apiKey and secretKey.
     */
    public void getSecretKey() {
        Call<ScreteKeyModel> call = mService.getSecretKey();
        pd.show();
        call.enqueue(new Callback<ScreteKeyModel>() {
            @Override
            public void onResponse(Call<ScreteKeyModel> call, Response<ScreteKeyModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "key");
                }
            }

            @Override
            public void onFailure(Call<ScreteKeyModel> call, Throwable t) {
                pd.dismiss();
            }
        });
    }


    /**
     * Dispatches on the tag each request passes: "dueFees", "monthList", "payment" or "key". Any
     * other tag does nothing. Each body is cast to the type its tag's request returns.
     */
    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("dueFees")) {
            // An exception anywhere in this block, such as a missing key, is printed, and the
            // month list is then not requested.
            try {
                JsonObject jsonObject = (JsonObject) response;
                if (jsonObject.get("response").getAsString().equals("1")) {
                    // The test is on the whole field's text, so a JSON null, or any element whose
                    // text contains null, skips the list.
                    if (!jsonObject.get("fee_type_list").toString().contains("null")) {
                        JsonArray array = jsonObject.getAsJsonArray("fee_type_list");
                        for (int i = 0; i < array.size(); i++) {
                            feesTypeList.add(array.get(i).getAsString());
                        }
                    }
                    if (!jsonObject.get("fee_month_list").toString().contains("null")) {
                        JsonArray monthArray = jsonObject.getAsJsonArray("fee_month_list");
                        // One month per element, with its name, total and fee_group appended at
                        // the same index of three lists. For example, two months of 500 and 700
                        // give totalfeesList [500, 700].
                        for (int i = 0; i < monthArray.size(); i++) {
                            monthNameList.add(monthArray.get(i).getAsJsonObject().get("month_name").getAsString());
                            totalfeesList.add(monthArray.get(i).getAsJsonObject().get("total_fee").getAsInt());
                            JsonArray feesArray = monthArray.get(i).getAsJsonObject().get("fee_group").getAsJsonArray();
                            feesList.add(feesArray);
                        }
                    }
                    getFeesMonthList();
                } else {
                    Toast.makeText(getActivity(), jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (serviceName.equals("monthList")) {
            FeesMonthModel model = (FeesMonthModel) response;
            if (model.getResponse().equalsIgnoreCase("1")) {
                // A null list keeps the previous monthName, which starts out empty.
                if (model.getFee_month_list() != null) {
                    monthName = model.getFee_month_list();
                }
                dueAmount = Integer.parseInt(model.getStudent_due_fee());

                ArrayList<String> monthArray = new ArrayList<>();
                // With no months the spinner gets no adapter and no listener, and the else branch
                // below only updates the amount views.
                if (monthName.size() != 0) {
                    for (int i = 0; i < monthName.size(); i++) {
                        monthArray.add(monthName.get(i).getName()
                        );
                    }

                    ArrayAdapter<String> aAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, monthArray);
                    spinnerMonth.setAdapter(aAdapter);


                    // Month ids are 1-based Nepali calendar months
                    this.currentMonth = String.valueOf(new DateConverter().getNepaliDate(Calendar.getInstance()).getMonth() + 1);


                    // monthPosition is 0 if no month id matches the current Nepali month.
                    monthPosition = 0;
                    if (monthName.size() != 0) {
                        // If several ids match, the last match wins.
                        for (int i = 0; i < monthName.size(); i++) {

                            if (monthName.get(i).getId().equals(currentMonth))
                                monthPosition = i;

                        }
                        // Posted so that it runs after this method returns, by which time the
                        // listener below is attached and receives the selection.
                        spinnerMonth.post(() -> spinnerMonth.setSelection(monthPosition));

                    }
                    spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Fresh lists on each selection keep one choice from mixing with
                            // another. monthIdList and selectMonthNameList are what
                            // paymentResponseAPI later sends.
                            payMonthNameList = new ArrayList<>();
                            payFeesList = new ArrayList<>();
                            payFeesTypeList = new ArrayList<>();
                            payTotalfeesList = new ArrayList<>();
                            monthIdList = new ArrayList<>();
                            selectMonthNameList = new ArrayList<>();
                            feesAmount = 0;

                            // Collect every month up to and including the selected one
                            for (int count = 0; count < monthNameList.size(); count++) {
                                if (!spinnerMonth.getSelectedItem().toString().equals(monthNameList.get(count))) {
                                    payMonthNameList.add(monthNameList.get(count));
                                    payFeesList.add(feesList.get(count));
                                    payTotalfeesList.add(totalfeesList.get(count));
                                    monthIdList.add(monthName.get(count).getId());
                                    selectMonthNameList.add(monthName.get(count).getName());
                                } else if (spinnerMonth.getSelectedItem().toString().equalsIgnoreCase(monthNameList.get(count))) {
                                    payMonthNameList.add(monthNameList.get(count));
                                    payFeesList.add(feesList.get(count));
                                    payTotalfeesList.add(totalfeesList.get(count));
                                    monthIdList.add(monthName.get(count).getId());
                                    selectMonthNameList.add(monthName.get(count).getName());
                                    break;
                                }
                            }
                            // Example: totals [500, 700, 300] with the second month selected give
                            // 500 + 700 = 1200. With dueAmount 200, the total view shows 1400.
                            for (int i1 = 0; i1 < payTotalfeesList.size(); i1++) {
                                feesAmount = payTotalfeesList.get(i1) + feesAmount;
                                Log.i("checkLogtet", String.valueOf(feesAmount));
                            }
                            tvfeesAmount.setText(String.valueOf(feesAmount));
                            tvDueAmount.setText(String.valueOf(dueAmount));
                            tvTotalAmount.setText(String.valueOf(dueAmount + feesAmount));

                            // The slice is empty only when monthNameList is empty, because
                            // otherwise the first month is always added.
                            if (payMonthNameList.size() != 0) {
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerviewDuefees.setLayoutManager(mLayoutManager);
                                recyclerviewDuefees.setItemAnimator(new DefaultItemAnimator());

                                // Each selection builds a new adapter that replaces the previous
                                // one.
                                DueFeesParentAdapter dueFeesParentAdapter = new DueFeesParentAdapter(getActivity(), payMonthNameList, payFeesList, feesTypeList);
                                recyclerviewDuefees.setAdapter(dueFeesParentAdapter);

                                tvNodata.setVisibility(View.GONE);
                                recyclerviewDuefees.setVisibility(View.VISIBLE);

                            } else {
                                tvNodata.setVisibility(View.VISIBLE);
                                recyclerviewDuefees.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    // feesAmount here is 0 unless an earlier selection set it.
                    if (model.getStudent_due_fee() != null && !model.getStudent_due_fee().equalsIgnoreCase("0")) {
                        tvDueAmount.setText(String.valueOf(dueAmount));
                        tvTotalAmount.setText(String.valueOf(dueAmount + feesAmount));
                    } else {
                        tvNodata.setText("No Dues");
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerviewDuefees.setVisibility(View.GONE);
                        spinnerMonth.setVisibility(View.GONE);
                    }
                }

            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewDuefees.setVisibility(View.GONE);
                Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("payment")) {
            JsonObject jsonObject = (JsonObject) response;
            // The appended lists are replaced so that the reloaded due-fee reply does not add to
            // old entries.
            if (jsonObject.get("response").getAsString().equals("1")) {
                Toast.makeText(getActivity(), jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                studentFessList = new ArrayList<>();
                feesTypeList = new ArrayList<>();
                monthNameList = new ArrayList<>();
                totalfeesList = new ArrayList<>();
                linkNameList = new ArrayList<>();
                monthIdList = new ArrayList<>();
                selectMonthNameList = new ArrayList<>();
                feesList = new ArrayList<>();
                // Both starting requests run again, and the key reply sets apiKey and secretKey
                // afresh.
                getSecretKey();
                getDueFees();

                // Runs on the main thread one second later, whether or not the reloads have
                // finished.
                new Handler().postDelayed(() -> tabInterface.goToFragment(), 1000);


            } else {
                Toast.makeText(getActivity(), jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("key")) {
            ScreteKeyModel model = (ScreteKeyModel) response;
            Log.i("re==secret", "getResponse: " + model.getMsg());
            // Any other response leaves both keys as they were. Before the first successful reply,
            // the pay button only shows the toast.
            if (model.getResponse().equals("1")) {
                secretKey = model.getSalt();
                apiKey = model.getApi_publishable_key();
            }

        }
    }

    /**
     * Created on the main thread in the click handler, so the field below reads the total view at
     * that moment.
     */
    public class OnlinePayment extends AsyncTask<Void, Void, KhaltiCheckOut> {
        // Amount in paisa
        Long total = Integer.parseInt(tvTotalAmount.getText().toString().trim()) * 100L;

        @Override
        protected KhaltiCheckOut doInBackground(Void... voids) {
            // Stays empty if creating the id throws.
            String transactionId = "";
            try {
                transactionId = createTransactionID();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // Passes the publishable key, the transaction id, the product name "Fees" and the
                // paisa total.
                Config.Builder builder = new Config.Builder(apiKey, transactionId, "Fees",
                        total,
                        new OnCheckOutListener() {
                            @Override
                            public void onError(String action, Map<String, String> errorMap) {
                                Log.i("re==action" + action, errorMap.toString());
                            }

                            @Override
                            public void onSuccess(Map<String, Object> data) {
                                Log.i("re==success", data.toString());
                                // Only a status of 200, compared as text, leads to the report. Any
                                // other success data is only logged.
                                if (data.get("status").toString().equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), "Payment Successfully Done", Toast.LENGTH_SHORT).show();
                                    paymentResponseAPI(data.get("idx").toString());
                                }
                            }
                        });

                // The checkout offers these five methods, with the phone number from preferences
                // filled in.
                Config config = builder.paymentPreferences(new ArrayList<PaymentPreference>() {
                    {
                        add(PaymentPreference.KHALTI);
                        add(PaymentPreference.EBANKING);
                        add(PaymentPreference.MOBILE_BANKING);
                        add(PaymentPreference.CONNECT_IPS);
                        add(PaymentPreference.SCT);
                    }
                }).mobile(prefs.getPhone())
                        .build();


                // The checkout is handed to onPostExecute on the main thread. Any exception while
                // building it gives null instead.
                return new KhaltiCheckOut(getActivity(), config);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(KhaltiCheckOut khaltiCheckOut) {
            // The total is in paisa, so 1000 means 10. A total of exactly 10 is refused. No
            // checkout is shown when building it failed.
            if (khaltiCheckOut == null)
                Toast.makeText(getActivity(), "Payment Gateway Not Available", Toast.LENGTH_SHORT).show();
            else if (total > 1000)
                khaltiCheckOut.show();
            else
                Toast.makeText(getActivity(), "Minimum amount is must be greater than 10", Toast.LENGTH_SHORT).show();
        }
    }

}
