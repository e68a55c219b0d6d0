/*
 * Wraps the app's Retrofit service so a screen can start any API call with one line and get the
 * reply through a callback. Each public method builds one Call from the service and passes it,
 * with the caller's tag, to a single shared enqueue helper, so every endpoint gets the same
 * success and error handling. The context given at construction builds the Retrofit service and
 * later receives results and hosts the error toasts.
 */
package com.tech.quantum.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.tech.quantum.appcontroller.RetrofitClientInstance;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.interfaces.GetDataService;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one API request and hands the parsed body to the calling Activity, which must implement
 * ApiResponse, together with the tag it was given.
 */
public class CommonAsyncTask {

    /**
     * Held for the life of this object. Results are cast to ApiResponse only when a reply arrives,
     * so a context that does not implement it fails then, not at construction.
     */
    Context mContext;
    private final GetDataService service;

    public CommonAsyncTask(Context mContext) {
        this.mContext = mContext;
        // Creates one service proxy per instance from the shared Retrofit setup; every request
        // method below goes through it.
        service = RetrofitClientInstance.getRetrofitInstance(mContext).create(GetDataService.class);
    }

    public void getUserDetail(String childId, String tag) {
        enqueue(service.getUserData(childId), tag);
    }

    public void getLogout(String userId, String tag) {
        enqueue(service.getLogout(userId), tag);
    }

    public void checkUserStatus(String userId, String childId, String tag) {
        enqueue(service.checkUserStatus(userId, childId), tag);
    }

    public void changePassword(String userId, String oldPass, String newPass, String tag) {
        enqueue(service.changePassword(userId, oldPass, newPass), tag);
    }

    public void getStudyMaterial(String classId, String sectionId, String tag) {
        enqueue(service.getStudyMaterial(classId, sectionId), tag);
    }

    public void getSyllabus(String classId, String sectionId, String tag) {
        enqueue(service.getSyllabus(classId, sectionId), tag);
    }

    public void getOtherDownload(String classId, String sectionId, String tag) {
        enqueue(service.getOtherDownload(classId, sectionId), tag);
    }

    public void getTimeTable(String childId, String tag) {
        enqueue(service.getStudentTimetable(childId), tag);
    }

    public void getSubject(String childId, String tag) {
        enqueue(service.getSubject(childId), tag);
    }

    public void getCalendar(String studentSessionId, String month, String year, String tag) {
        enqueue(service.getCalender(studentSessionId, month, year), tag);
    }

    public void getMonthList(String tag) {
        enqueue(service.getMonth(), tag);
    }

    public void getYearList(String tag) {
        enqueue(service.getYear(), tag);
    }

    public void getAttandenceReport(String studentSessionId, String month, String tag) {
        enqueue(service.getAttandenceReport(studentSessionId, month), tag);
    }

    // Passed in the caller's order: the child id goes to "id" and the fee id to "stdId".
    public void getPaymentReciept(String childId, String feesId, String tag) {
        enqueue(service.getPaymentReciept(childId, feesId), tag);
    }

    public void getSchoolDetail(String tag) {
        enqueue(service.getSchoolDetail(), tag);
    }

    public void getChildDetail(String userId, String tag) {
        enqueue(service.getChildDetail(userId), tag);
    }

    public void getAssignment(String classId, String sectionId, String tag) {
        enqueue(service.getAssignment(classId, sectionId), tag);
    }

    public void getStudentClasswork(String childId, String tag) {
        enqueue(service.getStudentClasswork(childId), tag);
    }

    public void getStudentHomework(String childId, String tag) {
        enqueue(service.getStudentHomework(childId), tag);
    }

    /**
     * Multipart upload: the text fields arrive already wrapped as RequestBody parts and the file
     * as a form part, so callers build them and this method only forwards them.
     */
    public void uploadHomeWork(RequestBody remark, RequestBody homeworkId, RequestBody childId, MultipartBody.Part file, String tag) {
        enqueue(service.uploadHomeWork(remark, homeworkId, childId, file), tag);
    }

    public void getComplainList(String userId, String tag) {
        enqueue(service.getComplainList(userId), tag);
    }

    public void getComplainType(String tag) {
        enqueue(service.getComplainType(), tag);
    }

    public void addComplain(RequestBody userId, RequestBody complaint, RequestBody name, RequestBody contact,
                            RequestBody email, RequestBody description, RequestBody note, MultipartBody.Part file, String tag) {
        enqueue(service.addComplain(userId, complaint, name, contact, email, description, note, file), tag);
    }

    public void getExamList(String classId, String sectionId, String tag) {
        enqueue(service.getExamSchedulelist(classId, sectionId), tag);
    }

    public void getExamSchedule(String userId, String classId, String sectionId, String examId, String tag) {
        enqueue(service.getExamSchedule(userId, classId, sectionId, examId), tag);
    }

    public void getFolderDetail(String tag) {
        enqueue(service.getFolderDetail(), tag);
    }

    public void getGalleryImage(String folderId, String tag) {
        enqueue(service.getGalleryImage(folderId), tag);
    }

    public void getHotel(String tag) {
        enqueue(service.getHotel(), tag);
    }

    public void getLibraryBookList(String childId, String tag) {
        enqueue(service.getLibraryBookList(childId), tag);
    }

    public void getPtm(String studentSessionId, String tag) {
        enqueue(service.getPtm(studentSessionId), tag);
    }

    public void getOnlineClass(String classId, String sectionId, String tag) {
        enqueue(service.getOnlineClass(classId, sectionId), tag);
    }

    public void getOnlineClassTimeTable(String childId, String tag) {
        enqueue(service.getExamTimeTable(childId), tag);
    }

    public void getOnlineExamList(String studentSessionId, String tag) {
        enqueue(service.getOnlineExamList(studentSessionId), tag);
    }

    public void getExamReport(String examId, String studentSessionId, String tag) {
        enqueue(service.getExamReport(examId, studentSessionId), tag);
    }

    public void getExamQuestion(String examId, String studentSessionId, String tag) {
        enqueue(service.getExamQuestion(examId, studentSessionId), tag);
    }

    /**
     * The answers array is sent as the request body in whatever shape the caller built it.
     */
    public void saveExamQuestion(JsonArray answers, String tag) {
        enqueue(service.saveExamQuestion(answers), tag);
    }

    /**
     * Used by every request method. The tag comes back untouched, so one screen can tell which of
     * its several requests has answered.
     */
    private <T> void enqueue(Call<T> call, String tag) {
        // On Android, Retrofit runs these callbacks on the main thread, so they may touch views
        // and show toasts directly.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Success needs both a 2xx status and a non-null parsed body. For example, a 200
                // reply whose body parses to null falls to the else branch and shows "Error 200".
                if (response.isSuccessful() && response.body() != null) {
                    ((ApiResponse) mContext).getResponse(response.body(), tag);
                } else {
                    // Non-2xx replies and empty bodies only toast the status code; getResponse is
                    // not called, so the screen receives nothing for this tag.
                    Toast.makeText(mContext, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network and parsing failures end here with the exception message as the toast;
                // as with HTTP errors, the screen's getResponse is not called.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
