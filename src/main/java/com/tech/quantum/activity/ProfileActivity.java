/*
 * Shows the profile of the child whose id is stored in preferences: the student's photo and
 * details, plus names, occupations, contact data and photos for father, mother and guardian.
 * onCreate sets up the toolbar and sends one request tagged "userData". getResponse fills the
 * views from the student record when the response code is "1". Two helpers normalize server
 * strings before display: isEmpty turns an empty image path into null for Picasso, and isNull
 * replaces missing text with a dash placeholder.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tech.quantum.R;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.UserDataDashboardModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

public class ProfileActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.ivStudentImage)
    ImageView ivStudentImage;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.tvRollNo)
    TextView tvRollNo;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvSection)
    TextView tvSection;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvCurrentAddress)
    TextView tvCurrentAddress;
    @BindView(R.id.tvPermanentAddress)
    TextView tvPermanentAddress;
    @BindView(R.id.tvAdmissionNo)
    TextView tvAdmissionNo;
    @BindView(R.id.txtGender)
    TextView txtGender;
    @BindView(R.id.ivFatherPic)
    ImageView ivFatherPic;
    @BindView(R.id.txtFatherName)
    TextView txtFatherName;
    @BindView(R.id.txtFatherOccupation)
    TextView txtFatherOccupation;
    @BindView(R.id.txtFatherMob)
    TextView txtFatherMob;
    @BindView(R.id.ivMotherImage)
    ImageView ivMotherImage;
    @BindView(R.id.tvMotherName)
    TextView tvMotherName;
    @BindView(R.id.txtMotherOccupation)
    TextView txtMotherOccupation;
    @BindView(R.id.txtMotherMob)
    TextView txtMotherMob;
    @BindView(R.id.tvGuardianName)
    TextView tvGuardianName;
    @BindView(R.id.guardianEmail)
    TextView guardianEmail;
    @BindView(R.id.guardianMob)
    TextView guardianMob;
    @BindView(R.id.guardianAddress)
    TextView guardianAddress;
    @BindView(R.id.guardianRelation)
    TextView guardianRelation;
    @BindView(R.id.guardianOccupation)
    TextView guardianOccupation;
    @BindView(R.id.ivGuardianImage)
    ImageView ivGuardianImage;
    /**
     * Created in onCreate before getUserData runs, since the request reads the child id from it.
     */
    SharePreferenceClass pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        pref = new SharePreferenceClass(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Profile");
        getUserData();
    }

    private void getUserData() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            CommonAsyncTask asyncTask = new CommonAsyncTask(this);
            // "userData" is the value getResponse compares serviceName with; replies carrying
            // another tag are dropped.
            asyncTask.getUserDetail(pref.getChildId(), "userData");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        if (serviceName.equals("userData")) {
            UserDataDashboardModel userDataDashboardModel = (UserDataDashboardModel) response;
            // The code is a string compared to "1" ignoring case; any other code toasts the
            // server's message instead.
            if (userDataDashboardModel.getResponse().equalsIgnoreCase("1")) {
                UserDataDashboardModel.Data.UnderData model = userDataDashboardModel.getData().getStudent();
                // A null student record leaves every view as laid out and shows no toast.
                if (model != null) {
                    // Picasso rejects an empty path string but treats a null path as no image and
                    // shows the placeholder, so each photo path goes through isEmpty first.
                    Picasso.get().load(isEmpty(model.getImage())).placeholder(R.drawable.user_placeholder).into(ivStudentImage);
                    Picasso.get().load(isEmpty(model.getFather_pic())).placeholder(R.drawable.user_placeholder).into(ivFatherPic);
                    Picasso.get().load(isEmpty(model.getMother_pic())).placeholder(R.drawable.user_placeholder).into(ivMotherImage);
                    Picasso.get().load(isEmpty(model.getGuardian_pic())).placeholder(R.drawable.user_placeholder).into(ivGuardianImage);
                    // First and last name are joined with one space and do not pass through
                    // isNull, so this line never shows the dash placeholder.
                    txtStudentName.setText(model.getFirstname() + " " + model.getLastname());
                    // Every detail field below falls back to the isNull placeholder when the
                    // server sends null or an empty string.
                    tvRollNo.setText(isNull(model.getRoll_no()));
                    tvClass.setText(isNull(model.getClass_name()));
                    tvSection.setText(isNull(model.getSection()));
                    tvEmail.setText(isNull(model.getEmail()));
                    tvDOB.setText(isNull(model.getDob()));
                    tvCurrentAddress.setText(isNull(model.getCurrent_address()));
                    tvPermanentAddress.setText(isNull(model.getPermanent_address()));
                    tvAdmissionNo.setText(isNull(model.getAdmission_no()));
                    txtGender.setText(isNull(model.getGender()));
                    txtFatherName.setText(isNull(model.getFather_name()));
                    txtFatherOccupation.setText(isNull(model.getFather_occupation()));
                    txtFatherMob.setText(isNull(model.getFather_phone()));
                    tvMotherName.setText(isNull(model.getMother_name()));
                    txtMotherOccupation.setText(isNull(model.getMother_occupation()));
                    txtMotherMob.setText(isNull(model.getMother_phone()));
                    tvGuardianName.setText(isNull(model.getGuardian_name()));
                    guardianEmail.setText(isNull(model.getGuardian_email()));
                    guardianMob.setText(isNull(model.getGuardian_phone()));
                    guardianAddress.setText(isNull(model.getGuardian_address()));
                    guardianRelation.setText(isNull(model.getGuardian_relation()));
                    guardianOccupation.setText(isNull(model.getGuardian_occupation()));
                }
            } else {
                Toast.makeText(this, userDataDashboardModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Maps only the empty string to null; null and any non-empty path are returned unchanged.
     */
    private String isEmpty(String string) {
        if (string != null && string.isEmpty()) {
            string = null;
        }
        return string;
    }

    /**
     * Returns the value when it has at least one character, otherwise the fixed text "  -- " with
     * its leading spaces; null and "" both become "  -- ".
     */
    private String isNull(String value) {
        if (value != null && !value.isEmpty()) {
            return value;
        }
        return "  -- ";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
