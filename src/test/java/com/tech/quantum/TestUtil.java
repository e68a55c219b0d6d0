package com.tech.quantum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.activity.MainActivity;
import com.tech.quantum.activity.SplashScreenActivity;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.firebase.MyFirebaseMessagingService;
import com.tech.quantum.notification.NotificationDatabase;
import com.tech.quantum.server.SchoolServer;
import com.tech.quantum.util.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class TestUtil {
    private TestUtil() {
    }

    /**
     * Under Robolectric's PAUSED looper mode nothing posted to the main looper runs until the test
     * thread runs it. Work done on other threads (OkHttp's dispatcher) may post back at any time, so
     * poll: run what is queued on the main looper, check, sleep a little, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    /**
     * Starts a stub school server and points the app at it as a freshly started process would be
     * (Robolectric keeps statics between tests: the Retrofit builders and the Room singleton).
     */
    public static SchoolServer startServer() throws Exception {
        SchoolServer server = new SchoolServer(0);
        Constant.BASE_URL = server.url();
        Constant.BASE_URL_FOR_ONE_TIME = server.url();
        RetrofitClientInstance.retrofitForOneTimeUse = null;
        java.lang.reflect.Field builder = RetrofitClientInstance.class.getDeclaredField("builder");
        builder.setAccessible(true);
        builder.set(null, null);
        java.lang.reflect.Field db = NotificationDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        MyFirebaseMessagingService.notificationCountStatic = 0;
        return server;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static ActivityController<? extends Activity> latest;

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        latest = controller;
        return controller.get();
    }

    /** Recreates the screen started last, as a rotation does; returns the new instance. */
    public static Activity recreate() {
        return latest.recreate().get();
    }

    /** Waits until the activity starts another one, then builds that one as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
        return start(cls, started[0]);
    }

    /** Runs posted delays (the clock moves on), e.g. the splash screen's. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** From the launcher: login with the given values; returns the screen login opens. */
    public static Activity login(String code, String user, String password) throws Exception {
        Activity splash = start(SplashScreenActivity.class);
        advance(2000);
        Activity login = next(splash);
        ((EditText) login.findViewById(R.id.etSchoolCode)).setText(code);
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return next(login);
    }

    /** Logs in as the parent and picks the child at the given row; returns the dashboard. */
    public static MainActivity loginAsParent(int child) throws Exception {
        Activity picker = login("QS01", "parent", "parent123");
        RecyclerView list = picker.findViewById(R.id.recyclerviewCommon);
        waitFor(() -> list.getChildCount() > child);
        list.getChildAt(child).performClick();
        return (MainActivity) next(picker);
    }

    public static MainActivity loginAsStudent() throws Exception {
        return (MainActivity) login("QS01", "student", "student123");
    }

    /** The visible texts of a view tree, joined, for assertions. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
