/*
 * Tests start-up, login and child selection under Robolectric against a local SchoolServer,
 * checking both the screens reached and what SharePreferenceClass holds afterwards. Each test gets
 * a fresh server and a prefs reader on the application context, so values the app writes can be
 * read straight back. Logins go through TestUtil helpers or the real login form, and simulated
 * time is advanced to step past the splash screen's delay.
 */
package com.tech.quantum;

import static com.tech.quantum.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.quantum.activity.LoginActivity;
import com.tech.quantum.activity.MainActivity;
import com.tech.quantum.activity.SelectChildrenActivity;
import com.tech.quantum.activity.SplashScreenActivity;
import com.tech.quantum.firebase.MyFirebaseMessagingService;
import com.tech.quantum.server.SchoolServer;
import com.tech.quantum.util.SharePreferenceClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Start, login, pick a child. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private SchoolServer server;
    /**
     * Reads the same preferences the app writes, to check what login and child selection stored.
     */
    private SharePreferenceClass prefs;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        prefs = new SharePreferenceClass(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherOpensLoginThenTheDashboardOnceLoggedIn() throws Exception {
        Activity splash = start(SplashScreenActivity.class);
        // At 1000 ms the splash has not moved on; by 2000 it has opened login, so its delay lies
        // between the two.
        advance(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        advance(1000);
        assertTrue(next(splash) instanceof LoginActivity);

        MainActivity main = loginAsStudent();
        assertTrue(prefs.getIsStudentLogin());
        assertEquals("1", prefs.getChildId());
        assertEquals("Sita Sharma", prefs.getStudentName());
        assertTrue(texts(main.getWindow().getDecorView()).contains("Dashboard"));
        // With the login now stored, a second launch skips the login screen and goes straight to
        // the dashboard.
        Activity again = start(SplashScreenActivity.class);
        advance(2000);
        assertTrue(next(again) instanceof MainActivity);
    }

    @Test
    public void parentLogsInAndGoesOnToPickAChild() throws Exception {
        // The messaging service gets a token before login; the users row for id 11 ends up holding
        // it, so login passes the saved token to the server.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-of-this-device");
        Activity picker = login("QS01", "parent", "parent123");
        assertTrue(picker instanceof SelectChildrenActivity);
        assertFalse(prefs.getIsStudentLogin());
        assertEquals(11, prefs.getUserId());
        // The saved base URL matches the test server's address.
        assertEquals(server.url(), prefs.getBaseUrl());
        assertEquals("Quantum Secondary School", prefs.getSchoolName());
        assertEquals("Rs.", prefs.getCurrencySign());
        assertEquals("token-of-this-device", SchoolServer.str(server.find("users", "id", "11"), "user_token"));
    }

    @Test
    public void loginRefusesEmptyFieldsUnknownCodeAndWrongPassword() throws Exception {
        Activity splash = start(SplashScreenActivity.class);
        advance(2000);
        LoginActivity login = (LoginActivity) next(splash);
        EditText code = login.findViewById(R.id.etSchoolCode);
        EditText user = login.findViewById(R.id.etUserName);
        EditText password = login.findViewById(R.id.etPassword);

        code.setText("QS01");
        password.setText("parent123");
        // Username left empty: the toast is read without waiting, so this refusal happens
        // synchronously.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("User Name Required", lastToast());

        user.setText("parent");
        // Username now filled, so only the unknown school code is left for the server to reject.
        code.setText("XX99");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> lastToast().equals("Invalid School Code"));

        code.setText("QS01");
        password.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> lastToast().equals("Invalid username or password"));
        // A failed login starts no activity and leaves the stored user id at its default 0.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, prefs.getUserId());
    }

    @Test
    public void parentPicksAChildAndCanSwitchFromTheDashboardMenu() throws Exception {
        // Index 1 in the parent's list stores child id 2.
        MainActivity main = loginAsParent(1);
        assertEquals("2", prefs.getChildId());
        assertEquals("Ram Sharma", prefs.getStudentName());

        // The settings menu item reopens the child picker.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Activity picker = next(main);
        assertTrue(picker instanceof SelectChildrenActivity);
        RecyclerView list = picker.findViewById(R.id.recyclerviewCommon);
        // Two children are listed; tapping the first stores child id 1 and returns to the
        // dashboard.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        assertTrue(next(picker) instanceof MainActivity);
        assertEquals("1", prefs.getChildId());
    }

    @Test
    public void childWithoutAnImageIsListedAndCanBePicked() throws Exception {
        // An empty image must not stop the child from being listed or picked; picking still stores
        // id 2.
        server.find("students", "id", "2").addProperty("image", "");
        loginAsParent(1);
        assertEquals("2", prefs.getChildId());
    }
}
