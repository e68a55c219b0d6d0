/*
 * Hosts the signed-in dashboard: a navigation drawer whose header holds shortcut cards, a bottom
 * navigation bar that swaps fragments in homePageFrameLayout, and a notification badge. onCreate
 * binds the views, fills the drawer header from SharePreferenceClass and asks CommonAsyncTask for
 * user data. Every server reply comes back through getResponse, which tells requests apart by the
 * tag string sent with each one. onStart and onResume recheck the account status and the Play
 * in-app update state, and onResume starts a two-second poll that copies the stored notification
 * count into the badge until onPause stops it. A successful logout, or a failed status check,
 * clears the stored session and returns to LoginActivity.
 */
package com.tech.quantum.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.squareup.picasso.Picasso;
import com.tech.quantum.R;
import com.tech.quantum.fragment.AttendanceFragment;
import com.tech.quantum.fragment.NotificationFragment;
import com.tech.quantum.fragment.ProfileFragment;
import com.tech.quantum.fragment.ReportCardFragment;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.interfaces.ClickListenerInterface;
import com.tech.quantum.model.LogoutModel;
import com.tech.quantum.model.UserDataDashboardModel;
import com.tech.quantum.model.UserStatusModel;
import com.tech.quantum.notification.NotificationDatabase;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.Constant;
import com.tech.quantum.util.SharePreferenceClass;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ApiResponse, ClickListenerInterface {


    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult recognises the update
     * flow's result only by this value.
     */
    private static final int RC_APP_UPDATE = 11;
    /**
     * Static field, assigned in onCreate and rewritten by the polling runnable in onResume with
     * the count stored in preferences.
     */
    public static TextView notificationCount;
    BottomNavigationView bottomNavigationView;
    /**
     * Injected by ButterKnife.bind in onCreate, so it is null until then; setListener and the
     * click listener set in onCreate both rely on that order.
     */
    @BindView(R.id.layoutNotification)
    RelativeLayout layoutNotification;
    NotificationDatabase notificationDB;
    /**
     * Created in onStart and reused in onResume, which the lifecycle runs after onStart, and by
     * the Install snackbar action.
     */
    private AppUpdateManager mAppUpdateManager;
    private SharePreferenceClass pref;
    private View headerView;
    /**
     * Tracks whether the download dropdown in the drawer header is shown. The cardviewDownload
     * click flips it, and closing the drawer with back clears it.
     */
    private boolean downloadFlag = false;
    private LinearLayout layoutDropdown;
    /**
     * Set by the first back press made while the drawer is closed, and cleared 2000 ms later; a
     * second press while it is set leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Main-thread handler for the badge poll; the runnable reposts itself, so it keeps firing
     * until onPause removes it.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so that onPause can remove the exact callback posted in onResume.
     */
    private Runnable runnable;
    /**
     * Interval of the badge poll and also its first delay, so the badge is first refreshed 2 s
     * after onResume.
     */
    private final int delay = 2000; //milliseconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pref = new SharePreferenceClass(this);

        // Must run after setContentView, which supplies the views, and before setListener, which
        // uses the injected layoutNotification.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Dashboard");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's home button to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The shortcut cards and the download dropdown live in the navigation header, so later
        // lookups go through headerView rather than the activity layout.
        headerView = navigationView.getHeaderView(0);
        TextView tvAppVersion = headerView.findViewById(R.id.txtAppVersion);
        ImageView ivProfile = headerView.findViewById(R.id.profile_image);
        TextView tvUserName = headerView.findViewById(R.id.tvUserName);
        layoutDropdown = headerView.findViewById(R.id.layoutDropdown);
        notificationCount = findViewById(R.id.notificationCount);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        //open this fragment by default
        getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout,
                new ProfileFragment(MainActivity.this)).commit();

        try {
            // The stored image path is appended to Constant.BASE_URL, with the placeholder shown
            // while it loads. The header shows the student name for a student login and the user
            // name otherwise. Any exception is printed and skipped, so the rest of onCreate still
            // runs.
            Picasso.get().load(Constant.BASE_URL + pref.getUserImage()).placeholder(R.drawable.user_placeholder).into(ivProfile);
            if (pref.getIsStudentLogin()) {
                tvUserName.setText(pref.getStudentName());
            } else {
                tvUserName.setText(pref.getUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the userData request; its reply reaches getResponse later, which stores the
        // student session id.
        getUserData();
        setListener();

        try {
            // Reads this package's versionName for the drawer header, shown as "V " followed by
            // it; if the lookup throws, the text keeps its layout value.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            tvAppVersion.setText("V " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        notificationDB = NotificationDatabase.getInstance(this);

        // Opens NotificationCounterActivity; for a student login setListener hides this layout, so
        // the tap cannot happen there.
        layoutNotification.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, NotificationCounterActivity.class));
        });


        // From here on, selections swap fragments through navListener; the first ProfileFragment
        // was already placed above.
        bottomNavigationView.setOnNavigationItemSelectedListener(navListener);

    }

    //get user data from the server
    private void getUserData() {
        // When offline, nothing is requested and no message is shown, unlike getLogout and
        // getCheckStatus.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            // The "userData" tag is what getResponse matches to cast the reply to
            // UserDataDashboardModel.
            new CommonAsyncTask(this).getUserDetail(pref.getChildId(), "userData");
        }
    }

    /**
     * Routes every header card and download entry to onClick. For a student login it then hides
     * the complaint, change-password and cardviewHotel cards and the notification layout; their
     * listeners stay set.
     */
    private void setListener() {
        headerView.findViewById(R.id.cardviewFees).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewClasswork).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewHomework).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewDownload).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewLogout).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewGallery).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewComplain).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewSubject).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewLibraryBook).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewHotel).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewTimeTable).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewAboutSchool).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewExamSchedule).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewChangepassword).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewPtm).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewOnlineExam).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewOnlineVideo).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewOnlineClass).setOnClickListener(this);
        headerView.findViewById(R.id.tvAssignment).setOnClickListener(this);
        headerView.findViewById(R.id.tvStudyMaterial).setOnClickListener(this);
        headerView.findViewById(R.id.tvSyllabus).setOnClickListener(this);
        headerView.findViewById(R.id.tvOtherDownload).setOnClickListener(this);
        if (pref.getIsStudentLogin()) {
            headerView.findViewById(R.id.cardviewComplain).setVisibility(View.GONE);
            headerView.findViewById(R.id.cardviewChangepassword).setVisibility(View.GONE);
            headerView.findViewById(R.id.cardviewHotel).setVisibility(View.GONE);
            layoutNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // An open drawer is closed first and its download dropdown collapsed, so this press does
        // not count toward exiting.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            layoutDropdown.setVisibility(View.GONE);
            downloadFlag = false;
        } else {
            // Exit needs two presses within 2000 ms. A press at 0 ms sets the flag and shows the
            // toast. A second press at 1500 ms reaches super.onBackPressed. A second press at 2500
            // ms finds the flag cleared and starts the cycle over.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();

            // A new Handler is used here, not the handler field, so removing callbacks in onPause
            // does not cancel this reset.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Dispatches by view id. Most entries start their own activity with a plain intent,
     * cardviewLogout goes through the server logout, and cardviewDownload only toggles the
     * dropdown. An id not listed does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardviewFees:
                startActivity(new Intent(MainActivity.this, FeesActivity.class));
                break;
            case R.id.cardviewClasswork:
                startActivity(new Intent(MainActivity.this, StudentClassWorkActivity.class));
                break;
            case R.id.cardviewHomework:
                startActivity(new Intent(MainActivity.this, StudentHomeworkActivity.class));
                break;
            case R.id.cardviewLogout:
                getLogout();
                break;
            case R.id.cardviewDownload:
                if (!downloadFlag) {
                    layoutDropdown.setVisibility(View.VISIBLE);
                    downloadFlag = true;
                } else {
                    layoutDropdown.setVisibility(View.GONE);
                    downloadFlag = false;
                }
                break;
            case R.id.cardviewGallery:
                startActivity(new Intent(MainActivity.this, FolderActivity.class));
                break;
            case R.id.cardviewComplain:
                startActivity(new Intent(MainActivity.this, ComplainListActivity.class));
                break;
            case R.id.cardviewLibraryBook:
                startActivity(new Intent(MainActivity.this, LibraryBookListActivity.class));
                break;
            case R.id.cardviewHotel:
                startActivity(new Intent(MainActivity.this, HostelActivity.class));
                break;
            case R.id.cardviewSubject:
                startActivity(new Intent(MainActivity.this, SubjectActivity.class));
                break;
            case R.id.cardviewTimeTable:
                startActivity(new Intent(MainActivity.this, TimeTableActivity.class));
                break;
            case R.id.cardviewAboutSchool:
                startActivity(new Intent(MainActivity.this, AboutSchoolActivity.class));
                break;
            case R.id.cardviewExamSchedule:
                startActivity(new Intent(MainActivity.this, ExamListActivity.class));
                break;
            case R.id.cardviewChangepassword:
                startActivity(new Intent(MainActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.cardviewPtm:
                startActivity(new Intent(MainActivity.this, PtmActivity.class));
                break;
            case R.id.cardviewOnlineExam:
                startActivity(new Intent(MainActivity.this, OnlineExamListActivity.class));
                break;
            case R.id.cardviewOnlineVideo:
                startActivity(new Intent(MainActivity.this, OnlineVideoActivity.class));
                break;
            case R.id.cardviewOnlineClass:
                startActivity(new Intent(MainActivity.this, OnlineClassTimeTableActivity.class));
                break;
            case R.id.tvAssignment:
                startActivity(new Intent(this, AssignmentActivity.class));
                break;
            case R.id.tvStudyMaterial:
                startActivity(new Intent(this, StudyMaterialActivity.class));
                break;
            case R.id.tvSyllabus:
                startActivity(new Intent(this, SyllabusActivity.class));
                break;
            case R.id.tvOtherDownload:
                startActivity(new Intent(this, OtherDownloadActivity.class));
                break;
        }
    }

    /**
     * Sends the logout request tagged "logout". Local session data is cleared only when
     * getResponse sees a response of "1", so an offline or rejected logout leaves the user signed
     * in.
     */
    public void getLogout() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommonAsyncTask(MainActivity.this).getLogout(pref.getUserIdForLogout(), "logout");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server whether this user and child may still use the app. Both onStart and onResume
     * call it, so a fresh start sends two requests and every return to the screen rechecks. When
     * offline, only a toast is shown.
     */
    private void getCheckStatus() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommonAsyncTask(MainActivity.this).checkUserStatus(pref.getUserIdForLogout(), pref.getChildId(), "status");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!pref.getIsStudentLogin()) {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SelectChildrenActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a SelectChildrenActivity already in the back stack
            // and finishes the activities above it, this one included.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        try {
            if (serviceName.equals("userData")) {
                UserDataDashboardModel userDataModel = (UserDataDashboardModel) response;
                if (userDataModel.getResponse().equalsIgnoreCase("1")) {

                    // When data carries no student, the stored session id is left unchanged.
                    if (userDataModel.getData().getStudent() != null) {
                        pref.setStudentSessionId(userDataModel.getData().getStudent().getStudent_session_id());
                    }
                } else {
                    Toast.makeText(this, userDataModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else if (serviceName.equals("logout")) {
                LogoutModel logoutModel = (LogoutModel) response;
                if (logoutModel.getResponse().equalsIgnoreCase("1")) {
                    removeUser();
                } else {
                    Toast.makeText(this, logoutModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else if (serviceName.equals("status")) {
                UserStatusModel statusModel = (UserStatusModel) response;
                if (statusModel.getResponse().equals("1")) {
                    // A null user_status passes. Any value other than "yes", ignoring case, shows
                    // a toast and starts a server logout, which clears the session only if it
                    // succeeds.
                    if (statusModel.getData().getUser_status() != null && !statusModel.getData().getUser_status().equalsIgnoreCase("yes")) {
                        Toast.makeText(this, "You are disabled please contact your administrator", Toast.LENGTH_LONG).show();
                        getLogout();
                    }

                    // Compares the token held by the server with the locally stored FCM token. A
                    // mismatch clears the local session at once, without a server logout. Both
                    // checks run, so one reply can trigger both.
                    if (statusModel.getData().getAccess_data() != null && !statusModel.getData().getAccess_data().getUser_token().equalsIgnoreCase(pref.getFcmToken())) {
                        Toast.makeText(this, "Session Timeout please re-login again", Toast.LENGTH_LONG).show();
                        removeUser();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks every stored session field, including the FCM token that the status check compares
     * against. It then opens LoginActivity and finishes this screen, so back does not return to
     * the dashboard.
     */
    private void removeUser() {
        pref.setStudentName("");
        pref.setStudentImage("");
        pref.setChildId("");
        pref.setUserImage("");
        pref.setUserId(0);
        pref.setUserName("");
        pref.setStudentSessionId("");
        pref.setIsStudentLogin(false);
        pref.setUserIdForLogout("");
        pref.setSessionId("");
        pref.setFcmToken("");
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Builds a new indefinite snackbar on each call and shows it only when offline. Its "Try
     * Again" action dismisses it and calls this method again, so the bar comes back until a
     * connection is found.
     */
    private void checkConnection() {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), "No Internet Connection",
                        Snackbar.LENGTH_INDEFINITE);


        if (ConnectionDetector.isConnectingToInternet(this)) {
            snackbar.dismiss();
        } else {


            snackbar.setAction("Try Again", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkConnection();
                }
            });

            snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        checkConnection();
        getCheckStatus();
        // The Play Core manager is created here, before onResume uses it.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // If an update is available and allows IMMEDIATE, the full-screen update flow starts.
            // Otherwise, an update that has already been downloaded gets the Install snackbar, and
            // any other state is only logged.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                //notify the user to install the downloaded update
                popupSnackbarForCompleteUpdate();
            } else {
                Log.e("re==", "checkForAppUpdateAvailability: something else");

            }
        });
    }

    @Override
    protected void onPause() {
        // This pairs with the post in onResume, so only one poll chain runs while the screen is
        // visible.
        handler.removeCallbacks(runnable); //stop handler when activity not visible
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCheckStatus();
        mAppUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    // Resumes an IMMEDIATE update that was started earlier and is still in
                    // progress, so each return to the screen puts the user back into the flow.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            mAppUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE, this, RC_APP_UPDATE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                });
        /* Refresh the notification count on the screen after each delay */
        handler.postDelayed(runnable = () -> {
            notificationCount.setText(String.valueOf(pref.getNotificationCount()));
            // Reposting the same runnable on each tick keeps the loop going until onPause removes
            // it.
            handler.postDelayed(runnable, delay);
        }, delay);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's result is handled; a cancelled or failed update is logged and the
        // app keeps running.
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != RESULT_OK) {
                Log.e("re==", "onActivityResult: app download failed");
            }
        }
    }

    //on app update completed show snackbar for restart
    private void popupSnackbarForCompleteUpdate() {

        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);

        // completeUpdate installs the downloaded update and restarts the app; the null check
        // covers a tap when no manager exists.
        snackbar.setAction("Install", view -> {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.completeUpdate();
            }
        });

        snackbar.setActionTextColor(
                getResources().getColor(R.color.whiteColor));
        snackbar.show();
    }

    /**
     * The position is ignored: any item click shows AttendanceFragment, and the bottom navigation
     * selection does not change.
     */
    @Override
    public void onItemClick(int position) {

        getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout,
                new AttendanceFragment()).commit();
    }

    @Override
    public void onItemClickDownload(int position) {

    }

    //Bottom navigation listener
    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            item -> {
                // Each selection builds a new fragment, so returning to a tab reloads it, and
                // returning true marks the item as selected. ProfileFragment receives this
                // activity, which implements ClickListenerInterface.
                Fragment selectedFragment = null;
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        selectedFragment = new ProfileFragment(MainActivity.this);
                        break;
                    case R.id.nav_notification:
                        selectedFragment = new NotificationFragment();
                        break;
                    case R.id.nav_calender:
                        selectedFragment = new AttendanceFragment();
                        break;
                    case R.id.nav_report_card:
                        selectedFragment = new ReportCardFragment();
                        break;
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, selectedFragment).commit();
                return true;
            };
}
