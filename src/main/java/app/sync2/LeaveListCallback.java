/*
 * Fills a LeaveListFragment's list from a successful leave-list reply and sends every other
 * outcome to the fragment's showError. The fragment, its nullable binding and its adapter are read
 * when a callback fires, not when the callback is built, so each callback checks them again first.
 */
package app.sync2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.LeaveListResponse;

import app.teacher.databinding.FragmentLeaveListBinding;
import app.teacher.ui.LeaveListFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of leave_list.php for a LeaveListFragment: stops both spinners, then shows the requests
 * or the error. Nothing is touched once the fragment's view is gone.
 */
public final class LeaveListCallback<T> implements Callback<T> {
    public final Context appContext;
    public final int kind;
    public final LeaveListFragment fragment;

    public LeaveListCallback(Context appContext, int kind, LeaveListFragment fragment) {
        this.appContext = appContext;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        LeaveListFragment fragment = this.fragment;
        FragmentLeaveListBinding binding = fragment.binding;
        // Both checks are needed: isAdded catches a detached fragment, and a null binding means
        // there are no views to touch even while the fragment is still added.
        if (!fragment.isAdded() || binding == null) {
            return;
        }
        binding.progressIndicator.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        LeaveListResponse body = (LeaveListResponse) response.body();
        // All four conditions must hold. An HTTP 200 with ok false, or with a null request list,
        // falls through to showError, and the adapter keeps its previous items.
        if (response.isSuccessful() && body != null && body.getOk() && body.getRequests() != null) {
            // The adapter's list is replaced whole and fully redrawn, since no per-item diff is
            // computed.
            fragment.adapter.items = body.getRequests();
            fragment.adapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        // The recycler view's visibility is left as it was on this path.
        fragment.showError(ApiErrors.INSTANCE.messageFrom(response));
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        LeaveListFragment fragment = this.fragment;
        FragmentLeaveListBinding binding = fragment.binding;
        if (!fragment.isAdded() || binding == null) {
            return;
        }
        binding.progressIndicator.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        // There is no response on a transport failure, so a fixed message is shown instead of one
        // from ApiErrors.
        fragment.showError("No connection - could not load. Pull to refresh to try again.");
    }
}
