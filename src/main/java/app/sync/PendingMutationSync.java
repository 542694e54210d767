/*
 * Runs an offline queue of save requests stored in the pending_mutations table. enqueueMutation
 * records a request as pending, tagged with the normalized school base URL saved in preferences.
 * syncPending loads every pending row into memory first, then replays the rows in id order against
 * each school's API. Each row ends in one of three states: deleted once accepted, marked failed
 * with the server's error, or left pending. Once a school hits a retryable failure, the rest of
 * that school's rows are skipped for the run.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.api.ApiService;
import com.lorvazo.teacherapp.model.AttendanceSaveRequest;
import com.lorvazo.teacherapp.model.AttendanceSaveResponse;
import com.lorvazo.teacherapp.model.MarksSaveRequest;
import com.lorvazo.teacherapp.model.MarksSaveResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.google.gson.Gson;
import kotlin.Triple;
import kotlin.text.StringsKt;
import retrofit2.Response;

import app.cache.CacheDatabase;
import app.cache.PendingMutationEntity;

import app.sync2.MutationOutcome;

import app.teacher.util.AppUtils;

public abstract class PendingMutationSync {
    public static final Gson GSON = new Gson();
    /**
     * A single worker thread, so tasks submitted to it run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts work to the main thread; BackgroundTask uses it to deliver the syncPending counts to
     * onFlushed.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void enqueueMutation(Context context, String type, String payloadJson) {
        String normalizedUrl;
        String baseUrl = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
        if (baseUrl != null) {
            if (StringsKt.isBlank(baseUrl)) {
                baseUrl = null;
            }
            if (baseUrl != null) {
                // Normalizes the base URL so it matches the school key used elsewhere: surrounding
                // whitespace is trimmed, then every trailing slash, then the result is
                // lower-cased. For example, "  Abc// " becomes "abc".
                normalizedUrl = StringsKt.trimEnd(StringsKt.trim(baseUrl).toString(), '/').toLowerCase(Locale.ROOT);
                T1.i.d(normalizedUrl, "toLowerCase(...)");
            } else {
                normalizedUrl = null;
            }
        } else {
            normalizedUrl = null;
        }
        // A missing or blank base URL stores an empty school; syncPending counts such rows as
        // remaining and never sends them.
        String school = normalizedUrl == null ? "" : normalizedUrl;
        Context applicationContext = context.getApplicationContext();
        T1.i.d(applicationContext, "getApplicationContext(...)");
        SQLiteOpenHelper helper = CacheDatabase.lock.getInstance(applicationContext);
        long createdAt = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("payloadJson", payloadJson);
        values.put("createdAt", Long.valueOf(createdAt));
        // Only rows whose status is "pending" are selected by syncPending, so a new row is picked
        // up on the next run.
        values.put("status", "pending");
        values.put("school", school);
        helper.getWritableDatabase().insert("pending_mutations", null, values);
    }

    public static SyncResult syncPending(Context context) {
        T1.i.e(context, "context");
        SQLiteOpenHelper helper = CacheDatabase.lock.getInstance(context);
        ArrayList<PendingMutationEntity> entities = new ArrayList<>();
        // Only pending rows are read, in ascending id order, so mutations replay in the order of
        // their ids. Failed rows are never retried.
        Cursor query = helper.getReadableDatabase().query("pending_mutations", new String[]{"id", "type", "payloadJson", "createdAt", "status", "lastError", "school"}, "status = ?", new String[]{"pending"}, null, null, "id ASC");
        try {
            Cursor cursor = query;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String type = cursor.getString(1);
                T1.i.d(type, "getString(...)");
                String payloadJson = cursor.getString(2);
                T1.i.d(payloadJson, "getString(...)");
                long createdAt = cursor.getLong(3);
                String storedStatus = cursor.getString(4);
                // A null status is read as pending, and a null school as empty. An empty school
                // makes the row count as remaining.
                String status = storedStatus == null ? "pending" : storedStatus;
                String lastError = cursor.getString(5);
                String school = cursor.getString(6);
                if (school == null) {
                    school = "";
                }
                entities.add(new PendingMutationEntity(id, type, payloadJson, createdAt, status, lastError, school));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                q2.l_2.e(query, th);
            }
        }
        q2.l_2.e(query, (Throwable) null);
        // All three counters start at zero. Each loaded row adds exactly one to one of them, so
        // their sum equals the number of rows read.
        int synced = 0;
        int remaining = 0;
        int failed = 0;
        // Schools whose server was unreachable are skipped for the rest of this run
        Set<String> retrySchools = new LinkedHashSet<>();
        for (PendingMutationEntity entity : entities) {
            // Rows failing the StringsKt.isBlank check, or whose school already hit Retry this run, count
            // as remaining and are not sent.
            if (StringsKt.isBlank(entity.school) || retrySchools.contains(entity.school)) {
                remaining++;
            } else {
                // Tokens are looked up per school. A null or blank token leaves the row untouched
                // and counts it as remaining; it does not mark the school for skipping.
                String apiToken = AppUtils.loadApiToken(context, entity.school);
                if (apiToken == null || StringsKt.isBlank(apiToken)) {
                    remaining++;
                } else {
                    // The outcome defaults to Retry. It stays Retry after an IOException, and also
                    // when the HTTP call fails and the body does not report ok.
                    MutationOutcome outcome = Retry.INSTANCE;
                    ApiService service = ApiClient.INSTANCE.forSchool(context, entity.school);
                    try {
                        Triple result;
                        if (T1.i.a(entity.type, "attendance")) {
                            AttendanceSaveRequest request = (AttendanceSaveRequest) GSON.fromJson(entity.payloadJson, AttendanceSaveRequest.class);
                            T1.i.b(request);
                            Response<AttendanceSaveResponse> response = service.saveAttendance(request).execute();
                            Boolean successful = response.isSuccessful();
                            AttendanceSaveResponse body = response.body();
                            // A missing body counts as not ok and supplies no error text.
                            Boolean ok = body != null && body.getOk();
                            String error = body != null ? body.getError() : null;
                            result = new Triple(successful, ok, error);
                        } else if (T1.i.a(entity.type, "marks")) {
                            MarksSaveRequest request = (MarksSaveRequest) GSON.fromJson(entity.payloadJson, MarksSaveRequest.class);
                            T1.i.b(request);
                            Response<MarksSaveResponse> response = service.saveMarks(request).execute();
                            Boolean successful = response.isSuccessful();
                            MarksSaveResponse body = response.body();
                            Boolean ok = body != null && body.getOk();
                            String error = body != null ? body.getError() : null;
                            result = new Triple(successful, ok, error);
                        } else {
                            // Any type other than attendance or marks is treated as accepted, so
                            // its row is deleted without sending a request.
                            result = new Triple(Boolean.TRUE, Boolean.TRUE, null);
                        }
                        boolean successful = (Boolean) result.getFirst();
                        boolean ok = (Boolean) result.getSecond();
                        String error = (String) result.getThird();
                        // If the body reports ok, the outcome is Synced whatever the HTTP status.
                        // If the HTTP call succeeded but ok is false, it is Rejected with the
                        // server's error, which may be null. If the HTTP call failed and ok is
                        // false, it stays Retry.
                        if (ok) {
                            outcome = Synced.INSTANCE;
                        } else if (successful) {
                            outcome = new Rejected(error);
                        }
                    } catch (IOException unused) {
                        // Network failure: the mutation stays pending and is retried later
                    }
                    if (outcome instanceof Synced) {
                        helper.getWritableDatabase().delete("pending_mutations", "id = ?", new String[]{String.valueOf(entity.id)});
                        synced++;
                    } else if (outcome instanceof Rejected) {
                        Rejected rejected = (Rejected) outcome;
                        ContentValues contentValues = new ContentValues();
                        // A failed row drops out of later pending queries but keeps the server's
                        // reason in lastError.
                        contentValues.put("status", "failed");
                        contentValues.put("lastError", rejected.reason);
                        helper.getWritableDatabase().update("pending_mutations", contentValues, "id = ?", new String[]{String.valueOf(entity.id)});
                        failed++;
                    } else if (outcome instanceof Retry) {
                        // After this, the school's later rows are counted as remaining without a
                        // request. For example, if a school's first of three rows hits an
                        // IOException, all three count as remaining.
                        retrySchools.add(entity.school);
                        remaining++;
                    }
                }
            }
        }
        return new SyncResult(synced, remaining, failed);
    }
}
