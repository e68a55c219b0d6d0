/*
 * Declares the server endpoints the app calls through Retrofit; ReportCardFragment builds it with
 * RetrofitClientInstance and create(GetDataService.class), then enqueues the returned Call. Each
 * path is relative to that Retrofit instance's base URL. Most methods are form-encoded POSTs whose
 * @Field names become the form keys; two are multipart uploads, one posts a JSON array as the
 * body, and a few are GETs or POSTs without parameters. Replies are read into the model class or
 * Gson JsonObject named in each Call type.
 */
package com.tech.quantum.interfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.quantum.model.AttandenceReportModel;
import com.tech.quantum.model.BaseModel;
import com.tech.quantum.model.ChangePasswordModule;
import com.tech.quantum.model.ComplainListModel;
import com.tech.quantum.model.ComplainTypeModel;
import com.tech.quantum.model.ExamModel;
import com.tech.quantum.model.ExamScheduleModel;
import com.tech.quantum.model.FeesMonthModel;
import com.tech.quantum.model.FolderNameModule;
import com.tech.quantum.model.GalleryModel;
import com.tech.quantum.model.HotelModel;
import com.tech.quantum.model.LibraryBookModel;
import com.tech.quantum.model.LoginModel;
import com.tech.quantum.model.LogoutModel;
import com.tech.quantum.model.MonthModel;
import com.tech.quantum.model.NotificationBoardModel;
import com.tech.quantum.model.OnlineClassModel;
import com.tech.quantum.model.OnlineClassTimeTableModel;
import com.tech.quantum.model.OnlineExamListModel;
import com.tech.quantum.model.OnlineExamQuestionModel;
import com.tech.quantum.model.OnlineExamReportModel;
import com.tech.quantum.model.PaymentRecievedModel;
import com.tech.quantum.model.PtmModel;
import com.tech.quantum.model.ReportCardModel;
import com.tech.quantum.model.ScreteKeyModel;
import com.tech.quantum.model.StudentClassworkModule;
import com.tech.quantum.model.StudentDetailModel;
import com.tech.quantum.model.StudentFeesModule;
import com.tech.quantum.model.StudentHomeworkModel;
import com.tech.quantum.model.StudyMaterialModel;
import com.tech.quantum.model.SubjectModel;
import com.tech.quantum.model.TimeTableModel;
import com.tech.quantum.model.UserDataDashboardModel;
import com.tech.quantum.model.UserStatusModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface GetDataService {

    @FormUrlEncoded
    @POST("Feedetails/dueFeeList")
    Call<JsonObject> getDueFees(@Field("id") String studentid);

    @FormUrlEncoded
    @POST("NotificationApischool/logoutRemoveToken")
    Call<LogoutModel> getLogout(@Field("user_id") String id);

    /**
     * Returns a raw JsonObject instead of a model, so the caller reads its keys by name.
     */
    @FormUrlEncoded
    @POST("BaseurlApi/getbaseUrl")
    Call<JsonObject> getSchoolCode(@Field("code") String code);

    @POST("apischool/getSchoolData")
    Call<JsonObject> getSchoolDetail();

    @FormUrlEncoded
    @POST("StudentApi/getExamDetails")
    Call<OnlineExamListModel> getOnlineExamList(@Field("student_session_id") String student_session_id);

    @FormUrlEncoded
    @POST("AuthApi/saveUserAccessToken")
    Call<BaseModel> setUserToken(@Field("user_id") String userId, @Field("user_token") String userToken);

    @FormUrlEncoded
    @POST("apischool/getParentChilds")
    Call<StudentDetailModel> getChildDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentTimetable")
    Call<TimeTableModel> getStudentTimetable(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentTimetableforOnlineclass")
    Call<OnlineClassTimeTableModel> getExamTimeTable(@Field("id") String id);

    @POST("StudentApi/SaveExamQuestion")
    Call<BaseModel> saveExamQuestion(@Body JsonArray jsonArray);

    @FormUrlEncoded
    @POST("StudentApi/getOnlineClass")
    Call<OnlineClassModel> getOnlineClass(@Field("class_id") String class_id, @Field("section_id") String section_id);

    @FormUrlEncoded
    @POST("StudentApi/viewExamPublishReport")
    Call<OnlineExamReportModel> getExamReport(@Field("exam_id") String exam_id, @Field("student_session_id") String student_session_id);

    @FormUrlEncoded
    @POST("studentApi/viewExamQuestions")
    Call<OnlineExamQuestionModel> getExamQuestion(@Field("exam_id") String exam_id, @Field("student_session_id") String student_session_id);

    @FormUrlEncoded
    @POST("apischool/getLibraryBookLists")
    Call<LibraryBookModel> getLibraryBookList(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentFeeReceipt")
    Call<PaymentRecievedModel> getPaymentReciept(@Field("id") String id, @Field("stdId") String stdId);

    /**
     * Both this GET and the one below take no query parameters and share MonthModel as their reply
     * type.
     */
    @GET("apischool/monthlist")
    Call<MonthModel> getMonth();

    @GET("apischool/yearList")
    Call<MonthModel> getYear();

    @POST("apischool/getImageFolders")
    Call<FolderNameModule> getFolderDetail();

    @FormUrlEncoded
    @POST("apischool/getGalleryImage")
    Call<GalleryModel> getGalleryImage(@Field("folder_id") String folder_id);

    @FormUrlEncoded
    @POST("apischool/getStudentSubjectList")
    Call<SubjectModel> getSubject(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentHomework")
    Call<StudentHomeworkModel> getStudentHomework(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentClasswork")
    Call<StudentClassworkModule> getStudentClasswork(@Field("id") String id);

    @FormUrlEncoded
    @POST("studentFeeApi/due_fee_months")
    Call<FeesMonthModel> getFeesMonthList(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentFees")
    Call<StudentFeesModule> getStudentFees(@Field("id") String id, @Field("session_id") String session_id);

    @POST("apischool/getComplaintType")
    Call<ComplainTypeModel> getComplainType();

    @FormUrlEncoded
    @POST("apischool/complaintList")
    Call<ComplainListModel> getComplainList(@Field("id") String user_Id);

    /**
     * The month travels as a string form field, for example "3", alongside the session id.
     */
    @FormUrlEncoded
    @POST("apischool/attendanceReport")
    Call<AttandenceReportModel> getAttandenceReport(@Field("student_session_id") String student_session_id,
                                                    @Field("month_number") String month);

    @POST("apischool/getHostelList")
    Call<HotelModel> getHotel();

    @FormUrlEncoded
    @POST("apischool/getExamList")
    Call<ExamModel> getExamSchedulelist(@Field("class_id") String class_id, @Field("section_id") String section_id);

    @FormUrlEncoded
    @POST("apischool/changePassword")
    Call<ChangePasswordModule> changePassword(@Field("id") String user_Id,
                                              @Field("current_pass") String old_pass,
                                              @Field("new_pass") String new_pass);

    /**
     * All four values are sent as separate form fields in one POST body.
     */
    @FormUrlEncoded
    @POST("apischool/getExamSchedule")
    Call<ExamScheduleModel> getExamSchedule(@Field("id") String user_Id,
                                            @Field("class_id") String class_id,
                                            @Field("section_id") String section_id,
                                            @Field("exam_id") String exam_id);


    /**
     * Retrofit sends one endmonth[] pair for each list element, so ["Jan","Feb"] becomes two
     * pairs, and an empty list sends none. The brackets are part of the key name.
     */
    @FormUrlEncoded
    @POST("studentFeeApi/collectFees")
    Call<JsonObject> afterPayment(@Field("transactionid") String transactionId, @Field("id") String id,
                                  @Field("endmonth[]") ArrayList<String> endMonths, @Field("duration") String duration
                                  );

    @FormUrlEncoded
    @POST("apischool/getNotification")
    Call<NotificationBoardModel> getNotification(@Field("id") String user_Id,
                                                 @Field("type") String msgType);

    /**
     * A GET without parameters whose reply is read into ScreteKeyModel.
     */
    @GET("Razorpay/getApikey")
    Call<ScreteKeyModel> getSecretKey();


    @Multipart
    @POST("studentApi/homeWorkSubmit")
    Call<BaseModel> uploadHomeWork(@Part("remark") RequestBody remark,
                                   @Part("homework_id") RequestBody homeworkId,
                                   @Part("student_id") RequestBody studentId,
                                   @Part MultipartBody.Part file);
    /**
     * Seven text parts and one file part; callers wrap each text value in a RequestBody before
     * calling.
     */
    @Multipart
    @POST("apischool/addComplain")
    Call<BaseModel> addComplain(@Part("id") RequestBody id,
                                @Part("complaint") RequestBody complaint,
                                @Part("name") RequestBody name,
                                @Part("contact") RequestBody contact,
                                @Part("email") RequestBody email,
                                @Part("description") RequestBody description,
                                @Part("note") RequestBody note,
                                @Part MultipartBody.Part file);


    /**
     * This endpoint and the three below take the same class and section fields and share
     * StudyMaterialModel, so one parsing path serves all four lists.
     */
    @FormUrlEncoded
    @POST("apischool/getOtherList")
    Call<StudyMaterialModel> getOtherDownload(@Field("class_id") String mclass_id, @Field("section_id") String msection_id);

    @FormUrlEncoded
    @POST("apischool/getAssignmentDetail")
    Call<StudyMaterialModel> getAssignment(@Field("class_id") String mclass_id, @Field("section_id") String msection_id);

    @FormUrlEncoded
    @POST("apischool/getSyllabus")
    Call<StudyMaterialModel> getSyllabus(@Field("class_id") String mclass_id, @Field("section_id") String msection_id);

    @FormUrlEncoded
    @POST("apischool/getStudyMaterial")
    Call<StudyMaterialModel> getStudyMaterial(@Field("class_id") String mclass_id, @Field("section_id") String msection_id);

    @FormUrlEncoded
    @POST("AuthApi/checkUserStatus")
    Call<UserStatusModel> checkUserStatus(@Field("user_id") String userId, @Field("student_id") String studentId);

    /**
     * ReportCardFragment calls this with the child id from preferences; the ReportCardModel reply
     * holds exam schedules, each with its own exam results.
     */
    @FormUrlEncoded
    @POST("apischool/getStudentExamsList")
        Call<ReportCardModel> getExamList(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentPtm")
    Call<PtmModel> getPtm(@Field("student_session_id") String id);

    /**
     * Username and password go as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("apischool/login")
    Call<LoginModel> getAllLoginDetail(@Field("username") String username, @Field("password") String pass);

    @FormUrlEncoded
    @POST("apischool/getStudentData")
    Call<UserDataDashboardModel> getUserData(@Field("id") String id);

    /**
     * Month and year are separate string fields, and the reply is a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("apischool/calendarApi")
    Call<JsonObject> getCalender(@Field("student_session_id") String studentId, @Field("month") String month, @Field("year") String year);
}
