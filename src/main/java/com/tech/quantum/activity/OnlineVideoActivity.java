package com.tech.quantum.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.quantum.R;

/**
 * Placeholder screen: its issue completes it.
 */
public class OnlineVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
    }
}
