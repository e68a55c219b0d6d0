/*
 * Keeps the logged-in user's session and the selected child in a private preferences file named
 * quantum_prefs, with one getter and one setter per key. String values go through two shared
 * helpers, while the flag and the two integer values use typed calls directly. Every setter opens
 * its own editor and applies at once, so several related setters are separate writes, not one
 * batch.
 */
package com.tech.quantum.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the login and the selected child in one preferences file. Unset strings read as "",
 * unset numbers as 0 and unset flags as false.
 */
public class SharePreferenceClass {

    /**
     * Each key here is read and written with one type only; SharedPreferences throws if a key
     * stored as one type is read as another.
     */
    private final SharedPreferences prefs;

    public SharePreferenceClass(Context mContext) {
        prefs = mContext.getSharedPreferences("quantum_prefs", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after a setter already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The one string key that does not default to empty: until setBaseUrl is called, it returns
     * the compiled-in server root from Constant.
     */
    public String getBaseUrl() {
        return prefs.getString("baseUrl", Constant.BASE_URL);
    }

    public void setBaseUrl(String value) { put("baseUrl", value); }

    public String getSchoolName() { return get("schoolName"); }

    public void setSchoolName(String value) { put("schoolName", value); }

    public String getSchoolLogo() { return get("schoolLogo"); }

    public void setSchoolLogo(String value) { put("schoolLogo", value); }

    public String getCurrencySign() { return get("currencySign"); }

    public void setCurrencySign(String value) { put("currencySign", value); }

    public String getChildId() { return get("childId"); }

    public void setChildId(String value) { put("childId", value); }

    public String getClassId() { return get("classId"); }

    public void setClassId(String value) { put("classId", value); }

    public String getSectionId() { return get("sectionId"); }

    public void setSectionId(String value) { put("sectionId", value); }

    public void setFatherName(String value) { put("fatherName", value); }

    public void setGmail(String value) { put("gmail", value); }

    public String getPhone() { return get("phone"); }

    public void setPhone(String value) { put("phone", value); }

    public String getFcmToken() { return get("fcmToken"); }

    public void setFcmToken(String value) { put("fcmToken", value); }

    public String getSessionId() { return get("sessionId"); }

    public void setSessionId(String value) { put("sessionId", value); }

    public String getStudentSessionId() { return get("studentSessionId"); }

    public void setStudentSessionId(String value) { put("studentSessionId", value); }

    public String getUserIdForLogout() { return get("userIdForLogout"); }

    public void setUserIdForLogout(String value) { put("userIdForLogout", value); }

    public String getStudentImage() { return get("studentImage"); }

    public void setStudentImage(String value) { put("studentImage", value); }

    public String getStudentName() { return get("studentName"); }

    public void setStudentName(String value) { put("studentName", value); }

    public String getUserImage() { return get("userImage"); }

    public void setUserImage(String value) { put("userImage", value); }

    public String getUserName() { return get("userName"); }

    public void setUserName(String value) { put("userName", value); }

    public boolean getIsStudentLogin() { return prefs.getBoolean("isStudentLogin", false); }

    public void setIsStudentLogin(boolean value) { prefs.edit().putBoolean("isStudentLogin", value).apply(); }

    public int getNotificationCount() { return prefs.getInt("notificationCount", 0); }

    /**
     * The count is stored as given; this class neither increments nor clamps it, so callers keep
     * it in range.
     */
    public void setNotificationCount(int value) { prefs.edit().putInt("notificationCount", value).apply(); }

    public int getUserId() { return prefs.getInt("userId", 0); }

    public void setUserId(int value) { prefs.edit().putInt("userId", value).apply(); }
}
