/*
 * Shows a student's attendance for one Nepali-calendar month as a seven-column grid, with totals
 * for present, absent, late, holiday and half-day. onCreate converts today's date with
 * DateConverter and then sends four requests through CommonAsyncTask: the month list, the year
 * list, the calendar for the current month and the attendance totals. Every reply returns to
 * getResponse, which picks a branch by the service name passed as each request's last argument.
 * The month and year replies fill the spinners and preselect the current period. The calendar
 * reply rebuilds the grid and then requests totals for the selected month, and the Check button
 * re-requests the calendar for the spinner choice once isValid passes.
 */
package com.tech.quantum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.AttandenceReportModel;
import com.tech.quantum.model.CalendarModel;
import com.tech.quantum.model.MonthModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.tvMonthName)
    TextView tvMonthName;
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
    Button btnCheck;

    /**
     * Cells of the grid, rebuilt from scratch on each calendar reply; leading blank entries pad
     * the first row before day one.
     */
    ArrayList<CalendarModel> calendarList;
    /**
     * Server ids kept parallel to the month spinner's items and rebuilt on each month reply; the
     * selected spinner position indexes straight into it.
     */
    ArrayList<String> monthIdList;
    ArrayList<String> monthNameList;
    ArrayList<String> yearListId;
    /**
     * Display texts of the year spinner; the selected string is also what getSelectedCalendar
     * sends as the year.
     */
    ArrayList<String> yearList;
    /**
     * One converter serves both today's Nepali date in onCreate and the first weekday of each
     * fetched month.
     */
    DateConverter dc;
    /**
     * Current Nepali month as a 1-based number string, used by the first requests and as the month
     * spinner's initial position.
     */
    String currentMonth;
    String currentYear;
    /**
     * Index in yearList that matches currentYear; if no entry matches it keeps its earlier value,
     * 0 at first, which is the placeholder.
     */
    int yearPosition = 0;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        yearList = new ArrayList<>();
        yearListId = new ArrayList<>();

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Attendance");

        dc = new DateConverter();

        Calendar javaDate = Calendar.getInstance();
        Model nepaliDate = dc.getNepaliDate(javaDate);
        // The converter's month has 1 added before use, so the string sent to the server and later
        // used as a spinner position is 1-based.
        currentMonth = String.valueOf(nepaliDate.getMonth() + 1);
        currentYear = String.valueOf(nepaliDate.getYear());

        // The four requests are independent and their replies may arrive in any order; each reply
        // is routed by its service name.
        getMonthList();
        getYearList();
        getCalenderDetail();
        getAttandenceDetailFirst();

        btnCheck.setOnClickListener(v -> {
            if (isValid()) {
                getSelectedCalendar();
            }
        });
    }

    /**
     * Loads the grid for today's Nepali month and year, so the screen shows a month before the
     * user picks anything.
     */
    private void getCalenderDetail() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            CommonAsyncTask task = new CommonAsyncTask(CalendarActivity.this);
            task.getCalendar(prefs.getStudentSessionId(), currentMonth, currentYear, "calendar");
        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses an English date such as "March 5, 2020" and returns its month as 1 to 12, here 3;
     * text not in "MMMM d, yyyy" form raises ParseException.
     */
    private static int getMonth(String date) throws ParseException {
        Date d = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).parse(date);
        Calendar cal = Calendar.getInstance(); // locale-specific
        cal.setTime(d);
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * These placeholder strings must match the ones inserted at index 0 in getResponse, or an
     * unselected spinner passes validation. A spinner whose list failed to load has no item.
     */
    private boolean isValid() {
        // Month is checked before year, so at most one toast appears per tap.
        if (spinner_month.getSelectedItem() == null || spinner_month.getSelectedItem().toString().equalsIgnoreCase("Select Month")) {
            Toast.makeText(CalendarActivity.this, "Please select Month", Toast.LENGTH_SHORT).show();

            return false;
        } else if (spinner_year.getSelectedItem() == null || spinner_year.getSelectedItem().toString().equalsIgnoreCase("Select Year")) {
            Toast.makeText(CalendarActivity.this, "Please Select year", Toast.LENGTH_SHORT).show();

            return false;
        }
        return true;
    }

    /**
     * Sends the server id at the selected month position, but the year's display text rather than
     * its id. This works only while monthIdList stays aligned with the spinner's items.
     */
    private void getSelectedCalendar() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            CommonAsyncTask task = new CommonAsyncTask(CalendarActivity.this);
            task.getCalendar(prefs.getStudentSessionId(), monthIdList.get(spinner_month.getSelectedItemPosition()), spinner_year.getSelectedItem().toString().trim(), "calendar");
        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the month names and ids; the reply comes back as a MonthModel under "month".
     */
    private void getMonthList() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            CommonAsyncTask task = new CommonAsyncTask(CalendarActivity.this);
            task.getMonthList("month");
        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same request shape as the month list, and its reply is also read as a MonthModel, under
     * "year".
     */
    private void getYearList() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            CommonAsyncTask task = new CommonAsyncTask(CalendarActivity.this);
            task.getYearList("year");
        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Totals for the current month; only the month and the student session id are sent.
     */
    private void getAttandenceDetailFirst() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            CommonAsyncTask task = new CommonAsyncTask(CalendarActivity.this);
            task.getAttandenceReport(prefs.getStudentSessionId(), currentMonth, "attandenceDetail");
        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Totals for the month chosen in the spinner, looked up through monthIdList; it is called from
     * the calendar reply, so it follows each successful grid load.
     */
    private void getAttandenceDetail() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            CommonAsyncTask task = new CommonAsyncTask(CalendarActivity.this);
            task.getAttandenceReport(prefs.getStudentSessionId(), monthIdList.get(spinner_month.getSelectedItemPosition()), "attandenceDetail");
        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // When this screen is the only one in its task, Up relaunches MainActivity in a fresh
            // task before finishing, so leaving does not close the app outright.
            if (isTaskRoot()) {
                Intent i = new Intent(CalendarActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("month")) {
            MonthModel model = (MonthModel) response;
            if (model.getResponse().equalsIgnoreCase("1")) {
                List<MonthModel.Data> list = model.getData();
                monthNameList = new ArrayList<>();
                monthIdList = new ArrayList<>();
                // Index 0 holds a placeholder in both lists, so spinner position N maps to server
                // id N in monthIdList.
                monthIdList.add("");
                monthNameList.add("Select Month");
                for (int i = 0; i < list.size(); i++) {
                    String name = list.get(i).getName();
                    monthIdList.add(list.get(i).getId());
                    monthNameList.add(name);
                }

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, monthNameList);
                spinner_month.setAdapter(arrayAdapter);
                // The position equals the current month number because index 0 holds the
                // placeholder, so month 4 selects position 4; the call is posted so it runs after
                // the new adapter is attached.
                spinner_month.post(() -> spinner_month.setSelection(Integer.parseInt(currentMonth)));

            } else {
                Toast.makeText(CalendarActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("year")) {
            MonthModel model = (MonthModel) response;
            if (model.getResponse().equalsIgnoreCase("1")) {
                List<MonthModel.Data> list = model.getData();
                yearList = new ArrayList<>();
                yearListId = new ArrayList<>();
                yearListId.add("");
                yearList.add("Select Year");
                for (int i = 0; i < list.size(); i++) {
                    String name = list.get(i).getName();
                    yearListId.add(list.get(i).getId());
                    yearList.add(name);
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, yearList);
                spinner_year.setAdapter(arrayAdapter);

                // Every entry is scanned, so the last match wins.
                for (int i = 0; i < yearList.size(); i++) {
                    if (yearList.get(i).equals(currentYear)) {
                        yearPosition = i;
                    }
                }
                spinner_year.post(() -> spinner_year.setSelection(yearPosition));
            } else {
                Toast.makeText(CalendarActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("attandenceDetail")) {
            AttandenceReportModel model = (AttandenceReportModel) response;
            // A reply without data hides the totals panel; with data but a response other than
            // "1", the panel is shown and keeps its previous numbers.
            if (model.getData() != null) {
                layoutMonth.setVisibility(View.VISIBLE);
                if (model.getResponse().equalsIgnoreCase("1")) {
                    tvTotalAbsent.setText(model.getData().getTotal_absent());
                    tvTotalHoliday.setText(model.getData().getTotal_holiday());
                    tvTotalLate.setText(model.getData().getTotal_late());
                    tvTotalPresent.setText(model.getData().getTotal_present());
                    tvHalfday.setText(model.getData().getTotal_half_day());
                }
            } else {
                Toast.makeText(CalendarActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                layoutMonth.setVisibility(View.GONE);
            }

        } else {
            // A missing field, a wrong JSON type or a failed parse anywhere in this block is
            // caught and printed; the adapter is only replaced on success, so the old grid stays.
            try {
                calendarList = new ArrayList<>();
                JsonObject jsonObject = (JsonObject) response;
                JsonArray attrArray;
                String res = jsonObject.get("response").toString();
                if (res.equalsIgnoreCase("1")) {
                    JsonObject rootObject = jsonObject.getAsJsonObject("data");
                    JsonObject nepaliDates = rootObject.getAsJsonObject("napaliDates");
                    String month_toConvert = nepaliDates.get("month").getAsString();
                    String year_toConvert = nepaliDates.get("year").getAsString();
                    // Year and month come from the reply, not from the spinners, so the padding
                    // matches the month the server actually returned.
                    String firstDay = String.valueOf(dc.getFirstWeekDayMonth(Integer.parseInt(year_toConvert), Integer.parseInt(month_toConvert)));
                    JsonArray attrOuterArray = rootObject.getAsJsonArray("attendaence");
                    attrArray = attrOuterArray.getAsJsonArray();
                    // empty cells before the first weekday of the month
                    int initial_Date = Integer.parseInt(firstDay) - 1;
                    for (int i = 0; i < initial_Date; i++) {
                        CalendarModel model = new CalendarModel();
                        model.setAtt_type("");
                        model.setAttendence_type_id("");
                        model.setIs_active("");
                        model.setStudent_session_id("");
                        model.setDate("");
                        model.setKey("");
                        calendarList.add(model);
                    }
                    // The attendance data is an array of arrays, and each inner element becomes
                    // one cell in order: filled from its "object" member, or left blank when that
                    // member is absent.
                    for (int i = 0; i < attrArray.size(); i++) {
                        JsonArray secArray = attrArray.get(i).getAsJsonArray();
                        for (int j = 0; j < secArray.size(); j++) {
                            JsonObject object = secArray.get(j).getAsJsonObject();
                            CalendarModel calendarModel = new CalendarModel();
                            if (object.getAsJsonObject("object") != null) {
                                JsonObject jObject = (JsonObject) object.getAsJsonObject("object");
                                calendarModel.setAtt_type(jObject.get("att_type").toString());
                                calendarModel.setAttendence_type_id(jObject.get("attendence_type_id").toString());
                                calendarModel.setIs_active(jObject.get("is_active").toString());
                                calendarModel.setStudent_session_id(jObject.get("student_session_id").toString());
                                calendarModel.setDate(jObject.get("date").toString());
                                calendarModel.setKey(jObject.get("key").toString());
                                calendarList.add(calendarModel);
                            } else {
                                calendarModel.setAtt_type("");
                                calendarModel.setAttendence_type_id("");
                                calendarModel.setIs_active("");
                                calendarModel.setStudent_session_id("");
                                calendarModel.setDate("");
                                calendarModel.setKey("");
                                calendarList.add(calendarModel);
                            }
                        }
                    }

                    if (calendarList.size() != 0) {
                        // Seven columns line up with the weekday padding added above.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(CalendarActivity.this, 7, GridLayoutManager.VERTICAL, false);
                        recyclerviewCommon.setLayoutManager(mLayoutManager);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        CalendarAdapter adapter = new CalendarAdapter(CalendarActivity.this, calendarList, firstDay, "1");
                        recyclerviewCommon.setAdapter(adapter);

                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);

                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerviewCommon.setVisibility(View.GONE);

                    }
                    // Totals are fetched only after a grid loads and only while the month spinner
                    // holds a real month, so they follow the month being shown.
                    if (!spinner_month.getSelectedItem().equals("Select Month")) {
                        getAttandenceDetail();
                    }
                } else {
                    // For any response other than "1", the raw response value becomes the toast
                    // text.
                    Toast.makeText(CalendarActivity.this, jsonObject.get("response").toString(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the Up handling: when this is the task's root, MainActivity is started in a new,
        // cleared task before finishing.
        if (isTaskRoot()) {
            Intent i = new Intent(CalendarActivity.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
        finish();
    }
}
