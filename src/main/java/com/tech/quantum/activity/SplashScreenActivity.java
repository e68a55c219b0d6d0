package com.tech.quantum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.quantum.R;
import com.tech.quantum.util.SharePreferenceClass;

/**
 * Launcher. After a short delay it opens login when no one is logged in; otherwise the screen a
 * push message names in its "action" extra, the child picker for a parent with no child chosen,
 * or the dashboard.
 */
public class SplashScreenActivity extends AppCompatActivity {

    private static final int SPLASH_DELAY = 2000; //milliseconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(this::openNext, SPLASH_DELAY);
    }

    private void openNext() {
        SharePreferenceClass prefs = new SharePreferenceClass(this);
        String action = getIntent().getStringExtra("action");
        Class<?> next;
        if (prefs.getUserId() == 0) {
            next = LoginActivity.class;
        } else if ("notification".equalsIgnoreCase(action)) {
            next = NotificationActivity.class;
        } else if ("attendance".equalsIgnoreCase(action)) {
            next = CalendarActivity.class;
        } else if (!prefs.getIsStudentLogin() && prefs.getChildId().isEmpty()) {
            next = SelectChildrenActivity.class;
        } else {
            next = MainActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
