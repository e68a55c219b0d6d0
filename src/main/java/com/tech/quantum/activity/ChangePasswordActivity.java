/*
 * Lets a signed-in user change their password and then signs them out. The Save button runs
 * Validation, and then changePassword sends the user id with the trimmed old and new passwords
 * under "password". A successful reply makes getResponse send a logout request, and a successful
 * "logout" reply wipes the stored session and opens LoginActivity in a fresh task. The confirm
 * field is only compared on the device and is never sent.
 */
package com.tech.quantum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tech.quantum.R;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.ChangePasswordModule;
import com.tech.quantum.model.LogoutModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

public class ChangePasswordActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.oldPinEdt)
    EditText oldPinEdt;
    @BindView(R.id.newPinEdt)
    EditText newPinEdt;
    @BindView(R.id.confirmPinEdt)
    EditText confirmPinEdt;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    /**
     * Stored session values: read for the user id and the logo, and reset after a successful
     * logout.
     */
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Change Password");

        // The logo is loaded only when the stored logo value is non-empty.
        if (!prefs.getSchoolLogo().isEmpty()) {
            Picasso.get().load(prefs.getSchoolLogo()).into(ivLogo);
        }
        btnSave.setOnClickListener(v -> {
            if (Validation()) {
                changePassword();
            }
        });
    }

    private void changePassword() {
        if (ConnectionDetector.isConnectingToInternet(ChangePasswordActivity.this)) {
            CommonAsyncTask task = new CommonAsyncTask(ChangePasswordActivity.this);
            task.changePassword(String.valueOf(prefs.getUserId()),
                    oldPinEdt.getText().toString().trim(),
                    newPinEdt.getText().toString().trim(),
                    "password");
        } else {
            Toast.makeText(ChangePasswordActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in order and stop at the first failure, so one toast appears per tap; every field
     * is trimmed, so input of only spaces counts as empty and the match is compared on trimmed
     * text.
     */
    public boolean Validation() {
        if (oldPinEdt.getText().toString().trim().length() == 0) {
            Toast.makeText(ChangePasswordActivity.this, "Old Password Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (newPinEdt.getText().toString().trim().length() == 0) {
            Toast.makeText(ChangePasswordActivity.this, "New Password Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (confirmPinEdt.getText().toString().trim().length() == 0) {
            Toast.makeText(ChangePasswordActivity.this, "Confirm Password Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!newPinEdt.getText().toString().trim().equals(confirmPinEdt.getText().toString().trim())) {
            Toast.makeText(ChangePasswordActivity.this, "Password not match", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        // The change reply's response is compared as a number, while the logout reply's is
        // compared as the string "1".
        if (serviceName.equals("password")) {
            ChangePasswordModule model = (ChangePasswordModule) response;
            if (model.getResponse() == 1) {
                // Once the password has changed, logout follows at once so the user signs in again
                // with the new one; with no connection here the password is already changed but
                // the stored session stays.
                if (ConnectionDetector.isConnectingToInternet(ChangePasswordActivity.this)) {
                    CommonAsyncTask task = new CommonAsyncTask(ChangePasswordActivity.this);
                    task.getLogout(String.valueOf(prefs.getUserId()), "logout");
                } else {
                    Toast.makeText(ChangePasswordActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ChangePasswordActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (serviceName.equals("logout")) {
            LogoutModel logoutModel = (LogoutModel) response;
            if (logoutModel.getResponse().equalsIgnoreCase("1")) {
                // Resets every stored identity, session and token field, so LoginActivity starts
                // with no leftover user, student or FCM data.
                prefs.setStudentName("");
                prefs.setStudentImage("");
                prefs.setChildId("");
                prefs.setUserImage("");
                prefs.setUserId(0);
                prefs.setUserName("");
                prefs.setStudentSessionId("");
                prefs.setIsStudentLogin(false);
                prefs.setUserIdForLogout("");
                prefs.setSessionId("");
                prefs.setFcmToken("");
                Intent i = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                // Clearing the task removes this screen and everything beneath it, so Back cannot
                // return to a signed-in screen.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else {
                Toast.makeText(ChangePasswordActivity.this, logoutModel.getMsg(), Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only closes this screen; no other screen is launched.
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
