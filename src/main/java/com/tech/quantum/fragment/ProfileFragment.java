/*
 * Builds a dashboard screen for one student: it inflates the layout, binds its views, fills in the
 * name and photo from stored preferences, and wires each card to open another screen or notify a
 * listener. It also starts network requests whose results feed counters and labels. Every request
 * callback dismisses the shared progress dialog, and on an HTTP success it hands its body to
 * getResponse with a fixed tag that decides how the body is read. The userData reply stores class,
 * section and session ids in preferences and only then starts the assignment, attendance and
 * fee-month requests; the fee-month reply in turn starts the due-fee request. The due-fee branch
 * reads dueAmount, nepaliMonthList and currentMonth left by the earlier steps, so this chain of
 * calls must keep its order.
 */
package com.tech.quantum.fragment;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.squareup.picasso.Picasso;
import com.tech.quantum.R;
import com.tech.quantum.activity.AssignmentActivity;
import com.tech.quantum.activity.TimeTableActivity;
import com.tech.quantum.activity.ExamListActivity;
import com.tech.quantum.activity.FeesActivity;
import com.tech.quantum.activity.OnlineClassTimeTableActivity;
import com.tech.quantum.activity.OnlineExamListActivity;
import com.tech.quantum.activity.ProfileActivity;
import com.tech.quantum.activity.StudentHomeworkActivity;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.AttandenceReportModel;
import com.tech.quantum.model.FeesMonthModel;
import com.tech.quantum.model.StudentHomeworkModel;
import com.tech.quantum.model.StudyMaterialModel;
import com.tech.quantum.model.UserDataDashboardModel;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    View view;
    @BindView(R.id.linearWish)
    LinearLayout linearWish;
    @BindView(R.id.tvWish)
    TextView tvWish;
    @BindView(R.id.txtBirthdayWish)
    TextView txtBirthdayWish;
    @BindView(R.id.txtGuardianName)
    TextView txtGuardianName;
    @BindView(R.id.ivUserImage)
    ImageView ivUserImage;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvSectionName)
    TextView tvSectionName;
    @BindView(R.id.tvRollNo)
    TextView tvRollNo;
    @BindView(R.id.txtSeeProfile)
    TextView txtSeeProfile;
    @BindView(R.id.txtAssignmentCounter)
    TextView txtAssignmentCounter;
    @BindView(R.id.txtHomeworkCounter)
    TextView txtHomeworkCounter;
    @BindView(R.id.txtFirstMonthFee)
    TextView txtFirstMonthFee;
    @BindView(R.id.txtMonthAttendance)
    TextView txtMonthAttendance;
    @BindView(R.id.cardSeeTimeTable)
    CardView cardSeeTimeTable;
    @BindView(R.id.card_assignment)
    CardView card_assignment;
    @BindView(R.id.card_homework)
    CardView card_homework;
    @BindView(R.id.card_fees)
    CardView card_fees;
    @BindView(R.id.cardSeeAttendance)
    CardView cardSeeAttendance;
    @BindView(R.id.cardSeeExamSchedule)
    CardView cardSeeExamSchedule;
    @BindView(R.id.cardSeeOnlineExam)
    CardView cardSeeOnlineExam;
    @BindView(R.id.cardSeeOnlineClass)
    CardView cardSeeOnlineClass;

    SharePreferenceClass prefs;
    ProgressDialog pd;
    private GetDataService mService;

    /**
     * Previous-due amount parsed from student_due_fee in the monthList reply. It is added to every
     * fee total shown, and it stays 0 if that reply fails or does not parse.
     */
    int dueAmount = 0;
    ClickListenerInterface clickListenerInterface;
    /**
     * monthNameList, feesList and totalfeesList are filled in step by the dueFee branch, so index
     * i in each refers to the same fee_month_list entry; dueTotalfeesList holds only the totals
     * that get summed for the shown amount.
     */
    ArrayList<String> monthNameList;
    /**
     * Month id and name pairs from the monthList reply, used to turn the numeric currentMonth into
     * a month name that can be found in monthNameList.
     */
    ArrayList<FeesMonthModel.GetMonthList> nepaliMonthList;
    ArrayList<JsonArray> feesList;
    ArrayList<Integer> totalfeesList;
    ArrayList<Integer> dueTotalfeesList;
    /**
     * Month number as a string, set by getAttandenceReport from today's converted date with one
     * added, and compared with month ids in the dueFee branch.
     */
    String currentMonth;

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public ProfileFragment() {
    }

    /**
     * Keeps the listener that the attendance card reports to with item 1, leaving the choice of
     * what to show to the caller.
     */
    public ProfileFragment(ClickListenerInterface cls) {
        clickListenerInterface = cls;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        prefs = new SharePreferenceClass(getActivity());

        mService = RetrofitClientInstance.getRetrofitInstance(getActivity()).create(GetDataService.class);
        pd = new ProgressDialog(getContext());
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);

        monthNameList = new ArrayList<>();
        feesList = new ArrayList<>();
        totalfeesList = new ArrayList<>();
        dueTotalfeesList = new ArrayList<>();
        nepaliMonthList = new ArrayList<>();

        // Name and photo come from preferences written by an earlier userData reply; the reply in
        // this run updates those preferences but does not set these two views again, so new values
        // appear on the next creation.
        if (prefs.getStudentImage() != null && !prefs.getStudentImage().isEmpty()) {
            Picasso.get().load(prefs.getStudentImage()).placeholder(R.drawable.user_placeholder).into(ivUserImage);
        }
        tvStudentName.setText(prefs.getStudentName());
        txtSeeProfile.setOnClickListener(view -> startActivity(new Intent(getActivity(), ProfileActivity.class)));
        cardSeeTimeTable.setOnClickListener(view -> startActivity(new Intent(getActivity(), TimeTableActivity.class)));
        card_fees.setOnClickListener(view -> startActivity(new Intent(getActivity(), FeesActivity.class)));
        card_assignment.setOnClickListener(view -> startActivity(new Intent(getActivity(), AssignmentActivity.class)));
        card_homework.setOnClickListener(view -> startActivity(new Intent(getActivity(), StudentHomeworkActivity.class)));
        // Unlike the other cards, attendance opens no activity here; it passes 1 to the listener
        // given in the constructor.
        cardSeeAttendance.setOnClickListener(view -> clickListenerInterface.onItemClick(1));
        cardSeeExamSchedule.setOnClickListener(view -> startActivity(new Intent(getActivity(), ExamListActivity.class)));
        cardSeeOnlineClass.setOnClickListener(view -> startActivity(new Intent(getActivity(), OnlineClassTimeTableActivity.class)));
        cardSeeOnlineExam.setOnClickListener(view -> startActivity(new Intent(getActivity(), OnlineExamListActivity.class)));

        // The "userData" branch stores the class, section and student session ids, then starts
        // the requests that send them.
        getUserData();
        // Homework needs only the child id, so it starts at once instead of waiting for userData,
        // and it is sent without the connectivity check used in getUserData.
        getStudentHomework();

        // The greeting row is made visible only when the login is not a student login; otherwise
        // it keeps the visibility set in the layout.
        if (!prefs.getIsStudentLogin()) {
            getWish();
        }
        return view;
    }

    /**
     * Picks a greeting from the device hour in local time: 5 to 11 is morning, 12 to 15 afternoon,
     * 16 to 22 evening, and 23 or 0 to 4 night, so hour 14 gives Good Afternoon. The four ranges
     * cover all 24 hours.
     */
    private void getWish() {
        linearWish.setVisibility(View.VISIBLE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 12) {
            tvWish.setText("Good Morning");
        } else if (hour >= 12 && hour < 16) {
            tvWish.setText("Good Afternoon");
        } else if (hour >= 16 && hour < 23) {
            tvWish.setText("Good Evening");
        } else if ((hour >= 23) || (hour < 5)) {
            tvWish.setText("Good Night");
        }
    }

    /**
     * Only this request checks connectivity first. Without a connection it shows a toast, and none
     * of the chained requests start, because they are started from its reply.
     */
    private void getUserData() {
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            mService.getUserData(prefs.getChildId()).enqueue(new Callback<UserDataDashboardModel>() {
                @Override
                public void onResponse(Call<UserDataDashboardModel> call, Response<UserDataDashboardModel> response) {
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "userData");
                    }
                }

                @Override
                public void onFailure(Call<UserDataDashboardModel> call, Throwable t) {
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the class and section ids stored by the userData branch just before this call, so
     * calling it earlier would send older or absent ids. The size of the reply's data becomes the
     * assignment counter.
     */
    private void getAssignmentDetail() {
        mService.getAssignment(prefs.getClassId(), prefs.getSectionId()).enqueue(new Callback<StudyMaterialModel>() {
            @Override
            public void onResponse(Call<StudyMaterialModel> call, Response<StudyMaterialModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "assignment");
                }
            }

            @Override
            public void onFailure(Call<StudyMaterialModel> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    private void getStudentHomework() {
        mService.getStudentHomework(prefs.getChildId()).enqueue(new Callback<StudentHomeworkModel>() {
            @Override
            public void onResponse(Call<StudentHomeworkModel> call, Response<StudentHomeworkModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "homework");
                }
            }

            @Override
            public void onFailure(Call<StudentHomeworkModel> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /**
     * Started only from the monthList branch, after dueAmount and nepaliMonthList have been set,
     * or left as they were if that reply did not parse.
     */
    private void getDueFees() {
        mService.getDueFees(prefs.getChildId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "dueFee");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /**
     * A successful reply sets dueAmount and nepaliMonthList and then starts getDueFees, even when
     * parsing that reply fails.
     */
    public void getFeesMonthList() {
        mService.getFeesMonthList(prefs.getChildId()).enqueue(new Callback<FeesMonthModel>() {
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
     * Converts today to a Nepali date, adds one to its month and stores the result in currentMonth
     * before sending it with the student session id; a converter month of 3 sends "4".
     */
    public void getAttandenceReport() {
        DateConverter dc = new DateConverter();
        Calendar today = Calendar.getInstance();
        Model currentDate = dc.getNepaliDate(today);
        currentMonth = String.valueOf(currentDate.getMonth() + 1);
        mService.getAttandenceReport(prefs.getStudentSessionId(), currentMonth).enqueue(new Callback<AttandenceReportModel>() {
            @Override
            public void onResponse(Call<AttandenceReportModel> call, Response<AttandenceReportModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    getResponse(response.body(), "attandenceDetail");
                }
            }

            @Override
            public void onFailure(Call<AttandenceReportModel> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /**
     * serviceName is one of the fixed tags passed by the request callbacks, and body is cast to the
     * model type belonging to that tag. Only NumberFormatException is caught here, which covers
     * the Integer.parseInt of total_present.
     */
    public void getResponse(Object body, Object serviceName) {
        try {
            if (serviceName.equals("userData")) {
                UserDataDashboardModel userDataModel = (UserDataDashboardModel) body;
                // As in the other branches, a response of "1" marks success; here any other value
                // shows the server's msg as a toast.
                if (userDataModel.getResponse().equalsIgnoreCase("1")) {
                    if (userDataModel.getData().getStudent() != null) {
                        tvRollNo.setText("Roll no: " + userDataModel.getData().getStudent().getRoll_no());
                        tvClassName.setText("Class: " + userDataModel.getData().getStudent().getClass_name());
                        tvSectionName.setText("Sec: " + userDataModel.getData().getStudent().getSection());
                        if (userDataModel.getData().getStudent().getGuardian_name() != null && !userDataModel.getData().getStudent().getGuardian_name().isEmpty()) {
                            txtGuardianName.setText(", " + userDataModel.getData().getStudent().getGuardian_name() + " !");
                        }

                        // These stored values are read soon after: the class and section ids by
                        // getAssignmentDetail and the session id by getAttandenceReport, so they
                        // must be written before those calls below.
                        prefs.setStudentName(userDataModel.getData().getStudent().getFirstname() + " " + userDataModel.getData().getStudent().getLastname());
                        prefs.setStudentImage(userDataModel.getData().getStudent().getImage());
                        prefs.setSectionId(userDataModel.getData().getStudent().getSection_id());
                        prefs.setClassId(userDataModel.getData().getStudent().getClass_id());
                        prefs.setGmail(userDataModel.getData().getStudent().getEmail());
                        prefs.setPhone(userDataModel.getData().getStudent().getFather_phone());
                        prefs.setFatherName(userDataModel.getData().getStudent().getFather_name());
                        prefs.setStudentSessionId(userDataModel.getData().getStudent().getStudent_session_id());
                        getAssignmentDetail();
                        // This also sets the currentMonth field that the "dueFee" branch reads.
                        getAttandenceReport();
                        getFeesMonthList();
                        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                        DateFormat outputFormatDate = new SimpleDateFormat("dd");
                        DateFormat outputFormatMonth = new SimpleDateFormat("MM");
                        Calendar today = Calendar.getInstance();
                        DateConverter dc = new DateConverter();
                        Model todayNepali = dc.getNepaliDate(today);
                        // This local currentMonth hides the field of the same name but is derived
                        // the same way, from the Nepali date with one added.
                        String currentMonth = String.valueOf(todayNepali.getMonth() + 1);
                        String convertedDate = String.valueOf(todayNepali.getDay());
                        if (userDataModel.getData().getStudent() != null && userDataModel.getData().getStudent().getDob() != null && !userDataModel.getData().getStudent().getDob().isEmpty()) {
                            String inputDate = userDataModel.getData().getStudent().getDob();
                            // Pads to two digits so that Nepali day 5 prints as "05" and can match
                            // the "dd" output of the date of birth; Double.valueOf turns "5" into
                            // 5.0, which this pattern still prints as "05".
                            DecimalFormat formatter = new DecimalFormat("00");
                            try {
                                Date parsed = outputFormat.parse(inputDate);
                                // The birthday text appears only when both the day and the month
                                // of the dd/MM/yyyy date of birth equal today's converted day and
                                // month; a date that does not parse is logged and skipped.
                                if (parsed != null && outputFormatDate.format(parsed).equals(formatter.format(Double.valueOf(convertedDate))) &&
                                        outputFormatMonth.format(parsed).equals(formatter.format(Double.valueOf(currentMonth)))) {
                                    txtBirthdayWish.setText("Wishing you a very Happy Birthday " + userDataModel.getData().getStudent().getFirstname() + " " + userDataModel.getData().getStudent().getLastname() + " !!");
                                    txtBirthdayWish.setVisibility(View.VISIBLE);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), userDataModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else if (serviceName.equals("assignment")) {
                StudyMaterialModel studyMaterialModel = (StudyMaterialModel) body;
                if (studyMaterialModel.getResponse().equalsIgnoreCase("1")) {
                    if (studyMaterialModel.getData() != null) {
                        // The count shown is the number of returned items, not a value read from
                        // inside them.
                        startCountAnimation(studyMaterialModel.getData().size(), txtAssignmentCounter);
                    }
                }
            } else if (serviceName.equals("homework")) {
                StudentHomeworkModel homeworkModel = (StudentHomeworkModel) body;
                if (homeworkModel.getResponse().equalsIgnoreCase("1")) {
                    if (homeworkModel.getData() != null && homeworkModel.getData().getHomeworklist() != null) {
                        startCountAnimation(homeworkModel.getData().getHomeworklist().size(), txtHomeworkCounter);
                    }
                }
            } else if (serviceName.equals("attandenceDetail")) {
                AttandenceReportModel attandenceReportModel = (AttandenceReportModel) body;
                if (attandenceReportModel.getData() != null && attandenceReportModel.getResponse().equalsIgnoreCase("1")) {
                    if (attandenceReportModel.getData().getTotal_present() != null && !attandenceReportModel.getData().getTotal_present().isEmpty()) {
                        // total_present arrives as a string; a non-numeric value throws
                        // NumberFormatException, which the catch at the end of this method logs,
                        // and the counter is left unchanged.
                        startCountAnimation(Integer.parseInt(attandenceReportModel.getData().getTotal_present()), txtMonthAttendance);
                    }
                }
            } else if (serviceName.equals("monthList")) {
                try {
                    FeesMonthModel feesMonthModel = (FeesMonthModel) body;
                    if (feesMonthModel.getResponse().equalsIgnoreCase("1")) {
                        // Any failure in this block, such as a non-numeric student_due_fee, is
                        // logged; dueAmount and nepaliMonthList then keep their earlier values, 0
                        // and an empty list on first load.
                        dueAmount = Integer.parseInt(feesMonthModel.getStudent_due_fee());

                        nepaliMonthList = feesMonthModel.getFee_month_list();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called outside the try, so the due-fee request starts even when the reply above
                // failed to parse or did not report success.
                getDueFees();
            } else if (serviceName.equals("dueFee")) {
                // The lists are recreated on each reply, so each dueFee reply starts from empty
                // lists and totals from an earlier reply are not summed again.
                monthNameList = new ArrayList<>();
                feesList = new ArrayList<>();
                totalfeesList = new ArrayList<>();
                dueTotalfeesList = new ArrayList<>();
                JsonObject jsonObj = (JsonObject) body;
                if (jsonObj.get("response").getAsString().equals("1")) {
                    // This tests the serialized text of fee_month_list. If "null" appears anywhere
                    // in it, or no month is due, the per-month totals are skipped and only a
                    // positive dueAmount is shown.
                    if (!jsonObj.get("fee_month_list").toString().contains("null") && jsonObj.getAsJsonArray("fee_month_list").size() != 0) {
                        JsonArray fee_month_list_array = jsonObj.getAsJsonArray("fee_month_list");
                        for (int i = 0; i < fee_month_list_array.size(); i++) {
                            // Each entry adds its name, total and fee group to the three parallel
                            // lists at the same index.
                            monthNameList.add(fee_month_list_array.get(i).getAsJsonObject().get("month_name").getAsString());
                            totalfeesList.add(fee_month_list_array.get(i).getAsJsonObject().get("total_fee").getAsInt());
                            JsonArray feesArray = fee_month_list_array.get(i).getAsJsonObject().get("fee_group").getAsJsonArray();
                            feesList.add(feesArray);
                        }
                        ArrayList<String> currentMonthList = new ArrayList<>();
                        ArrayList<String> currentMonthIdList = new ArrayList<>();
                        // Copies ids and names from the monthList reply side by side, so an id
                        // match at index i gives the name at index i.
                        for (int i = 0; i < nepaliMonthList.size(); i++) {
                            currentMonthList.add(nepaliMonthList.get(i).getName());
                            currentMonthIdList.add(nepaliMonthList.get(i).getId());
                        }

                        // currentMonthName becomes the name of the month whose id equals currentMonth. If
                        // several ids match, the last match wins. It stays null when none match.
                        String currentMonthName = null;
                        for (int i = 0; i < currentMonthList.size(); i++) {
                            if (currentMonth.equalsIgnoreCase(currentMonthIdList.get(i))) {
                                currentMonthName = currentMonthList.get(i);
                            }
                        }

                        // With no matching month name, or a name that is not among the due months,
                        // the shown amount is the first due month's total plus dueAmount.
                        if (currentMonthName != null) {
                            if (monthNameList.contains(currentMonthName)) {
                                // Sum the fees of every month up to and including the current one
                                for (int i = 0; i < monthNameList.size(); i++) {
                                    if (!currentMonthName.equalsIgnoreCase(monthNameList.get(i))) {
                                        dueTotalfeesList.add(totalfeesList.get(i));
                                    } else if (currentMonthName.equalsIgnoreCase(monthNameList.get(i))) {
                                        dueTotalfeesList.add(totalfeesList.get(i));
                                        break;
                                    }
                                }
                                // For due months A, B and C with totals 100, 200 and 300 and
                                // current month B, the loop above keeps 100 and 200, so sum is
                                // 300, and with dueAmount 50 the counter runs to 350.
                                int sum = 0;
                                for (int i = 0; i < dueTotalfeesList.size(); i++) {
                                    sum += dueTotalfeesList.get(i);
                                }
                                startCountAnimation((sum + dueAmount), txtFirstMonthFee);
                            } else {
                                startCountAnimation((fee_month_list_array.get(0).getAsJsonObject().get("total_fee").getAsInt() + dueAmount), txtFirstMonthFee);
                            }
                        } else {
                            startCountAnimation((fee_month_list_array.get(0).getAsJsonObject().get("total_fee").getAsInt() + dueAmount), txtFirstMonthFee);
                        }
                    } else {
                        if (dueAmount > 0) {
                            startCountAnimation(dueAmount, txtFirstMonthFee);
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the label from 0 to amount over 3.5 seconds, and a negative amount counts downward.
     * The fee label is recognised by reference and gets the stored currency sign before each
     * value, while the other counters show the bare number.
     */
    private void startCountAnimation(int amount, TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(0, amount);
        animator.setDuration(3500);
        animator.addUpdateListener(animation -> {
            if (textView == txtFirstMonthFee) {
                textView.setText(prefs.getCurrencySign() + " " + animation.getAnimatedValue().toString());
            } else {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
    }
}
