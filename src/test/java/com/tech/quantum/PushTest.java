/*
 * Robolectric tests of push handling: each test gets a fresh stub server from startServer, which
 * also resets the Retrofit builders, the Room singleton and the service's static count, so nothing
 * carries over between tests. A test logs in, then hands data messages straight to the messaging
 * service through push. It then checks the stored notifications, the dashboard badge, the count in
 * preferences and the bell screen. open follows a posted notification's tap through the splash
 * screen to the screen it finally reaches.
 */
package com.tech.quantum;

import static com.tech.quantum.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.tech.quantum.activity.CalendarActivity;
import com.tech.quantum.activity.LoginActivity;
import com.tech.quantum.activity.MainActivity;
import com.tech.quantum.activity.NotificationCounterActivity;
import com.tech.quantum.activity.SplashScreenActivity;
import com.tech.quantum.firebase.MyFirebaseMessagingService;
import com.tech.quantum.notification.NotificationDatabase;
import com.tech.quantum.server.SchoolServer;
import com.tech.quantum.util.SharePreferenceClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages, the bell. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Created in setUp and stopped in tearDown, so each test has its own server.
     */
    private SchoolServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the service with Robolectric and calls onMessageReceived directly with a data-only
     * message; action goes into activity_detail and picks the screen to open or, for
     * "disablestudent", a sign-out.
     */
    private static void push(String title, String action) throws InterruptedException {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("school@gcm.googleapis.com")
                .addData("title", title).addData("description", title + " details").addData("activity_detail", action).build());
        // Without this pause two pushes could get the same id, and the second notification would
        // replace the first in the notification manager.
        Thread.sleep(2); // a notification's id is the millisecond it is posted in
    }

    /** Taps the index-th notification: sends its PendingIntent and follows the splash screen. */
    private Activity open(int index) throws Exception {
        // index picks from the shadow notification manager's list of everything posted so far.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Clears activities recorded earlier, such as those started during login, so the next read
        // gets only the one started by this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        posted.get(index).contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A tap has to go through the splash screen, not straight to the target screen.
        assertEquals(SplashScreenActivity.class.getName(), tapped.getComponent().getClassName());
        Activity splash = start(SplashScreenActivity.class, tapped);
        // Runs the splash screen's posted 2000 ms delay so that it starts its next screen.
        advance(2000);
        return next(splash);
    }

    @Test
    public void pushIsStoredCountedAndEachOpensTheScreenItNames() throws Exception {
        MainActivity main = loginAsParent(0);
        push("Attendance corrected", "attendance");
        push("Attendance marked", "attendance");

        // Two pushes give two rows; they would collapse into one notification only through a
        // shared id, which the sleep in push prevents.
        assertEquals(2, NotificationDatabase.getInstance(app).getNotificationDao().getAllNotification().size());
        // Lets the dashboard's posted work run before its badge is read.
        advance(2000);
        assertEquals("2", ((TextView) main.findViewById(R.id.notificationCount)).getText().toString());

        // Both "attendance" pushes must lead to the calendar screen.
        assertTrue(open(0) instanceof CalendarActivity);
        assertTrue(open(1) instanceof CalendarActivity);
    }

    @Test
    public void disableStudentClearsTheUserAndOpensLogin() throws Exception {
        loginAsStudent();
        // This action clears the user instead of being kept as a notification.
        push("Account", "disablestudent");
        SharePreferenceClass prefs = new SharePreferenceClass(app);
        assertEquals(0, prefs.getUserId());
        assertEquals("", prefs.getChildId());
        // The service starts the login screen through the application, so the application's shadow
        // records it.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Nothing is stored for a sign-out push.
        assertTrue(NotificationDatabase.getInstance(app).getNotificationDao().getAllNotification().isEmpty());
    }

    @Test
    public void bellListsMessagesNewestFirstAndClearsTheCount() throws Exception {
        MainActivity main = loginAsParent(0);
        main.findViewById(R.id.layoutNotification).performClick();
        Activity empty = next(main);
        // With no pushes yet, the bell screen shows its empty-state text.
        assertTrue(texts(empty.getWindow().getDecorView()).contains("No Notification Available"));

        push("First", "notification");
        push("Second", "notification");
        // Each push raises the count in preferences by one.
        assertEquals(2, new SharePreferenceClass(app).getNotificationCount());
        main.findViewById(R.id.layoutNotification).performClick();
        NotificationCounterActivity bell = (NotificationCounterActivity) next(main);
        RecyclerView list = bell.findViewById(R.id.recyclerviewCommon);
        // The rows are loaded off the main thread, so poll until both are bound.
        waitFor(() -> list.getChildCount() == 2);
        // Newest first: the last push, "Second", is row 0.
        assertEquals("Second", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // Opening the bell resets the count, so the next push counts from zero and gives 1.
        assertEquals(0, new SharePreferenceClass(app).getNotificationCount());
        push("Third", "notification");
        assertEquals(1, new SharePreferenceClass(app).getNotificationCount());
    }
}
