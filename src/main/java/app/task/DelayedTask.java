/*
 * Runs one student search for a fragment and shows the matches in that fragment's list. run sends
 * the query through ApiClient and registers this same object as the callback, so the Runnable and
 * Callback halves share fragment, kind and query. A failed call, a non-2xx reply or ok false falls
 * back to filtering the cached student list. show picks the target by kind, and every step
 * re-checks that the fragment is still added.
 */
package app.task;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.cache.CacheDatabase;
import app.cache.CachedResponseEntity;
import app.sync.ResponseCache;
import app.teacher.databinding.ResultSearchBinding;
import app.teacher.ui.StudentLookupFragment;
import app.teacher.ui.ResultSearchFragment;
import app.teacher.util.AppUtils;
import app.widget.DelegateHolder;

import com.google.gson.Gson;
import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.model.StudentSearchResponse;
import com.lorvazo.teacherapp.model.StudentSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A student search posted by SearchTextWatcher (350 ms after the last keystroke) or run at once by
 * a search button. kind 5 fills the student lookup's pick list (StudentLookupFragment), kind 6 the
 * result search's (ResultSearchFragment). The query goes to student_search.php; when that fails,
 * the cached student list ("allStudents", written by DataSync) is searched instead.
 */
public final class DelayedTask implements Runnable, Callback<StudentSearchResponse> {
    public final Object fragment;
    public final int kind;
    public final String query;

    public DelayedTask(Object fragment, int kind, String query) {
        this.fragment = fragment;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public void run() {
        Fragment owner = (Fragment) fragment;
        // A posted search can run after the fragment has gone; it then returns without a network
        // call.
        if (!owner.isAdded()) {
            return;
        }
        ApiClient.get(owner.requireContext()).searchStudents(query).enqueue(this);
    }

    @Override
    public void onResponse(Call<StudentSearchResponse> call, Response<StudentSearchResponse> response) {
        StudentSearchResponse body = response.body();
        // A successful reply is shown even when its list is empty; the cache is searched only on
        // failure.
        if (response.isSuccessful() && body != null && body.getOk()) {
            show(body.getStudents());
        } else {
            show(searchCached());
        }
    }

    @Override
    public void onFailure(Call<StudentSearchResponse> call, Throwable throwable) {
        show(searchCached());
    }

    /** Students of the cached list whose name or admission number contains the query. */
    private List<StudentSummary> searchCached() {
        Fragment owner = (Fragment) fragment;
        if (!owner.isAdded()) {
            return Collections.emptyList();
        }
        Context context = owner.requireContext().getApplicationContext();
        // The key combines the current school base URL with allStudents, so each school's cached
        // list is looked up separately.
        String cacheKey = ResponseCache.buildCacheKey(AppUtils.getSchoolBaseUrl(context), "allStudents");
        CachedResponseEntity cached = new DelegateHolder(1, CacheDatabase.lock.getInstance(context)).getCachedResponse(cacheKey);
        List<StudentSummary> found = new ArrayList<>();
        // No cached row, unreadable JSON or a missing student list all give an empty list, never
        // null.
        if (cached == null) {
            return found;
        }
        StudentSearchResponse all;
        // Gson errors are caught, so a corrupt cache entry shows no matches instead of ending the
        // callback with an exception.
        try {
            all = new Gson().fromJson(cached.json, StudentSearchResponse.class);
        } catch (Exception ignored) {
            return found;
        }
        if (all == null || all.getStudents() == null) {
            return found;
        }
        // The query and both fields are lower-cased with Locale.ROOT, giving a case-insensitive
        // substring match that does not depend on the device locale. Example: query "ab" matches
        // the name "Abel" or the admission number "AB12".
        String needle = query.toLowerCase(Locale.ROOT);
        for (StudentSummary student : all.getStudents()) {
            // A null name or admission number counts as empty text, so the student can still match
            // on the other field.
            String name = student.getName() == null ? "" : student.getName().toLowerCase(Locale.ROOT);
            String admissionNo = student.getAdmissionNo() == null ? "" : student.getAdmissionNo().toLowerCase(Locale.ROOT);
            if (name.contains(needle) || admissionNo.contains(needle)) {
                found.add(student);
            }
        }
        return found;
    }

    private void show(List<StudentSummary> students) {
        // The server may send a null list; it is shown as an empty one.
        if (students == null) {
            students = Collections.emptyList();
        }
        // Kind 5 targets StudentLookupFragment; every other kind is treated as
        // ResultSearchFragment.
        if (kind == 5) {
            StudentLookupFragment lookup = (StudentLookupFragment) fragment;
            if (!lookup.isAdded() || lookup.binding == null) {
                return;
            }
            // The pick list is shown and the message layout hidden, which replaces any earlier
            // message.
            lookup.placeholderAdapter.submitStudentSummaries(students);
            ((View) lookup.binding.placeholderList).setVisibility(View.VISIBLE);
            ((View) lookup.binding.messageLayout).setVisibility(View.GONE);
            return;
        }
        ResultSearchFragment results = (ResultSearchFragment) fragment;
        ResultSearchBinding binding = results.get_binding();
        if (!results.isAdded() || binding == null) {
            return;
        }
        results.getSearchAdapter().submitStudentSummaries(students);
        // Only the list's visibility is set here; nothing else on this screen is hidden.
        binding.searchList.setVisibility(View.VISIBLE);
    }
}
