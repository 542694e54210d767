/*
 * Loads a student's attendance history or fee history into a StudentLookupFragment and falls back
 * to a locally cached copy when the live request does not succeed. Retrofit calls onResponse or
 * onFailure, and both branch on kind. A successful, ok-flagged body is first written with
 * ResponseCache.cacheResponse and only then shown. Other outcomes, except HTTP 401, read the cache
 * under a key built from the saved school base URL and path. Every path that touches the UI first
 * checks that the fragment is added and its binding exists, then stops both progress indicators
 * and shows either rows or a message.
 */
package app.teacher.ui;

import android.content.Context;
import android.widget.Toast;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.teacher.binding.FragmentStaffLookupBinding;
import app.sync.ResponseCache;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.AttendanceHistoryResponse;
import com.lorvazo.teacherapp.model.FeeResponse;
import common.LookupToastHolder;
import app.widget.DelegateHolder;
import app.cache.CacheDatabase;
import app.cache.CachedResponseEntity;
import com.google.gson.Gson;
import common.UiUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Locale;

// kind 0 loads attendance history, any other kind loads fee data
public final class RecordsCallback implements retrofit2.Callback {

    /**
     * Picks the payload type for both callbacks: 0 parses and shows AttendanceHistoryResponse
     * records, and every other value, negative ones included, goes to the default branch that
     * handles FeeResponse history.
     */
    public final int     kind;
    /**
     * appContext serves the preferences, the cache database and cacheResponse. Toasts take their
     * context from recordsFragment.requireContext() instead.
     */
    public final Context appContext;
    /**
     * Request path, used twice: it is passed to ResponseCache.cacheResponse when a live response
     * succeeds, and to ResponseCache.buildCacheKey when a cached copy is looked up. Both branches
     * of both callbacks read it.
     */
    public final String  path;
    /**
     * Target screen whose binding, adapters and showMessage helper are used on every outcome. It
     * is held directly, so callbacks check isAdded and a non-null binding before touching views.
     */
    public final StudentLookupFragment fragment;

    /**
     * Parameter order differs from field order: context becomes appContext, recordsFragment
     * becomes fragment, and kind is last. No argument is validated here; a null fragment would
     * fail only when a callback runs.
     */
    public RecordsCallback(Context context, String path, StudentLookupFragment recordsFragment, int kind) {
        this.kind       = kind;
        this.fragment   = recordsFragment;
        this.appContext = context;
        this.path       = path;
    }

    /**
     * Handles any HTTP reply, success or error status, and picks one of three outcomes per kind:
     * show the fresh data, show cached data, or show an error message. Whatever the outcome, the
     * spinner is hidden and refreshing stops, provided the fragment is still added with a binding.
     */
    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // Only call is checked; response is used without a null check and would throw on the next
        // line if null.
        Intrinsics.checkNotNullParameter(call, "call");
        switch (this.kind) {
            case 0:
                okhttp3.Response httpResult = response.raw();
                Object obj;
                AttendanceHistoryResponse attendanceHistoryResponse;
                // Short-circuit order matters: body() is read only for a 2xx reply, and the cast
                // runs only on a non-null body. A 200 reply whose isOk() is false fails this test
                // and, since 200 is not 401, goes on to the cache fallback below.
                if (httpResult.isSuccessful() && (obj = response.body()) != null
                        && (attendanceHistoryResponse = (AttendanceHistoryResponse) obj).isOk()) {
                    Gson gson = ResponseCache.GSON;
                    Context context = this.appContext;
                    Intrinsics.checkNotNullExpressionValue(context, "$appContext");
                    // Caching happens before the isAdded check, so fresh data is stored even when
                    // the screen has gone away and nothing is drawn.
                    ResponseCache.cacheResponse(context, this.path, obj);
                    StudentLookupFragment recordsFragment = this.fragment;
                    // A fragment that is no longer added has no usable views, so the callback
                    // stops quietly after the cache write.
                    if (!recordsFragment.isAdded()) {
                        return;
                    }
                    FragmentStaffLookupBinding attendanceBinding2 = recordsFragment.binding;
                    // The binding is null while the fragment's view is absent; returning here
                    // avoids touching destroyed views.
                    if (attendanceBinding2 == null) {
                        return;
                    }
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) attendanceBinding2.progressIndicator;
                    // Both the spinner and the pull-to-refresh indicator are stopped before the
                    // list or message is shown.
                    progressIndicator.setVisibility(View.GONE);
                    FragmentStaffLookupBinding attendanceBinding22 = recordsFragment.binding;
                    // Each later read of binding is asserted non-null; a null at that point throws
                    // NullPointerException instead of failing silently.
                    Intrinsics.checkNotNull(attendanceBinding22);
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) attendanceBinding22.swipeRefresh;
                    swipeRefresh.setRefreshing(false);
                    // An empty list shows the "No attendance records yet." message instead of an
                    // empty list, and the container is left as it was.
                    List records = attendanceHistoryResponse.getRecords();
                    if (!records.isEmpty()) {
                        FragmentStaffLookupBinding attendanceBinding23 = recordsFragment.binding;
                        Intrinsics.checkNotNull(attendanceBinding23);
                        SwipeRefreshLayout swipeRefresh2 = (SwipeRefreshLayout) attendanceBinding23.swipeRefresh;
                        // The list container is made visible only when there are rows to show.
                        swipeRefresh2.setVisibility(View.VISIBLE);
                        MultiTypeAdapter attendanceAdapter = recordsFragment.attendanceAdapter;
                        // Calling getClass() on the adapter acts as a null check: a null adapter
                        // throws NullPointerException here before items is assigned.
                        attendanceAdapter.getClass();
                        Intrinsics.checkNotNullParameter(records, "newItems");
                        // The adapter's items reference is replaced with the response list itself,
                        // then notifyDataSetChanged redraws every row, since no per-item change
                        // information is given.
                        attendanceAdapter.items = records;
                        attendanceAdapter.notifyDataSetChanged();
                        return;
                    }
                    StudentLookupFragment recordsFragment2 = this.fragment;
                    StudentLookupFragment.showMessage(recordsFragment2, "No attendance records yet.");
                    return;
                }
                // Any non-2xx status other than 401 tries the cache, as does a 2xx reply with a
                // missing body or a false ok flag. A 401 skips the cache and goes to the error
                // message at the bottom of this case.
                if (httpResult.code() != 401) {
                    Gson gson = ResponseCache.GSON;
                    Context context2 = this.appContext;
                    Intrinsics.checkNotNullExpressionValue(context2, "$appContext");
                    // The preference is re-read on every lookup, so a changed base URL affects the
                    // very next key.
                    String savedBaseUrl = context2.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE)
                            .getString("school_base_url", null);
                    // Normalises the saved base URL for the key: blank or absent gives null,
                    // otherwise it is trimmed, trailing slashes are stripped and it is lower-cased
                    // with Locale.ROOT. Example: "  Host/Api// " becomes "Host/Api//", then
                    // "Host/Api", then "host/api".
                    String schoolBaseUrl;
                    if (savedBaseUrl != null) {
                        if (StringsKt.isBlank(savedBaseUrl)) {
                            savedBaseUrl = null;
                        }
                        if (savedBaseUrl != null) {
                            schoolBaseUrl = StringsKt.trimEnd(StringsKt.trim(savedBaseUrl).toString(), '/').toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(schoolBaseUrl, "toLowerCase(...)");
                        } else {
                            schoolBaseUrl = null;
                        }
                    } else {
                        schoolBaseUrl = null;
                    }
                    String path = this.path;
                    // The database comes from CacheDatabase.lock.getInstance with the application
                    // context, and a DelegateHolder built over it performs the lookup by key.
                    CacheDatabase cacheDatabase = CacheDatabase.lock.getInstance(context2);
                    DelegateHolder delegateHolder = new DelegateHolder(1, cacheDatabase);
                    // schoolBaseUrl may be null here when no base URL was saved, and it is passed
                    // to buildCacheKey as is.
                    String cacheKey = ResponseCache.buildCacheKey(schoolBaseUrl, path);
                    CachedResponseEntity cachedResponse = delegateHolder.getCachedResponse(cacheKey);
                    Object parsed = null;
                    // A null entry means nothing is stored under this key; parsing is skipped and
                    // parsed stays null.
                    if (cachedResponse != null) {
                        try {
                            // Any exception from Gson, such as malformed stored JSON, is
                            // swallowed, leaving parsed null so the code shows the server error
                            // message instead of cached data.
                            parsed = new Gson().fromJson(cachedResponse.json, AttendanceHistoryResponse.class);
                        } catch (Exception ignored) {
                        }
                    }
                    // The cached path repeats the success path's view updates but does not write
                    // to the cache again; it only adds the offline toast when rows are shown.
                    if (parsed != null) {
                        AttendanceHistoryResponse attendanceHistoryResponse2 = (AttendanceHistoryResponse) parsed;
                        StudentLookupFragment recordsFragment3 = this.fragment;
                        if (recordsFragment3.isAdded()) {
                            FragmentStaffLookupBinding attendanceBinding24 = recordsFragment3.binding;
                            if (attendanceBinding24 != null) {
                                CircularProgressIndicator progressIndicator2 = (CircularProgressIndicator) attendanceBinding24.progressIndicator;
                                progressIndicator2.setVisibility(View.GONE);
                                FragmentStaffLookupBinding attendanceBinding25 = recordsFragment3.binding;
                                Intrinsics.checkNotNull(attendanceBinding25);
                                SwipeRefreshLayout swipeRefresh3 = (SwipeRefreshLayout) attendanceBinding25.swipeRefresh;
                                swipeRefresh3.setRefreshing(false);
                                List records2 = attendanceHistoryResponse2.getRecords();
                                if (!records2.isEmpty()) {
                                    FragmentStaffLookupBinding attendanceBinding26 = recordsFragment3.binding;
                                    Intrinsics.checkNotNull(attendanceBinding26);
                                    SwipeRefreshLayout swipeRefresh4 = (SwipeRefreshLayout) attendanceBinding26.swipeRefresh;
                                    swipeRefresh4.setVisibility(View.VISIBLE);
                                    MultiTypeAdapter attendanceAdapter2 = recordsFragment3.attendanceAdapter;
                                    attendanceAdapter2.getClass();
                                    Intrinsics.checkNotNullParameter(records2, "newItems");
                                    attendanceAdapter2.items = records2;
                                    attendanceAdapter2.notifyDataSetChanged();
                                    // The toast is built from the fragment's context, not
                                    // appContext, and only after cached rows are actually shown.
                                    Context fragmentContext = recordsFragment3.requireContext();
                                    // The toast in LookupToastHolder.current is cancelled before being
                                    // replaced. The previous one does not linger behind the new
                                    // text, and the field always ends up holding the latest toast.
                                    Toast toast = LookupToastHolder.current;
                                    if (toast != null) {
                                        toast.cancel();
                                    }
                                    LookupToastHolder.current = UiUtils.makeToast(Toast.LENGTH_SHORT, fragmentContext, "Offline - showing last saved attendance.");
                                    return;
                                }
                                // An empty cached list shows the same message as an empty live
                                // list, with no offline toast, so the user is not told stale data
                                // is displayed.
                                StudentLookupFragment.showMessage(recordsFragment3, "No attendance records yet.");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Reached when no usable cache exists. ApiErrors.messageFrom extracts text
                    // from the failed response; a null result falls back to "Could not load
                    // attendance.".
                    String errorMessage = ApiErrors.INSTANCE.messageFrom(response);
                    StudentLookupFragment recordsFragment4 = this.fragment;
                    if (recordsFragment4.isAdded()) {
                        FragmentStaffLookupBinding attendanceBinding27 = recordsFragment4.binding;
                        if (attendanceBinding27 == null) {
                            return;
                        }
                        CircularProgressIndicator progressIndicator3 = (CircularProgressIndicator) attendanceBinding27.progressIndicator;
                        progressIndicator3.setVisibility(View.GONE);
                        FragmentStaffLookupBinding attendanceBinding28 = recordsFragment4.binding;
                        Intrinsics.checkNotNull(attendanceBinding28);
                        SwipeRefreshLayout swipeRefresh5 = (SwipeRefreshLayout) attendanceBinding28.swipeRefresh;
                        swipeRefresh5.setRefreshing(false);
                        // Views are reset before the message is shown, in the same order as on the
                        // success path: spinner hidden, refreshing stopped.
                        StudentLookupFragment.showMessage(this.fragment, errorMessage == null ? "Could not load attendance." : errorMessage);
                        return;
                    }
                    return;
                }
                // HTTP 401 path: no cache lookup is made, so stale data is never shown for an
                // unauthorised reply; only the error message derived from the response appears, or
                // the default text when it is null.
                StudentLookupFragment recordsFragment5 = this.fragment;
                String errorMessage2 = ApiErrors.INSTANCE.messageFrom(response);
                if (recordsFragment5.isAdded()) {
                    FragmentStaffLookupBinding attendanceBinding29 = recordsFragment5.binding;
                    if (attendanceBinding29 == null) {
                        return;
                    }
                    CircularProgressIndicator progressIndicator4 = (CircularProgressIndicator) attendanceBinding29.progressIndicator;
                    progressIndicator4.setVisibility(View.GONE);
                    FragmentStaffLookupBinding attendanceBinding210 = recordsFragment5.binding;
                    Intrinsics.checkNotNull(attendanceBinding210);
                    SwipeRefreshLayout swipeRefresh6 = (SwipeRefreshLayout) attendanceBinding210.swipeRefresh;
                    swipeRefresh6.setRefreshing(false);
                    StudentLookupFragment.showMessage(this.fragment, errorMessage2 == null ? "Could not load attendance." : errorMessage2);
                    return;
                }
                return;
            // Fee branch, mirroring case 0 with FeeResponse, getOk(), getHistory(), the fee
            // adapter and fee-specific texts. Any change to the attendance flow usually needs the
            // same change here and in onFailure.
            default:
                okhttp3.Response httpResult2 = response.raw();
                Object obj2;
                FeeResponse feeResponse;
                if (httpResult2.isSuccessful() && (obj2 = response.body()) != null
                        && (feeResponse = (FeeResponse) obj2).getOk()) {
                    Gson gson2 = ResponseCache.GSON;
                    Context context3 = this.appContext;
                    Intrinsics.checkNotNullExpressionValue(context3, "$appContext");
                    // As with attendance, the body is stored before the fragment check, so it is
                    // saved even if the screen is gone.
                    ResponseCache.cacheResponse(context3, this.path, obj2);
                    StudentLookupFragment recordsFragment6 = this.fragment;
                    if (!recordsFragment6.isAdded()) {
                        return;
                    }
                    FragmentStaffLookupBinding attendanceBinding211 = recordsFragment6.binding;
                    if (attendanceBinding211 == null) {
                        return;
                    }
                    CircularProgressIndicator progressIndicator5 = (CircularProgressIndicator) attendanceBinding211.progressIndicator;
                    progressIndicator5.setVisibility(View.GONE);
                    FragmentStaffLookupBinding attendanceBinding212 = recordsFragment6.binding;
                    Intrinsics.checkNotNull(attendanceBinding212);
                    SwipeRefreshLayout swipeRefresh7 = (SwipeRefreshLayout) attendanceBinding212.swipeRefresh;
                    swipeRefresh7.setRefreshing(false);
                    List history = feeResponse.getHistory();
                    if (!history.isEmpty()) {
                        FragmentStaffLookupBinding attendanceBinding213 = recordsFragment6.binding;
                        Intrinsics.checkNotNull(attendanceBinding213);
                        SwipeRefreshLayout swipeRefresh8 = (SwipeRefreshLayout) attendanceBinding213.swipeRefresh;
                        swipeRefresh8.setVisibility(View.VISIBLE);
                        FeeRecordAdapter feeAdapter = recordsFragment6.feeAdapter;
                        feeAdapter.getClass();
                        Intrinsics.checkNotNullParameter(history, "newItems");
                        // Unlike the attendance adapter, whose items field is set directly, fee
                        // rows go through submitFeeRecords; getClass() above still serves as the
                        // null check.
                        feeAdapter.submitFeeRecords(history);
                        return;
                    }
                    StudentLookupFragment recordsFragment7 = this.fragment;
                    // An empty fee history shows "No fee records yet." in place of the list.
                    StudentLookupFragment.showMessage(recordsFragment7, "No fee records yet.");
                    return;
                }
                // Non-401 failures, including a 2xx reply with a false ok flag or no body, fall
                // back to the cache; 401 goes straight to the error message.
                if (httpResult2.code() != 401) {
                    Gson gson2 = ResponseCache.GSON;
                    Context context4 = this.appContext;
                    Intrinsics.checkNotNullExpressionValue(context4, "$appContext");
                    // Same base-URL normalisation as the attendance branch; the two copies have to
                    // stay identical so both branches derive keys the same way.
                    String savedBaseUrl2 = context4.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE)
                            .getString("school_base_url", null);
                    String schoolBaseUrl2;
                    if (savedBaseUrl2 != null) {
                        if (StringsKt.isBlank(savedBaseUrl2)) {
                            savedBaseUrl2 = null;
                        }
                        if (savedBaseUrl2 != null) {
                            schoolBaseUrl2 = StringsKt.trimEnd(StringsKt.trim(savedBaseUrl2).toString(), '/').toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(schoolBaseUrl2, "toLowerCase(...)");
                        } else {
                            schoolBaseUrl2 = null;
                        }
                    } else {
                        schoolBaseUrl2 = null;
                    }
                    String path2 = this.path;
                    CacheDatabase cacheDatabase2 = CacheDatabase.lock.getInstance(context4);
                    DelegateHolder delegateHolder2 = new DelegateHolder(1, cacheDatabase2);
                    String cacheKey2 = ResponseCache.buildCacheKey(schoolBaseUrl2, path2);
                    // The lookup uses the same path field, so a fee response stored after an
                    // earlier success on this path is found here.
                    CachedResponseEntity cachedResponse2 = delegateHolder2.getCachedResponse(cacheKey2);
                    Object parsed2 = null;
                    if (cachedResponse2 != null) {
                        try {
                            // A parse failure is swallowed and treated like a missing entry,
                            // falling through to the error message.
                            parsed2 = new Gson().fromJson(cachedResponse2.json, FeeResponse.class);
                        } catch (Exception ignored2) {
                        }
                    }
                    if (parsed2 != null) {
                        FeeResponse feeResponse2 = (FeeResponse) parsed2;
                        StudentLookupFragment recordsFragment8 = this.fragment;
                        if (recordsFragment8.isAdded()) {
                            FragmentStaffLookupBinding attendanceBinding214 = recordsFragment8.binding;
                            if (attendanceBinding214 != null) {
                                CircularProgressIndicator progressIndicator6 = (CircularProgressIndicator) attendanceBinding214.progressIndicator;
                                progressIndicator6.setVisibility(View.GONE);
                                FragmentStaffLookupBinding attendanceBinding215 = recordsFragment8.binding;
                                Intrinsics.checkNotNull(attendanceBinding215);
                                SwipeRefreshLayout swipeRefresh9 = (SwipeRefreshLayout) attendanceBinding215.swipeRefresh;
                                swipeRefresh9.setRefreshing(false);
                                List history2 = feeResponse2.getHistory();
                                if (!history2.isEmpty()) {
                                    FragmentStaffLookupBinding attendanceBinding216 = recordsFragment8.binding;
                                    Intrinsics.checkNotNull(attendanceBinding216);
                                    SwipeRefreshLayout swipeRefresh10 = (SwipeRefreshLayout) attendanceBinding216.swipeRefresh;
                                    swipeRefresh10.setVisibility(View.VISIBLE);
                                    FeeRecordAdapter feeAdapter2 = recordsFragment8.feeAdapter;
                                    feeAdapter2.getClass();
                                    Intrinsics.checkNotNullParameter(history2, "newItems");
                                    feeAdapter2.submitFeeRecords(history2);
                                    Context fragmentContext2 = recordsFragment8.requireContext();
                                    Toast toast2 = LookupToastHolder.current;
                                    if (toast2 != null) {
                                        toast2.cancel();
                                    }
                                    // The offline toast only follows a non-empty cached fee
                                    // history; the previous toast is cancelled first, as in the
                                    // attendance branch.
                                    LookupToastHolder.current = UiUtils.makeToast(Toast.LENGTH_SHORT, fragmentContext2, "Offline - showing last saved fee data.");
                                    return;
                                }
                                // An empty cached history shows the empty message and no offline
                                // toast.
                                StudentLookupFragment.showMessage(recordsFragment8, "No fee records yet.");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // No cached fee data could be used, so the server's error text is shown, or
                    // "Could not load fee." when messageFrom returns null.
                    String errorMessage3 = ApiErrors.INSTANCE.messageFrom(response);
                    StudentLookupFragment recordsFragment9 = this.fragment;
                    if (recordsFragment9.isAdded()) {
                        FragmentStaffLookupBinding attendanceBinding217 = recordsFragment9.binding;
                        if (attendanceBinding217 == null) {
                            return;
                        }
                        CircularProgressIndicator progressIndicator7 = (CircularProgressIndicator) attendanceBinding217.progressIndicator;
                        progressIndicator7.setVisibility(View.GONE);
                        FragmentStaffLookupBinding attendanceBinding218 = recordsFragment9.binding;
                        Intrinsics.checkNotNull(attendanceBinding218);
                        SwipeRefreshLayout swipeRefresh11 = (SwipeRefreshLayout) attendanceBinding218.swipeRefresh;
                        swipeRefresh11.setRefreshing(false);
                        StudentLookupFragment.showMessage(this.fragment, errorMessage3 == null ? "Could not load fee." : errorMessage3);
                        return;
                    }
                    return;
                }
                // HTTP 401 for fees: no cache is consulted and only the response-derived or
                // default message is shown.
                StudentLookupFragment recordsFragment10 = this.fragment;
                String errorMessage4 = ApiErrors.INSTANCE.messageFrom(response);
                if (recordsFragment10.isAdded()) {
                    FragmentStaffLookupBinding attendanceBinding219 = recordsFragment10.binding;
                    if (attendanceBinding219 == null) {
                        return;
                    }
                    CircularProgressIndicator progressIndicator8 = (CircularProgressIndicator) attendanceBinding219.progressIndicator;
                    progressIndicator8.setVisibility(View.GONE);
                    FragmentStaffLookupBinding attendanceBinding220 = recordsFragment10.binding;
                    Intrinsics.checkNotNull(attendanceBinding220);
                    SwipeRefreshLayout swipeRefresh12 = (SwipeRefreshLayout) attendanceBinding220.swipeRefresh;
                    swipeRefresh12.setRefreshing(false);
                    StudentLookupFragment.showMessage(this.fragment, errorMessage4 == null ? "Could not load fee." : errorMessage4);
                    return;
                }
                return;
        }
    }

    /**
     * Called when no HTTP reply arrived, such as a network error. No status code exists here, so
     * the cache is always tried first, with no 401 exception, and the server-unreachable message
     * is shown only when no parsed cache entry exists.
     */
    @Override
    public final void onFailure(retrofit2.Call call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        switch (this.kind) {
            case 0:
                // The key is derived exactly as in onResponse: normalised base URL, or null when
                // none is saved, plus path.
                Gson gson = ResponseCache.GSON;
                Context context = this.appContext;
                Intrinsics.checkNotNullExpressionValue(context, "$appContext");
                String savedBaseUrl = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
                String schoolBaseUrl;
                if (savedBaseUrl != null) {
                    if (StringsKt.isBlank(savedBaseUrl)) {
                        savedBaseUrl = null;
                    }
                    if (savedBaseUrl != null) {
                        schoolBaseUrl = StringsKt.trimEnd(StringsKt.trim(savedBaseUrl).toString(), '/').toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(schoolBaseUrl, "toLowerCase(...)");
                    } else {
                        schoolBaseUrl = null;
                    }
                } else {
                    schoolBaseUrl = null;
                }
                String path = this.path;
                CacheDatabase cacheDatabase = CacheDatabase.lock.getInstance(context);
                DelegateHolder delegateHolder = new DelegateHolder(1, cacheDatabase);
                String cacheKey = ResponseCache.buildCacheKey(schoolBaseUrl, path);
                CachedResponseEntity cachedResponse = delegateHolder.getCachedResponse(cacheKey);
                Object parsed = null;
                if (cachedResponse != null) {
                    try {
                        // Exceptions from parsing the stored JSON are ignored; parsed stays null
                        // and the unreachable-server message is used.
                        parsed = new Gson().fromJson(cachedResponse.json, AttendanceHistoryResponse.class);
                    } catch (Exception ignored) {
                    }
                }
                if (parsed != null) {
                    AttendanceHistoryResponse attendanceHistoryResponse = (AttendanceHistoryResponse) parsed;
                    StudentLookupFragment recordsFragment = this.fragment;
                    if (recordsFragment.isAdded()) {
                        FragmentStaffLookupBinding attendanceBinding2 = recordsFragment.binding;
                        if (attendanceBinding2 != null) {
                            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) attendanceBinding2.progressIndicator;
                            progressIndicator.setVisibility(View.GONE);
                            FragmentStaffLookupBinding attendanceBinding22 = recordsFragment.binding;
                            Intrinsics.checkNotNull(attendanceBinding22);
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) attendanceBinding22.swipeRefresh;
                            swipeRefresh.setRefreshing(false);
                            List records = attendanceHistoryResponse.getRecords();
                            // The empty check comes first in this copy, but the outcome matches
                            // onResponse: an empty cached list shows the message without the
                            // offline toast.
                            if (records.isEmpty()) {
                                StudentLookupFragment.showMessage(this.fragment, "No attendance records yet.");
                                return;
                            }
                            FragmentStaffLookupBinding attendanceBinding23 = recordsFragment.binding;
                            Intrinsics.checkNotNull(attendanceBinding23);
                            SwipeRefreshLayout swipeRefresh2 = (SwipeRefreshLayout) attendanceBinding23.swipeRefresh;
                            swipeRefresh2.setVisibility(View.VISIBLE);
                            MultiTypeAdapter attendanceAdapter = recordsFragment.attendanceAdapter;
                            attendanceAdapter.getClass();
                            Intrinsics.checkNotNullParameter(records, "newItems");
                            attendanceAdapter.items = records;
                            attendanceAdapter.notifyDataSetChanged();
                            Context fragmentContext = recordsFragment.requireContext();
                            Toast toast = LookupToastHolder.current;
                            if (toast != null) {
                                toast.cancel();
                            }
                            // Shown only after non-empty cached rows are bound; it replaces any
                            // toast still held in LookupToastHolder.current.
                            LookupToastHolder.current = UiUtils.makeToast(Toast.LENGTH_SHORT, fragmentContext, "Offline - showing last saved attendance.");
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The throwable's message is appended to a fixed prefix; with no message, the
                // result depends on how UiUtils.concat treats null.
                String serverMessage = UiUtils.concat("Could not reach the server: ", throwable.getMessage());
                StudentLookupFragment recordsFragment2 = this.fragment;
                if (recordsFragment2.isAdded()) {
                    FragmentStaffLookupBinding attendanceBinding24 = recordsFragment2.binding;
                    if (attendanceBinding24 != null) {
                        CircularProgressIndicator progressIndicator2 = (CircularProgressIndicator) attendanceBinding24.progressIndicator;
                        progressIndicator2.setVisibility(View.GONE);
                        FragmentStaffLookupBinding attendanceBinding25 = recordsFragment2.binding;
                        Intrinsics.checkNotNull(attendanceBinding25);
                        SwipeRefreshLayout swipeRefresh3 = (SwipeRefreshLayout) attendanceBinding25.swipeRefresh;
                        swipeRefresh3.setRefreshing(false);
                        // The default text is used only if concat returns null; otherwise the
                        // prefixed message is shown after the indicators are reset.
                        StudentLookupFragment.showMessage(this.fragment, serverMessage == null ? "Could not load attendance." : serverMessage);
                        return;
                    }
                    return;
                }
                return;
            // Fee variant of the failure path, reading FeeResponse from the cache and using the
            // fee adapter and fee texts.
            default:
                Gson gson2 = ResponseCache.GSON;
                Context context2 = this.appContext;
                Intrinsics.checkNotNullExpressionValue(context2, "$appContext");
                String savedBaseUrl2 = context2.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
                String schoolBaseUrl2;
                if (savedBaseUrl2 != null) {
                    if (StringsKt.isBlank(savedBaseUrl2)) {
                        savedBaseUrl2 = null;
                    }
                    if (savedBaseUrl2 != null) {
                        schoolBaseUrl2 = StringsKt.trimEnd(StringsKt.trim(savedBaseUrl2).toString(), '/').toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(schoolBaseUrl2, "toLowerCase(...)");
                    } else {
                        schoolBaseUrl2 = null;
                    }
                } else {
                    schoolBaseUrl2 = null;
                }
                String path2 = this.path;
                CacheDatabase cacheDatabase2 = CacheDatabase.lock.getInstance(context2);
                DelegateHolder delegateHolder2 = new DelegateHolder(1, cacheDatabase2);
                String cacheKey2 = ResponseCache.buildCacheKey(schoolBaseUrl2, path2);
                CachedResponseEntity cachedResponse2 = delegateHolder2.getCachedResponse(cacheKey2);
                Object parsed2 = null;
                if (cachedResponse2 != null) {
                    try {
                        parsed2 = new Gson().fromJson(cachedResponse2.json, FeeResponse.class);
                    } catch (Exception ignored2) {
                    }
                }
                // A parsed fee entry is shown only when the fragment is added and has a binding;
                // otherwise the callback returns without any UI change.
                if (parsed2 != null) {
                    FeeResponse feeResponse = (FeeResponse) parsed2;
                    StudentLookupFragment recordsFragment3 = this.fragment;
                    if (recordsFragment3.isAdded()) {
                        FragmentStaffLookupBinding attendanceBinding26 = recordsFragment3.binding;
                        if (attendanceBinding26 != null) {
                            CircularProgressIndicator progressIndicator3 = (CircularProgressIndicator) attendanceBinding26.progressIndicator;
                            progressIndicator3.setVisibility(View.GONE);
                            FragmentStaffLookupBinding attendanceBinding27 = recordsFragment3.binding;
                            Intrinsics.checkNotNull(attendanceBinding27);
                            SwipeRefreshLayout swipeRefresh4 = (SwipeRefreshLayout) attendanceBinding27.swipeRefresh;
                            swipeRefresh4.setRefreshing(false);
                            List history = feeResponse.getHistory();
                            // An empty cached fee history shows the empty message and returns
                            // before the container is made visible or any toast is made.
                            if (history.isEmpty()) {
                                StudentLookupFragment.showMessage(this.fragment, "No fee records yet.");
                                return;
                            }
                            FragmentStaffLookupBinding attendanceBinding28 = recordsFragment3.binding;
                            Intrinsics.checkNotNull(attendanceBinding28);
                            SwipeRefreshLayout swipeRefresh5 = (SwipeRefreshLayout) attendanceBinding28.swipeRefresh;
                            swipeRefresh5.setVisibility(View.VISIBLE);
                            FeeRecordAdapter feeAdapter3 = recordsFragment3.feeAdapter;
                            feeAdapter3.getClass();
                            Intrinsics.checkNotNullParameter(history, "newItems");
                            feeAdapter3.submitFeeRecords(history);
                            Context fragmentContext3 = recordsFragment3.requireContext();
                            Toast toast2 = LookupToastHolder.current;
                            if (toast2 != null) {
                                toast2.cancel();
                            }
                            // Cancelling the held toast first keeps a quick sequence of offline
                            // results from stacking messages.
                            LookupToastHolder.current = UiUtils.makeToast(Toast.LENGTH_SHORT, fragmentContext3, "Offline - showing last saved fee data.");
                            return;
                        }
                        return;
                    }
                    return;
                }
                // No usable cached fee data: the user sees the connection error built from the
                // throwable's message.
                String serverMessage2 = UiUtils.concat("Could not reach the server: ", throwable.getMessage());
                StudentLookupFragment recordsFragment4 = this.fragment;
                if (recordsFragment4.isAdded()) {
                    FragmentStaffLookupBinding attendanceBinding29 = recordsFragment4.binding;
                    if (attendanceBinding29 != null) {
                        CircularProgressIndicator progressIndicator4 = (CircularProgressIndicator) attendanceBinding29.progressIndicator;
                        progressIndicator4.setVisibility(View.GONE);
                        FragmentStaffLookupBinding attendanceBinding210 = recordsFragment4.binding;
                        Intrinsics.checkNotNull(attendanceBinding210);
                        SwipeRefreshLayout swipeRefresh6 = (SwipeRefreshLayout) attendanceBinding210.swipeRefresh;
                        swipeRefresh6.setRefreshing(false);
                        // Same fallback rule as the attendance branch: the fixed fee text is used
                        // only if the concatenated message is null.
                        StudentLookupFragment.showMessage(this.fragment, serverMessage2 == null ? "Could not load fee." : serverMessage2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
