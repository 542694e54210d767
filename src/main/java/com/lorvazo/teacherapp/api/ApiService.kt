/*
 * Declares the Retrofit contract for the teacher API. Each method returns an unexecuted Call,
 * whose relative path is resolved against the base URL of the Retrofit instance that builds this
 * interface. Callers must execute or enqueue the Call themselves. Query arguments that are null
 * are left out of the URL entirely.
 */
package com.lorvazo.teacherapp.api

import com.lorvazo.teacherapp.model.AttendanceHistoryResponse
import com.lorvazo.teacherapp.model.AttendanceRosterResponse
import com.lorvazo.teacherapp.model.AttendanceSaveRequest
import com.lorvazo.teacherapp.model.AttendanceSaveResponse
import com.lorvazo.teacherapp.model.AuthResponse
import com.lorvazo.teacherapp.model.BulkStudentsResponse
import com.lorvazo.teacherapp.model.CircularsResponse
import com.lorvazo.teacherapp.model.ClassesResponse
import com.lorvazo.teacherapp.model.FeeDefaultersResponse
import com.lorvazo.teacherapp.model.FeeResponse
import com.lorvazo.teacherapp.model.LeaveApplyRequest
import com.lorvazo.teacherapp.model.LeaveApplyResponse
import com.lorvazo.teacherapp.model.LeaveListResponse
import com.lorvazo.teacherapp.model.LoginRequest
import com.lorvazo.teacherapp.model.MarksRosterResponse
import com.lorvazo.teacherapp.model.MarksSaveRequest
import com.lorvazo.teacherapp.model.MarksSaveResponse
import com.lorvazo.teacherapp.model.MessageThreadsResponse
import com.lorvazo.teacherapp.model.MessagesResponse
import com.lorvazo.teacherapp.model.ResultsResponse
import com.lorvazo.teacherapp.model.SendMessageResponse
import com.lorvazo.teacherapp.model.SimpleResponse
import com.lorvazo.teacherapp.model.StudentSearchResponse
import com.lorvazo.teacherapp.model.TermsResponse
import com.lorvazo.teacherapp.model.TrendsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit interface describing the teacher API endpoints. Each call maps to
 * the .php endpoint of the same name on the server.
 */
interface ApiService {

    /**
     * The LoginRequest is turned into the request body by whatever converter the Retrofit instance
     * was built with.
     */
    @POST("login.php")
    fun login(@Body body: LoginRequest): Call<AuthResponse>

    @POST("logout.php")
    fun logout(): Call<SimpleResponse>

    @GET("classes.php")
    fun classes(): Call<ClassesResponse>

    /**
     * When admno is null, Retrofit leaves the admno parameter out, so the request goes to
     * students_bulk.php with no query string.
     */
    @GET("students_bulk.php")
    fun studentsBulk(@Query("admno") admno: String? = null): Call<BulkStudentsResponse>

    @GET("student_search.php")
    fun searchStudents(@Query("q") query: String): Call<StudentSearchResponse>

    /**
     * All four values are required non-null strings and are sent as the class, section, campus and
     * date query parameters.
     */
    @GET("attendance_roster.php")
    fun attendanceRoster(
        @Query("class") cls: String,
        @Query("section") section: String,
        @Query("campus") campus: String,
        @Query("date") date: String,
    ): Call<AttendanceRosterResponse>

    @POST("attendance_save.php")
    fun saveAttendance(@Body body: AttendanceSaveRequest): Call<AttendanceSaveResponse>

    /**
     * Kotlin callers that omit limit still send limit=90, because the default is filled in before
     * Retrofit sees the call.
     */
    @GET("attendance.php")
    fun attendanceHistory(
        @Query("student") admno: String,
        @Query("limit") limit: Int = 90,
    ): Call<AttendanceHistoryResponse>

    /**
     * afterId defaults to 0, and that value is still sent as after_id=0 rather than omitted.
     */
    @GET("messages.php")
    fun messages(
        @Query("thread") thread: Int,
        @Query("after_id") afterId: Int = 0,
    ): Call<MessagesResponse>

    @Multipart
    @POST("message_send.php")
    fun sendMessage(
        @Part("thread") thread: RequestBody,
        @Part("text") text: RequestBody,
        @Part("client_id") clientId: RequestBody,
        @Part file: MultipartBody.Part?,
    ): Call<SendMessageResponse>

    @GET("message_threads.php")
    fun messageThreads(): Call<MessageThreadsResponse>

    @GET("fee.php")
    fun fee(@Query("student") admno: String): Call<FeeResponse>

    @GET("fee_defaulters.php")
    fun feeDefaulters(
        @Query("class") cls: String,
        @Query("section") section: String,
        @Query("campus") campus: String,
    ): Call<FeeDefaultersResponse>

    /**
     * A null term or session drops that parameter, so only the student argument is always sent.
     */
    @GET("results.php")
    fun results(
        @Query("student") admno: String,
        @Query("term") term: String? = null,
        @Query("session") session: String? = null,
    ): Call<ResultsResponse>

    @GET("terms.php")
    fun terms(): Call<TermsResponse>

    /**
     * Kotlin callers that omit the argument send limit=30.
     */
    @GET("circulars.php")
    fun circulars(@Query("limit") limit: Int = 30): Call<CircularsResponse>

    @GET("trends.php")
    fun trends(
        @Query("class") cls: String,
        @Query("section") section: String,
        @Query("campus") campus: String,
    ): Call<TrendsResponse>

    /**
     * Returning a raw ResponseBody skips the converter, so the file bytes reach the caller
     * unchanged, and the caller must close the body.
     */
    @GET("message_file.php")
    fun messageFile(@Query("id") messageId: Int): Call<ResponseBody>

    /**
     * All five filters are required, including subject and term, which are sent as plain strings.
     */
    @GET("marks_roster.php")
    fun marksRoster(
        @Query("class") cls: String,
        @Query("section") section: String,
        @Query("campus") campus: String,
        @Query("subject") subject: String,
        @Query("term") term: String,
    ): Call<MarksRosterResponse>

    @POST("marks_save.php")
    fun saveMarks(@Body body: MarksSaveRequest): Call<MarksSaveResponse>

    @GET("leave_list.php")
    fun leaveList(): Call<LeaveListResponse>

    @POST("leave_apply.php")
    fun applyLeave(@Body body: LeaveApplyRequest): Call<LeaveApplyResponse>
}
