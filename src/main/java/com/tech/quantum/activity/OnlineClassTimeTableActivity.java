/*
 * Fetches the online class time table for the child id saved in preferences through
 * CommonAsyncTask, which reports back through getResponse under the tag "onlineTimeTable". On
 * success, each entry in the reply's data becomes one tab: its day is the tab title and its period
 * details fill an OnlineTimeTableFragment. The pager and tabs are set up only after that reply.
 * With no connection only a toast appears and the screen stays empty.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tech.quantum.R;
import com.tech.quantum.fragment.OnlineTimeTableFragment;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.OnlineClassTimeTableModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

/**
 * The chosen child's online class time table: a tab per day with that day's periods.
 */
public class OnlineClassTimeTableActivity extends AppCompatActivity implements ApiResponse {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_time_table);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Online Class Time Table");

        if (ConnectionDetector.isConnectingToInternet(OnlineClassTimeTableActivity.this)) {
            // The tag passed here must match the string that getResponse checks.
            new CommonAsyncTask(OnlineClassTimeTableActivity.this).getOnlineClassTimeTable(new SharePreferenceClass(this).getChildId(), "onlineTimeTable");
        } else {
            Toast.makeText(OnlineClassTimeTableActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        // Replies under any other tag are ignored.
        if (serviceName.equals("onlineTimeTable")) {
            OnlineClassTimeTableModel respModel = (OnlineClassTimeTableModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                ViewPager viewPager = findViewById(R.id.viewPager);
                // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved to
                // the resumed state.
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        // FragmentPagerAdapter asks for a fragment only when it holds none for
                        // that position yet. For example, a reply with 6 days gives 6 tabs, each
                        // built on first need.
                        return new OnlineTimeTableFragment(OnlineClassTimeTableActivity.this, respModel.getData().get(position).getPeriod_detail());
                    }

                    @Override
                    public int getCount() {
                        // The page count is the number of days in the reply, so empty data gives
                        // no tabs.
                        return respModel.getData().size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return respModel.getData().get(position).getDay();
                    }
                });
                ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
            } else {
                Toast.makeText(OnlineClassTimeTableActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
