/*
 * Downloads a school's classes, terms, rosters, marks, per-student records and circulars through
 * ApiClient. Each response is stored in ResponseCache under the normalized base url plus a name
 * such as "fee:" followed by the admission number. syncIfDue gates full syncs by a timestamp, runs
 * syncSchoolData on the shared executor, and posts the callback on the main looper.
 * syncBulkStudents is a separate path that pulls students in one bulk call and merges them into
 * the cached "allStudents" list. Both read the url from the same preferences and return without
 * work when it is missing.
 */
package app.sync

import app.cache.CacheDatabase
import app.widget.DelegateHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.lorvazo.teacherapp.api.ApiClient
import com.lorvazo.teacherapp.model.AttendanceHistoryResponse
import com.lorvazo.teacherapp.model.FeeResponse
import com.lorvazo.teacherapp.model.ResultsResponse
import com.lorvazo.teacherapp.model.StudentSearchResponse
import com.lorvazo.teacherapp.model.StudentSummary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Fills the offline response cache for the configured school on a background thread,
 * at most once per sync interval unless forced.
 */
object DataSync {

    /**
     * 3 × 60 × 1000 = 180,000 ms.
     */
    private const val SYNC_INTERVAL_MS = 3 * 60 * 1000L
    @JvmField
    val executor = Executors.newSingleThreadExecutor()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Locale.US keeps ASCII digits in the date sent with roster requests and placed in cache keys.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Volatile so a time written on one thread is visible to calls on other threads; holds
     * wall-clock milliseconds.
     */
    @Volatile
    private var lastSyncTime = 0L

    @JvmStatic
    fun syncIfDue(context: Context, force: Boolean = false, onComplete: (() -> Unit)? = null) {
        val now = System.currentTimeMillis()
        // With a last sync at time t, a call at t + 120,000 returns at once, and one at t +
        // 180,000 runs.
        if (!force && now - lastSyncTime < SYNC_INTERVAL_MS) return
        // Recorded before the work starts, so a failed sync still counts toward the interval.
        lastSyncTime = now
        // The queued task keeps the application context rather than the caller's.
        val appContext = context.applicationContext
        executor.execute {
            // Any exception from the sync is swallowed here, so the callback below is still
            // posted.
            runCatching {
                syncSchoolData(appContext)
            }
            // Runs on the main thread after every attempt, failed or not; a null callback is
            // skipped.
            mainHandler.post { onComplete?.invoke() }
        }
    }

    @JvmStatic
    fun syncSchoolData(context: Context) {
        val prefs = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE)
        // Trimmed, blank rejected, outer slashes stripped and lowercased, so " Abc/ " becomes
        // "abc"; syncBulkStudents normalizes the same way, so both read and write the same cache
        // keys.
        val url = prefs.getString("school_base_url", null)?.trim()?.takeIf { it.isNotBlank() }?.trim('/')?.lowercase(Locale.ROOT) ?: return

        val api = ApiClient.forSchool(context, url)

        // Classes are required: a null or not-ok body ends the sync before anything is cached, and
        // an exception from execute propagates to the caller.
        val classesResponse = api.classes().execute().body()?.takeIf { it.isOk() } ?: return
        ResponseCache.writeCacheEntry(context, url, "classes", classesResponse)

        // Terms are optional; without them the marks loop below runs zero times per subject.
        val termsResponse = api.terms().execute().body()?.takeIf { it.isOk() }
        if (termsResponse != null) ResponseCache.writeCacheEntry(context, url, "terms", termsResponse)

        val allTermNames = termsResponse?.terms ?: emptyList()
        val today = dateFormat.format(Date())

        // Keyed by admission number, so a student found in several rosters keeps one entry, with
        // the last write winning.
        val admissionsSeen = mutableMapOf<String, StudentSummary>()

        for (assigned in classesResponse.classes) {
            // A class without a campus is skipped entirely, marks included.
            val campus = assigned.campus ?: continue

            // Each request has its own runCatching, so one failing class or subject does not stop
            // the rest.
            runCatching {
                val rosterResponse = api.attendanceRoster(assigned.className, assigned.section, campus, today).execute().body()
                if (rosterResponse != null && rosterResponse.isOk()) {
                    // Fields are joined with '|': class 5, section A, campus Main give
                    // "attendanceRoster:5|A|Main|" followed by today's date.
                    ResponseCache.writeCacheEntry(context, url, "attendanceRoster:${assigned.className}|${assigned.section}|$campus|$today", rosterResponse)
                    for (row in rosterResponse.roster) {
                        if (row.admissionNo.isNotBlank()) {
                            val key = row.admissionNo
                            admissionsSeen[key] = StudentSummary(row.admissionNo, row.name, row.fatherName, assigned.className, assigned.section, campus)
                        }
                    }
                }
            }

            // One request per subject and term: 3 subjects and 2 terms make 6 calls for this
            // class.
            for (subjectName in assigned.subjects) {
                for (term in allTermNames) {
                    runCatching {
                        val marksResponse = api.marksRoster(assigned.className, assigned.section, campus, subjectName, term).execute().body()
                        if (marksResponse != null && marksResponse.isOk()) {
                            ResponseCache.writeCacheEntry(context, url, "marksRoster:${assigned.className}|${assigned.section}|$campus|$subjectName|$term", marksResponse)
                            for (row in marksResponse.roster) {
                                if (row.admissionNo.isNotBlank()) {
                                    admissionsSeen[row.admissionNo] = StudentSummary(row.admissionNo, row.name, row.fatherName, assigned.className, assigned.section, campus)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Replaces the previous list, unless no roster answered: then the saved list stays for
        // offline search.
        if (admissionsSeen.isNotEmpty()) ResponseCache.writeCacheEntry(context, url, "allStudents", StudentSearchResponse(admissionsSeen.values.toList()))

        // Every admission number seen goes out comma-joined in a single bulk request.
        if (admissionsSeen.isNotEmpty()) {
            runCatching {
                val bulkApi = ApiClient.bulkForSchool(context, url)
                val bulkResponse = bulkApi.studentsBulk(admissionsSeen.keys.joinToString(",")).execute().body()
                // A null body compares as not true and is treated like a not-ok response.
                if (bulkResponse?.isOk() == true) {
                    for (student in bulkResponse.students) {
                        // Blank admission numbers are skipped, so no key such as "fee:" alone is
                        // written.
                        if (student.admissionNo.isBlank()) continue
                        // A missing fee or attendance object still writes an entry, with null
                        // fields and an empty list.
                        ResponseCache.writeCacheEntry(context, url, "fee:${student.admissionNo}", FeeResponse(student.fee?.currentBalance, student.fee?.lastStatus, student.fee?.history ?: emptyList()))

                        ResponseCache.writeCacheEntry(context, url, "attendanceHistory:${student.admissionNo}", AttendanceHistoryResponse(student.attendance?.summary, student.attendance?.records ?: emptyList()))
                        ResponseCache.writeCacheEntry(context, url, "results:${student.admissionNo}", ResultsResponse(student.results))
                    }
                }
            }
        }

        runCatching {
            // Capped at 30; a failure here skips only this write.
            val circulars = api.circulars(limit = 30).execute().body()?.takeIf { it.isOk() }
            if (circulars != null) ResponseCache.writeCacheEntry(context, url, "circulars", circulars)
        }
    }

    @JvmStatic
    fun syncBulkStudents(context: Context) {
        val prefs = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE)
        val url = prefs.getString("school_base_url", null)?.trim()?.takeIf { it.isNotBlank() }?.trim('/')?.lowercase(Locale.ROOT) ?: return

        val bulkApi = ApiClient.bulkForSchool(context, url)
        // Calls the bulk endpoint with no admission list; a null, not-ok or empty result returns
        // before any cache write.
        val bulkResponse = bulkApi.studentsBulk().execute().body()?.takeIf { it.isOk() } ?: return
        if (bulkResponse.students.isEmpty()) return

        val admissions = mutableMapOf<String, StudentSummary>()

        // Start from the cached list so that fresh bulk entries replace older ones.
        val existing = DelegateHolder(1, CacheDatabase.Companion.getInstance(context)).getCachedResponse(ResponseCache.buildCacheKey(url, "allStudents"))
        // Unparseable cached JSON counts as no cached list, so only bulk students are written.
        val existingStudents = if (existing != null) {
            try {
                Gson().fromJson(existing.json, StudentSearchResponse::class.java)
            } catch (e: Exception) { null }
        } else null

        existingStudents?.students?.forEach { s ->
            admissions[s.admissionNo] = s
        }

        bulkResponse.students.forEach { student ->
            if (student.admissionNo.isBlank()) return@forEach
            ResponseCache.writeCacheEntry(context, url, "fee:${student.admissionNo}", FeeResponse(student.fee?.currentBalance, student.fee?.lastStatus, student.fee?.history ?: emptyList()))
            ResponseCache.writeCacheEntry(context, url, "attendanceHistory:${student.admissionNo}", AttendanceHistoryResponse(student.attendance?.summary, student.attendance?.records ?: emptyList()))
            ResponseCache.writeCacheEntry(context, url, "results:${student.admissionNo}", ResultsResponse(student.results))

            // A bulk entry replaces the cached summary with the same admission number; cached
            // students missing from the bulk stay.
            admissions[student.admissionNo] = StudentSummary(
                student.admissionNo,
                student.name,
                student.fatherName,
                student.className,
                student.section,
                student.campus
            )
        }

        // Cached A and B plus bulk B and C are saved as A, the bulk version of B, and C.
        ResponseCache.writeCacheEntry(context, url, "allStudents", StudentSearchResponse(admissions.values.toList()))
    }
}
