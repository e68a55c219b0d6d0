/*
 * Receives push messages and reads title, description and activity_detail from the data payload,
 * then posts a notification whose tap target depends on that action. A "disablestudent" action,
 * matched ignoring case, clears the stored student and user details and opens the login screen at
 * once. Any other action stores the message with a Nepali date in the notification database,
 * raises the stored notification count, and opens the splash screen on tap. New push tokens are
 * saved to preferences.
 */
package com.tech.quantum.firebase;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.tech.quantum.R;
import com.tech.quantum.activity.LoginActivity;
import com.tech.quantum.activity.SplashScreenActivity;
import com.tech.quantum.notification.NotificationDatabase;
import com.tech.quantum.notification.SaveNotification;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingServ";
    SaveNotification notification;
    NotificationDatabase notificationDB;
    /**
     * Holds the count last written to preferences by sendNotification; it starts at 0 in each new
     * process.
     */
    public static int notificationCountStatic = 0;
    SharePreferenceClass pref;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("Testing", "Testing");

        sendNotification(remoteMessage);


    }

    private void sendNotification(RemoteMessage remoteMessage) {
        pref = new SharePreferenceClass(this);
        String title = "", description = "", action = "";
        try {
            // The keys are read in order, so a missing key stops parsing there and the later
            // fields stay empty. For example, without "activity_detail" both action and title stay
            // "", and the message takes the non-disable branch with a blank title.
            JSONObject json = new JSONObject(remoteMessage.getData());
            description = json.getString("description");
            action = json.getString("activity_detail");
            title = json.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Uri defaultSound = null;
        PendingIntent pendingIntent = null;
        // The cast keeps only the low 32 bits of the millisecond clock, so the id may be negative.
        // Messages a millisecond or more apart get different ids.
        int mNotificationId = (int) System.currentTimeMillis();

        if (action.equalsIgnoreCase("disablestudent")) {
            SharePreferenceClass spc = new SharePreferenceClass(this);

            // Blank strings and a user id of 0 overwrite the stored student name, image and child
            // id, and the user image, id and name.
            spc.setStudentName("");
            spc.setStudentImage("");
            spc.setChildId("");
            spc.setUserImage("");
            spc.setUserId(0);
            spc.setUserName("");
            defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("action", action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this tap target fire only once. The direct start below opens the
            // login screen without waiting for a tap.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because a service context has no task of its own to
            // start an activity in.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            DateConverter dcnepali = new DateConverter();
            Model date = dcnepali.getNepaliDate(Calendar.getInstance());
            // getMonth() is shifted by one before display, so a returned month of 0 is shown as 1.
            String nepaliDate = date.getDay() + "/" + (date.getMonth() + 1) + "/" + date.getYear();

            notificationDB = NotificationDatabase.getInstance(getApplicationContext());
            notification = new SaveNotification(title, description, nepaliDate, action);
            // onMessageReceived runs off the main thread, so this direct database insert does not
            // block the UI.
            notificationDB.getNotificationDao().insertNotification(notification);
            // The counter goes on from the stored count, so a restarted process does not count from
            // 0 again.
            notificationCountStatic = pref.getNotificationCount() + 1;
            pref.setNotificationCount(notificationCountStatic);

            defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
            intent.putExtra("action", action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each notification's id is its request code: extras don't tell PendingIntents apart, so
            // with a shared code one notification would open another's screen, or none once used.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), mNotificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder below posts to the same id "101", which must exist as a channel on
            // Android O and later for the notification to appear. Creating the channel again on
            // later messages leaves an existing one in place.
            NotificationChannel androidChannel = new NotificationChannel("101",
                    "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            androidChannel.setDescription(description);
            androidChannel.enableLights(true);
            androidChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            androidChannel.enableVibration(true);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(androidChannel);
            }
        }

        //Notification Builder
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "101")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setContentText(description)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX);


        if (notificationManager != null) {
            // The clock-based id gives each message its own notification instead of replacing the
            // previous one. On Android O and later, the channel's default importance rather than
            // PRIORITY_MAX decides how it is shown.
            notificationManager.notify(mNotificationId, mBuilder.build());
        }

    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("NEW_TOKEN", token);
        // Each new token replaces the one stored before it.
        new SharePreferenceClass(this).setFcmToken(token);

    }

    /**
     * Reports, on a background thread, whether this app's process is currently in the foreground.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // A null process list is treated as not being in the foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only a process whose name equals the package name and whose importance is
                // IMPORTANCE_FOREGROUND counts, so the app's other processes are ignored.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }

    }
}
