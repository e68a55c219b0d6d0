/*
 * Shows a student's attendance for one month as a seven-column calendar grid, with totals of
 * present, absent, late, holiday and half-day. On creation it converts today to a Nepali date and
 * starts four asynchronous requests through GetDataService: the month list, the year list, the
 * current month's calendar and that month's attendance summary. Every callback passes its body to
 * getResponse with a key string that picks the parsing branch. Month and year responses fill the
 * spinners; the check button reloads the grid for the chosen pair, and each loaded grid requests
 * the summary for the selected month.
 */
package com.tech.quantum.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.tech.quantum.R;
import com.tech.quantum.adapter.CalendarAdapter;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.AttandenceReportModel;
import com.tech.quantum.model.CalendarModel;
import com.tech.quantum.model.MonthModel;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All request callbacks share these fields; Retrofit's enqueue delivers callbacks on the Android
 * main thread, which is why getResponse can update views directly.
 */
public class AttendanceFragment extends Fragment {
    View view;
    SharePreferenceClass prefs;

    /**
     * The annotated fields are assigned by ButterKnife.bind in onCreateView and are null before
     * it, so no request may start earlier.
     */
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    @BindView(R.id.layoutMonth)
    LinearLayout layoutMonth;

    @BindView(R.id.spinner_month)
    Spinner spinner_month;

    @BindView(R.id.tvTotalPresent)
    TextView tvTotalPresent;

    @BindView(R.id.tvTotalAbsent)
    TextView tvTotalAbsent;

    @BindView(R.id.tvTotalLate)
    TextView tvTotalLate;

    @BindView(R.id.tvTotalHoliday)
    TextView tvTotalHoliday;

    @BindView(R.id.tvHalfday)
    TextView tvHalfday;

    @BindView(R.id.spinner_year)
    Spinner spinner_year;

    @BindView(R.id.btnCheck)

    TextView btnCheck;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Rebuilt from scratch on each calendar response: leading blank cells first, then one cell per
     * day entry.
     */
    ArrayList<CalendarModel> calendarList;
    /**
     * Parallel lists with a placeholder at index 0; both stay null until the month response
     * arrives.
     */
    ArrayList<String> monthNameList, monthIdList;

    /**
     * getSelectedCalendar sends the selected yearList text itself as the year id.
     */
    ArrayList<String> yearList, yearListId;
    private GetDataService mService;

    DateConverter dc;

    /**
     * Index of the current year in yearList; it is a field, so a reload with no matching year
     * keeps the earlier value (0 on first load, the placeholder).
     */
    int yearPosition=0;

    /**
     * Derived from today's Nepali date, used as the ids for the first requests and to preselect
     * the spinners.
     */
    String currentMonth,currentYear;



    @Override
    public View onCreateView(LayoutInflater inflaterLocal, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned view itself.
        view = inflaterLocal.inflate(R.layout.fragment_attendance, container, false);

        // Binding must precede the requests below, since each one touches progressBar.
        ButterKnife.bind(this, view);
        prefs = new SharePreferenceClass(getActivity());
        calendarList = new ArrayList<>();
        mService = RetrofitClientInstance.getRetrofitInstance(getActivity()).create(GetDataService.class);
        yearList = new ArrayList<>();
        yearListId = new ArrayList<>();
        dc = new DateConverter();
        Calendar cal = Calendar.getInstance();


        // The converter turns today's Gregorian date into a Nepali date; its month and year drive
        // the initial load.
        Model nepaliDate = dc.getNepaliDate(cal);

        // The converter's month plus one; e.g. a month of 0 gives "1", which is later used both as
        // the month id and as the month spinner index.
        currentMonth = String.valueOf(nepaliDate.getMonth()+1);
        currentYear = String.valueOf(nepaliDate.getYear());
        // These calls run concurrently and may answer in any order; all share one progressBar, so
        // the first to finish hides it while others may still be running.
        getMonthList();
        getYearList();

        getCalenderDetail();


        getAttendanceDetailFirst();

        // The grid reloads only when neither spinner shows its placeholder.
        btnCheck.setOnClickListener(v -> {
            if (isValid()) {
                getSelectedCalendar();
            }
        });


        return view;
    }
    /**
     * Uses currentMonth instead of the spinner, because the month spinner may not be filled yet
     * when this runs.
     */
    private void getAttendanceDetailFirst() {
        String monthId = currentMonth;

        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            // Keyed by the session id from preferences and a month id only; no year is sent.
            Call<AttandenceReportModel> attandenceReport = mService.getAttandenceReport(prefs.getStudentSessionId(), monthId);
            progressBar.setVisibility(View.VISIBLE);
            attandenceReport.enqueue(new Callback<AttandenceReportModel>() {
                @Override
                public void onResponse(Call<AttandenceReportModel> call, Response<AttandenceReportModel> response) {
                    // The bar is hidden on success and failure alike; a non-2xx response leaves
                    // the screen unchanged.
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "attandenceDetail");
                    }
                }

                @Override
                public void onFailure(Call<AttandenceReportModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // Only this request reports the offline case; the others silently do nothing.
            tvNodata.setText("No Internet Connection");

        }
    }
    /**
     * Loads the grid for currentMonth/currentYear; called from onCreateView and again on every
     * onResume.
     */
    private void getCalenderDetail() {
        String monthId = currentMonth;
        String yearId = currentYear;

        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            Call<JsonObject> getAttendance = mService.getCalender(prefs.getStudentSessionId(), monthId, yearId);
            progressBar.setVisibility(View.VISIBLE);
            getAttendance.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "calendar");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

    }



    /**
     * Returns false, with a toast, only when a spinner shows its placeholder text; a null spinner
     * or null selection passes the check.
     */
    private boolean isValid() {
        if (spinner_month != null && spinner_month.getSelectedItem() != null && spinner_month.getSelectedItem().toString() != null) {
            if (spinner_month.getSelectedItem().toString().equalsIgnoreCase("Month")) {
                Toast.makeText(getContext(), "Please Select Month", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (spinner_year != null && spinner_year.getSelectedItem() != null && spinner_year.getSelectedItem().toString() != null) {
            if (spinner_year.getSelectedItem().toString().equalsIgnoreCase("Year")) {
                Toast.makeText(getContext(), "Please Select year", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Loads the grid for the spinner selection. monthIdList is null until the month list
     * arrives, and the exception from that is caught here, so no request is made.
     */
    private void getSelectedCalendar() {

        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            try {
                /*Getting monthId and yearId from the selected spinner items*/
                String monthId = monthIdList.get(spinner_month.getSelectedItemPosition());
                // The year's display text, trimmed, is sent as the year id, not an entry of
                // yearListId.
                String yearId = spinner_year.getSelectedItem().toString().trim();

                Call<JsonObject> getAttendance = mService.getCalender(prefs.getStudentSessionId(), monthId, yearId);
                progressBar.setVisibility(View.VISIBLE);
                getAttendance.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            getResponse(response.body(), "calendar");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Fills the month spinner via the "month" branch of getResponse; when offline, no request is
     * made and the spinner stays empty.
     */
    private void getMonthList() {

        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            Call<MonthModel> monthCall = mService.getMonth();
            progressBar.setVisibility(View.VISIBLE);
            monthCall.enqueue(new Callback<MonthModel>() {
                @Override
                public void onResponse(Call<MonthModel> call, Response<MonthModel> response) {

                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "month");
                    }
                }

                @Override
                public void onFailure(Call<MonthModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Fills the year spinner via the "year" branch of getResponse.
     */
    private void getYearList() {

        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            Call<MonthModel> yearCall = mService.getYear();
            progressBar.setVisibility(View.VISIBLE);
            yearCall.enqueue(new Callback<MonthModel>() {
                @Override
                public void onResponse(Call<MonthModel> call, Response<MonthModel> response) {

                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "year");
                    }
                }

                @Override
                public void onFailure(Call<MonthModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Looks up the month id by spinner position, which works because monthIdList index 0 is the
     * placeholder; called only after a calendar loads.
     */
    private void getAttandenceDetail() {
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            String monthId = monthIdList.get(spinner_month.getSelectedItemPosition());

            Call<AttandenceReportModel> attandenceReport = mService.getAttandenceReport(prefs.getStudentSessionId(), monthId);
            progressBar.setVisibility(View.VISIBLE);
            attandenceReport.enqueue(new Callback<AttandenceReportModel>() {
                @Override
                public void onResponse(Call<AttandenceReportModel> call, Response<AttandenceReportModel> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "attandenceDetail");
                    }
                }

                @Override
                public void onFailure(Call<AttandenceReportModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Dispatches on the key string passed by each callback; any exception from parsing or casting
     * is printed and swallowed, leaving the views as they were at that point.
     */
    public void getResponse(Object response, Object serviceName) {
        // Made visible for every response, including ones that fail the checks below.
        scrollView.setVisibility(View.VISIBLE);

        try {
            if (serviceName.equals("calendar")) {
                calendarList = new ArrayList<>();
                JsonObject dataGson = (JsonObject) response;
                // The grid is built only when the string form of the "response" element equals
                // "1", ignoring case.
                String res = dataGson.get("response").toString();
                if (res.equalsIgnoreCase("1")) {


                    JsonObject data = dataGson.getAsJsonObject("data");

                    JsonObject nepaliDates = data.getAsJsonObject("napaliDates");
                    String month = nepaliDates.get("month").getAsString();
                    String year = nepaliDates.get("year").getAsString();

                    // The weekday of the month's first day, as the converter numbers it, sets the
                    // leading blanks; e.g. a value of 3 gives two blank cells, so day one lands in
                    // the grid's third column.
                    String firstDay = String.valueOf(dc.getFirstWeekDayMonth(Integer.parseInt(year), Integer.parseInt(month)));

                    JsonArray attendaence = data.getAsJsonArray("attendaence").getAsJsonArray();


                    /*Set empty data till the first day*/
                    int emptyIndex = Integer.parseInt(firstDay) - 1;
                    // Blank cells carry empty strings in every field so the adapter can render
                    // them like days.
                    for (int i = 0; i < emptyIndex; i++) {
                        CalendarModel item = new CalendarModel();

                        item.setAtt_type("");
                        item.setAttendence_type_id("");
                        item.setIs_active("");
                        item.setStudent_session_id("");
                        item.setDate("");
                        item.setKey("");
                        calendarList.add(item);
                    }


                    // "attendaence" is an array of weeks, each an array of day objects; they are
                    // flattened in order into one list for the grid.
                    for (int i = 0; i < attendaence.size(); i++) {
                        JsonArray weekData = attendaence.get(i).getAsJsonArray();


                        for (int j = 0; j < weekData.size(); j++) {

                            JsonObject object = weekData.get(j).getAsJsonObject();
                            CalendarModel item = new CalendarModel();

                            // A day entry without an "object" member becomes a blank cell.
                            if (object.getAsJsonObject("object") != null) {


                                JsonObject dayObject = object.getAsJsonObject("object");
                                // toString() yields the JSON text, so string values keep their
                                // quotes; a value abc is stored as "abc" including the quote
                                // marks.
                                item.setAtt_type(dayObject.get("att_type").toString());
                                item.setAttendence_type_id(dayObject.get("attendence_type_id").toString());
                                item.setIs_active(dayObject.get("is_active").toString());
                                item.setStudent_session_id(dayObject.get("student_session_id").toString());
                                item.setDate(dayObject.get("date").toString());
                                item.setKey(dayObject.get("key").toString());

                                calendarList.add(item);
                            } else {

                                item.setAtt_type("");
                                item.setAttendence_type_id("");
                                item.setIs_active("");
                                item.setStudent_session_id("");
                                item.setDate("");
                                item.setKey("");
                                calendarList.add(item);
                            }

                        }

                    }


                    // Seven columns make each row one week; a fresh adapter replaces the previous
                    // one on every load.
                    if (calendarList.size() != 0) {
                        GridLayoutManager layoutManager =
                                new GridLayoutManager(getActivity(), 7, GridLayoutManager.VERTICAL, false);
                        recyclerviewCommon.setLayoutManager(layoutManager);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        CalendarAdapter calendarAdapter = new CalendarAdapter(getActivity(), calendarList,firstDay,"1");
                        recyclerviewCommon.setAdapter(calendarAdapter);
                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);

                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerviewCommon.setVisibility(View.GONE);
                    }



                    /* Getting Month Detail */
                    if (!spinner_month.getSelectedItem().equals("Month")) {
                        // Runs only when a real month is selected; if the month adapter is not yet
                        // set, getSelectedItem is null, the check above throws, and the catch
                        // below ends handling.
                        getAttandenceDetail();
                    }

                }

            } else if (serviceName.equals("month")) {

                // Index 0 of both lists is a placeholder, so monthIdList.get(position) lines up
                // with the spinner positions.
                monthNameList = new ArrayList<>();
                monthIdList = new ArrayList<>();
                monthIdList.add("");
                monthNameList.add("Month");

                MonthModel monthModel = (MonthModel) response;
                ArrayList<MonthModel.Data> monthList = new ArrayList<>();

                // Only a "1" response replaces the spinner adapter; otherwise the lists are
                // rebuilt but the spinner keeps its old items.
                String res = monthModel.getResponse();
                if (res.equalsIgnoreCase("1")) {

                    if (monthModel.getData() != null) {
                        // When data is null, monthList stays empty and the spinner shows just the
                        // placeholder.
                        monthList = monthModel.getData();
                    }

                    if (monthList.size() != 0) {
                        for (int i = 0; i < monthList.size(); i++) {
                            String name = monthList.get(i).getName();
                            monthIdList.add(monthList.get(i).getId());
                            monthNameList.add(name);
                        }
                    }
                    ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, monthNameList);
                    spinner_month.setAdapter(monthAdapter);
                    // Posted so the selection applies after the new adapter is attached;
                    // currentMonth "4" selects index 4, the fourth month the server returned.
                    spinner_month.post(() -> {
                                spinner_month.setSelection(Integer.parseInt(currentMonth));
                            }
                    );
                }
            } else if (serviceName.equals("year")) {
                yearList = new ArrayList<>();
                yearListId = new ArrayList<>();
                yearListId.add("");
                yearList.add("Year");

                MonthModel yearModel = (MonthModel) response;
                String res = yearModel.getResponse();
                if (res.equalsIgnoreCase("1")) {
                    ArrayList<MonthModel.Data> yearDataList = yearModel.getData();


                    if (yearModel.getData() != null) {
                        yearDataList = yearModel.getData();
                    }

                    if (yearDataList != null && yearDataList.size() != 0) {
                        for (int ic = 0; ic < yearDataList.size(); ic++) {
                            String name = yearDataList.get(ic).getName();
                            yearListId.add(yearDataList.get(ic).getId());
                            yearList.add(name);
                        }
                    }

                    // The context is null if the fragment is detached when the response arrives,
                    // so the adapter is not set.
                    if (getContext() != null) {
                        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, yearList);
                        spinner_year.setAdapter(yearAdapter);
                    }

                    // Compares display names to currentYear; if several match, the last one wins.
                    for (int i=0;i<yearList.size();i++) {
                        if (yearList.get(i).equals(currentYear)){
                            yearPosition = i;
                        }
                    }

                    // Posted for the same reason as the month selection.
                    spinner_year.post(() -> {
                                spinner_year.setSelection(yearPosition);
                            }
                    );

                } else {
                    // A non-"1" response shows the server's message, while the spinner keeps its
                    // earlier adapter.
                    Toast.makeText(getContext(), yearModel.getMsg(), Toast.LENGTH_SHORT).show();
                }

            } else if (serviceName.equals("attandenceDetail")) {

                AttandenceReportModel reportModel = (AttandenceReportModel) response;

                // A null data object hides the totals and shows the no-data text.
                if (reportModel.getData() != null) {

                    layoutMonth.setVisibility(View.VISIBLE);
                    String res = reportModel.getResponse();
                    // When data is present but the response is not "1", the totals panel is shown
                    // with its previous values.
                    if (res.equalsIgnoreCase("1")) {

                        tvTotalAbsent.setText(reportModel.getData().getTotal_absent());
                        tvTotalHoliday.setText(reportModel.getData().getTotal_holiday());
                        tvTotalLate.setText(reportModel.getData().getTotal_late());
                        tvTotalPresent.setText(reportModel.getData().getTotal_present());
                        tvHalfday.setText(reportModel.getData().getTotal_half_day());

                    }


                }else {
                    layoutMonth.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fragments resume right after onCreateView, so on first display the calendar and summary
     * requests are sent twice; each resume reloads the current month, not the spinner's selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCalenderDetail();
        getAttendanceDetailFirst();
    }
}
