/*
 * Lists the online classes for the class id and section id saved in preferences, fetched through
 * CommonAsyncTask under the tag "onlineClass". Each class becomes a text row of its subject,
 * title, date and time range. A tap hands the class's link to an ACTION_VIEW intent, so whichever
 * app handles that link opens it.
 */
package com.tech.quantum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.quantum.R;
import com.tech.quantum.adapter.TextRowAdapter;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.OnlineClassModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * The online classes of the stored class and section; a tap opens the class's link.
 */
public class OnlineVideoActivity extends AppCompatActivity implements ApiResponse {

    /**
     * Filled only by a successful reply. Rows are built in the same order, so a row's position
     * indexes this list.
     */
    ArrayList<OnlineClassModel.Data> classList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        SharePreferenceClass prefs = new SharePreferenceClass(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Online Class");

        if (ConnectionDetector.isConnectingToInternet(OnlineVideoActivity.this)) {
            new CommonAsyncTask(OnlineVideoActivity.this).getOnlineClass(prefs.getClassId(), prefs.getSectionId(), "onlineClass");
        } else {
            Toast.makeText(OnlineVideoActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("onlineClass")) {
            OnlineClassModel respModel = (OnlineClassModel) response;
            if (respModel.getResponse().equalsIgnoreCase("1")) {
                classList = respModel.getData();
                ArrayList<String> rows = new ArrayList<>();
                for (OnlineClassModel.Data c : classList) {
                    // A row shows the subject, then the title, then the date followed by "from -
                    // to" times, each on its own line.
                    rows.add(c.getSubject_name() + "\n" + c.getTitle() + "\n" + c.getDate() + "  " + c.getTime_from() + " - " + c.getTime_to());
                }
                TextRowAdapter.show(OnlineVideoActivity.this, rows, null, "No Online Class Available", OnlineVideoActivity.this::onItemClick);
            } else {
                Toast.makeText(OnlineVideoActivity.this, respModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onItemClick(int position) {
        // The link string is parsed as given and opened by whatever app handles ACTION_VIEW for
        // it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(classList.get(position).getLink())));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen; the item still goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
