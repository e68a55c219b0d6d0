/*
 * Signs a user in through a chain of network calls, where each step starts from the previous
 * call's callback. First the school code is sent to get a base URL, which is saved and handed to
 * RetrofitClientInstance. Next the user name and password are sent, and on success the session
 * values are saved. Then the school details are fetched and the push token is registered. When
 * that last call ends, in success or failure, the next screen opens. A rejected school code or
 * login, or a failed call before the token step, shows a toast and leaves the user on this screen.
 */
package com.tech.quantum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.tech.quantum.R;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.GetDataService;
import com.tech.quantum.model.BaseModel;
import com.tech.quantum.model.LoginModel;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.SharePreferenceClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with the school code, user name and password. The school code gives the school's base
 * URL; the login reply fills the session values; a parent then picks a child, a student goes to
 * the dashboard.
 */
public class LoginActivity extends AppCompatActivity {

    EditText etSchoolCode, etUserName, etPassword;
    Button btnLogin;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Session values written here are read back by this screen's openNext.
        prefs = new SharePreferenceClass(this);
        etSchoolCode = findViewById(R.id.etSchoolCode);
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        // The network chain starts only once all three fields pass validation.
        btnLogin.setOnClickListener(v -> {
            if (validation()) {
                getSchoolCode();
            }
        });
    }

    /**
     * The fields are checked in screen order and the check stops at the first empty one, so only
     * one toast shows. The text is trimmed, so a field of spaces counts as empty.
     */
    private boolean validation() {
        if (etSchoolCode.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "School Code Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etUserName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "User Name Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etPassword.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Password Required", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showError(Throwable t) {
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void getSchoolCode() {
        // Connectivity is checked only here, before the first call; the later calls in the chain
        // rely on their own onFailure.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // The school-code lookup uses getRetrofitInstanceForOneTime, because no school base URL is
        // known yet; every later call uses getRetrofitInstance(this).
        RetrofitClientInstance.getRetrofitInstanceForOneTime().create(GetDataService.class)
                .getSchoolCode(etSchoolCode.getText().toString().trim()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                // Success is the string "1" in the "response" field; a null body or any other
                // value is treated as an invalid code.
                if (body != null && body.get("response").getAsString().equals("1")) {
                    String baseUrl = body.getAsJsonObject("data").get("base_url").getAsString();
                    // The base URL is stored and set on the client before login() builds its call,
                    // so the order of these three lines matters.
                    prefs.setBaseUrl(baseUrl);
                    RetrofitClientInstance.changeApiBaseUrl(baseUrl);
                    login();
                } else {
                    Toast.makeText(LoginActivity.this, "Invalid School Code", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                showError(t);
            }
        });
    }

    private void login() {
        // The same trimmed user name and password that validation() checked are sent.
        RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class)
                .getAllLoginDetail(etUserName.getText().toString().trim(), etPassword.getText().toString().trim())
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        LoginModel model = response.body();
                        if (model != null && model.getResponse().equals("1")) {
                            // The session must be saved before getSchoolDetail(), because
                            // openNext() at the end of the chain reads the student flag written
                            // here.
                            saveSession(model.getData());
                            getSchoolDetail();
                        } else {
                            // With a null body there is no server message, so a fixed text is
                            // shown instead.
                            Toast.makeText(LoginActivity.this, model == null ? "Login failed" : model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        showError(t);
                    }
                });
    }

    private void saveSession(LoginModel.Data data) {
        // The role is compared ignoring case, so "Student" and "STUDENT" both count as a student
        // login.
        boolean student = data.getRole().equalsIgnoreCase("student");
        // The id is stored twice: parsed as an int for setUserId, and as the raw string that
        // setUserToken later sends. Integer.parseInt throws NumberFormatException on a non-numeric
        // id.
        prefs.setUserId(Integer.parseInt(data.getId()));
        prefs.setUserIdForLogout(data.getId());
        prefs.setUserName(data.getName());
        prefs.setUserImage(data.getImage());
        prefs.setSessionId(data.getSession_id());
        prefs.setIsStudentLogin(student);
        // Only a student gets a child id and student name here; for any other role both are blank
        // and SelectChildrenActivity opens next. The student image is cleared for every role.
        prefs.setChildId(student ? data.getStudent_id() : "");
        prefs.setStudentName(student ? data.getName() : "");
        prefs.setStudentImage("");
    }

    private void getSchoolDetail() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance(this).create(GetDataService.class);
        service.getSchoolDetail().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // If the reply is not "1", the school name, logo and currency are left as they
                // were, but the chain still goes on to token registration.
                if (response.body() != null && response.body().get("response").getAsString().equals("1")) {
                    JsonObject school = response.body().getAsJsonObject("data");
                    prefs.setSchoolName(school.get("name").getAsString());
                    prefs.setSchoolLogo(school.get("logo").getAsString());
                    prefs.setCurrencySign(school.get("currency_symbol").getAsString());
                }
                // The push token that MyFirebaseMessagingService kept is tied to this user.
                service.setUserToken(prefs.getUserIdForLogout(), prefs.getFcmToken()).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        // Both outcomes of the token call open the next screen, so a failed token
                        // registration never blocks sign-in.
                        openNext();
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        openNext();
                    }
                });
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure here stops the chain after the session is already saved, so the user
                // stays on this screen.
                showError(t);
            }
        });
    }

    private void openNext() {
        // A student goes straight to MainActivity; any other role picks a child in
        // SelectChildrenActivity.
        Class<?> next = prefs.getIsStudentLogin() ? MainActivity.class : SelectChildrenActivity.class;
        startActivity(new Intent(this, next));
        // Finishing removes the login screen, so Back from the next screen does not return here.
        finish();
    }
}
