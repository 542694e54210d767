/*
 * Feeds a list screen from one of four Retrofit responses, picked by kind, with a per-school
 * offline cache as a fallback. A body counts as good only when HTTP succeeded and its ok flag is
 * true; it is then cached and shown. Otherwise, and on network failure, showCached parses the
 * stored JSON for key, and showError runs only when nothing usable is cached. isOk and bodyType
 * map kind to a response class, and any kind other than 3, 5 or 6 is treated as fee defaulters.
 * owner must be the fragment for that kind, because it is cast without a check.
 */
package app.sync2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.cache.CacheDatabase;
import app.cache.CachedResponseEntity;
import app.sync.ResponseCache;
import app.teacher.databinding.FragmentFeeDefaultersBinding;
import app.teacher.ui.AttendanceFragment;
import app.teacher.ui.DefaulterAdapter;
import app.teacher.ui.FeeDefaultersFragment;
import app.teacher.ui.MarksFragment;
import app.databinding.MarksBinding;
import app.teacher.util.AppUtils;
import app.widget.FragmentAttendanceBinding;
import app.widget.DelegateHolder;

import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.AttendanceRosterResponse;
import com.lorvazo.teacherapp.model.FeeDefaultersResponse;
import com.lorvazo.teacherapp.model.MarksRosterResponse;
import com.lorvazo.teacherapp.model.ResultsResponse;
import app.teacher.databinding.ResultSearchBinding;
import app.teacher.ui.ResultSearchFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list screen's load callback: a good answer is cached under key and shown; a refused one
 * (other than 401) or a failed call shows the cached copy with an offline toast, else the error.
 * kind 3: attendance roster of AttendanceFragment; kind 4: fee defaulters of FeeDefaultersFragment;
 * kind 5: marks roster of MarksFragment; kind 6: exam results of ResultSearchFragment (g4).
 */
public final class ApiCallbackHandler<T> implements Callback<T> {
    public final Context appContext;
    public final String key;
    public final Object owner;
    public final int kind;

    public ApiCallbackHandler(Context appContext, String key, Object owner, int kind) {
        this.appContext = appContext;
        this.key = key;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null && isOk(body)) {
            // The cache write comes before show, so a good answer is saved even when the
            // fragment's view is gone and show returns false.
            ResponseCache.cacheResponse(this.appContext, this.key, body);
            show(body);
            return;
        }
        // A 401 skips the cache, so an expired login shows its error instead of saved data; any
        // other refusal, such as a 500, tries the cache first.
        if (response.code() != 401 && showCached()) {
            return;
        }
        showError(ApiErrors.INSTANCE.messageFrom(response));
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // A failed call has no response to read, so the fixed text appears only when no cached
        // copy can be shown.
        if (!showCached()) {
            showError("No connection - could not load. Pull to refresh to try again.");
        }
    }

    private boolean isOk(Object body) {
        // The kind must agree with the body's class; a mismatch throws ClassCastException from the
        // cast.
        switch (this.kind) {
            case 3:
                return ((AttendanceRosterResponse) body).getOk();
            case 5:
                return ((MarksRosterResponse) body).getOk();
            case 6:
                return ((ResultsResponse) body).getOk();
            default:
                return ((FeeDefaultersResponse) body).getOk();
        }
    }

    private Class<?> bodyType() {
        // Gives Gson the class for parsing cached JSON; for each kind it must match the class that
        // isOk casts to.
        switch (this.kind) {
            case 3:
                return AttendanceRosterResponse.class;
            case 5:
                return MarksRosterResponse.class;
            case 6:
                return ResultsResponse.class;
            default:
                return FeeDefaultersResponse.class;
        }
    }

    /** Shows the copy cached under key for the current school, with an offline toast. */
    private boolean showCached() {
        // The lookup key combines the school base URL from AppUtils with key.
        String cacheKey = ResponseCache.buildCacheKey(AppUtils.getSchoolBaseUrl(this.appContext), this.key);
        Object parsed = null;
        try {
            // Any exception from the database or from parsing is swallowed and treated as no
            // cache, so a corrupt entry falls through to the error path.
            CachedResponseEntity cached = new DelegateHolder(1, CacheDatabase.lock.getInstance(this.appContext)).getCachedResponse(cacheKey);
            if (cached != null) {
                parsed = ResponseCache.GSON.fromJson(cached.json, bodyType());
            }
        } catch (Exception ignored) {
        }
        if (parsed == null) {
            return false;
        }
        // The toast appears only when the screen was actually filled, but true is returned either
        // way, so a cached hit on a gone view also keeps showError from running.
        if (show(parsed)) {
            Toast.makeText(this.appContext, "Offline - showing saved data", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /** Fills the owner's screen; false when its view is gone. */
    private boolean show(Object body) {
        // isAdded covers a fragment removed from its activity, and the binding null checks below
        // cover a destroyed view.
        if (!((Fragment) this.owner).isAdded()) {
            return false;
        }
        switch (this.kind) {
            case 3: {
                AttendanceFragment fragment = (AttendanceFragment) this.owner;
                FragmentAttendanceBinding binding = fragment.binding;
                if (binding == null) {
                    return false;
                }
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                List roster = ((AttendanceRosterResponse) body).getRoster();
                fragment.attendanceAdapter.updateItems(roster);
                // An empty roster shows the fragment's message instead of the list. A non-empty
                // one hides the empty layout and shows the recycler, and the marks branch does the
                // same.
                if (roster.isEmpty()) {
                    fragment.showMessage("No students found for this class.");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.rosterRecycler.setVisibility(View.VISIBLE);
                }
                return true;
            }
            case 5: {
                MarksFragment fragment = (MarksFragment) this.owner;
                MarksBinding binding = fragment.binding;
                if (binding == null) {
                    return false;
                }
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                List roster = ((MarksRosterResponse) body).getRoster();
                fragment.rosterAdapter.setItems(roster);
                if (roster.isEmpty()) {
                    fragment.showMessage("No students found for this class.");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.rosterRecycler.setVisibility(View.VISIBLE);
                }
                return true;
            }
            case 6: {
                ResultSearchFragment fragment = (ResultSearchFragment) this.owner;
                // This screen reaches its binding through get_binding(). The results panel stays
                // visible even when empty, with "No results yet." in the prompt.
                ResultSearchBinding binding = fragment.get_binding();
                if (binding == null) {
                    return false;
                }
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                List results = ((ResultsResponse) body).getResults();
                fragment.getStudentsAdapter().updateItems(results);
                binding.resultsPanel.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                if (results.isEmpty()) {
                    binding.promptLayout.setVisibility(View.VISIBLE);
                    binding.promptText.setText("No results yet.");
                } else {
                    binding.promptLayout.setVisibility(View.GONE);
                }
                return true;
            }
            default: {
                FeeDefaultersFragment fragment = (FeeDefaultersFragment) this.owner;
                FragmentFeeDefaultersBinding binding = fragment.binding;
                if (binding == null) {
                    return false;
                }
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                List defaulters = ((FeeDefaultersResponse) body).getDefaulters();
                // The adapter is read through getValue(), its defaulters field is replaced, and
                // notifyDataSetChanged redraws every row.
                DefaulterAdapter adapter = (DefaulterAdapter) fragment.adapter.getValue();
                adapter.defaulters = defaulters;
                adapter.notifyDataSetChanged();
                binding.errorView.setVisibility(View.GONE);
                // emptyView shows only for zero defaulters; errorView is hidden in both cases.
                binding.emptyView.setVisibility(defaulters.isEmpty() ? View.VISIBLE : View.GONE);
                return true;
            }
        }
    }

    private void showError(String message) {
        if (!((Fragment) this.owner).isAdded()) {
            return;
        }
        // Each branch stops the loading indicator and refresh spinner before the message appears,
        // so the screen doesn't stay in a loading state.
        switch (this.kind) {
            case 3: {
                AttendanceFragment fragment = (AttendanceFragment) this.owner;
                FragmentAttendanceBinding binding = fragment.binding;
                if (binding == null) {
                    return;
                }
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                fragment.showMessage(message);
                return;
            }
            case 5: {
                MarksFragment fragment = (MarksFragment) this.owner;
                MarksBinding binding = fragment.binding;
                if (binding == null) {
                    return;
                }
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                fragment.showMessage(message);
                return;
            }
            case 6: {
                ResultSearchFragment fragment = (ResultSearchFragment) this.owner;
                ResultSearchBinding binding = fragment.get_binding();
                if (binding == null) {
                    return;
                }
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.promptLayout.setVisibility(View.VISIBLE);
                // The results branch is the only one that gives a null message fixed text of its
                // own.
                binding.promptText.setText(message == null ? "Could not load results." : message);
                return;
            }
            default: {
                FeeDefaultersFragment fragment = (FeeDefaultersFragment) this.owner;
                FragmentFeeDefaultersBinding binding = fragment.binding;
                if (binding == null) {
                    return;
                }
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                // The fee screen shows the message through the fragment's static showError instead
                // of showMessage.
                FeeDefaultersFragment.showError(fragment, message);
                return;
            }
        }
    }
}
