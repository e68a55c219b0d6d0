package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tech.quantum.R;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.fragment.OnlineTimeTableFragment;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.OnlineClassTimeTableModel;
import com.tech.quantum.util.ReplyCallback;
import com.tech.quantum.util.SharePreferenceClass;

/**
 * The chosen child's online class time table: a tab per day with that day's periods.
 */
public class OnlineClassTimeTableActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_time_table);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Online Class Time Table");

        new ReplyCallback<OnlineClassTimeTableModel>(this) {
            @Override
            public void onReply(OnlineClassTimeTableModel reply) {
                ViewPager viewPager = findViewById(R.id.viewPager);
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return new OnlineTimeTableFragment(OnlineClassTimeTableActivity.this, reply.getData().get(position).getPeriod_detail());
                    }

                    @Override
                    public int getCount() {
                        return reply.getData().size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return reply.getData().get(position).getDay();
                    }
                });
                ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
            }
        }.send(RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class).getExamTimeTable(new SharePreferenceClass(this).getChildId()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
