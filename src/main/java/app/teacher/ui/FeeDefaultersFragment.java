/*
 * Shows the fee defaulters of one class, section and campus, taken from the fragment arguments.
 * onCreateView inflates the binding; onViewCreated sets the title, list and pull-to-refresh
 * listener and starts the first load. loadDefaulters then enqueues the API call with a cache key
 * built from the same three values. The binding is non-null only between onCreateView and
 * onDestroyView, which is why showError checks it before touching views.
 */
package app.teacher.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.database.DeferredFactory;
import app.sync2.ApiCallbackHandler;
import kotlin.LazyKt;
import app.teacher.databinding.FragmentFeeDefaultersBinding;

import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.api.ApiService;
import com.lorvazo.teacherapp.model.FeeDefaultersResponse;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class FeeDefaultersFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; methods other than showError assume it is
     * present and fail their null check otherwise.
     */
    public FragmentFeeDefaultersBinding binding;
    /**
     * Built on the first getValue and kept on the fragment, so the same adapter is reused when the
     * view is recreated.
     */
    public final Lazy adapter = LazyKt.lazy(
            new DeferredFactory(2, this));

    /**
     * Shows the error message, unless the view has already been destroyed.
     */
    public static final void showError(FeeDefaultersFragment fragment, String message) {
        // A null binding means the view is gone, so a late result is ignored.
        FragmentFeeDefaultersBinding binding = fragment.binding;
        if (binding != null) {
            // Error and empty states are exclusive: the empty view is hidden before the error view
            // appears.
            binding.emptyView.setVisibility(View.GONE);
            FragmentFeeDefaultersBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.errorView.setVisibility(View.VISIBLE);
            FragmentFeeDefaultersBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.errorText.setText(message);
        }
    }

    public final String getClassName() {
        // requireArguments throws if the fragment has no arguments; a missing key yields an empty
        // string.
        String value = requireArguments().getString("class");
        return value == null ? "" : value;
    }

    public final String getSection() {
        String value = requireArguments().getString("section");
        return value == null ? "" : value;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentFeeDefaultersBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        String className = getClassName();
        String section = getSection();
        String campus = requireArguments().getString("campus");
        if (campus == null) {
            campus = "";
        }
        // Class 5, section A and campus Main give "Fee Defaulters • 5 - A (Main)".
        String title = "Fee Defaulters • " + className + " - " + section + " ("
                + campus + ')';
        binding.titleText.setText(title);

        FragmentFeeDefaultersBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding2.recyclerView.setLayoutManager(layoutManager);
        FragmentFeeDefaultersBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        DefaulterAdapter adapter = (DefaulterAdapter) this.adapter.getValue();
        binding3.recyclerView.setAdapter(adapter);

        FragmentFeeDefaultersBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        MultiCallbackAdapter listener = new MultiCallbackAdapter(3, this);
        binding4.swipeRefresh.setOnRefreshListener(listener);

        loadDefaulters();
    }

    public final void loadDefaulters() {
        FragmentFeeDefaultersBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // A new load first clears any earlier error.
        binding.errorView.setVisibility(View.GONE);
        FragmentFeeDefaultersBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // During a pull-to-refresh the swipe spinner is already visible, so the separate indicator
        // is shown only for other loads.
        if (!binding2.swipeRefresh.isRefreshing()) {
            FragmentFeeDefaultersBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.loadingIndicator.setVisibility(View.VISIBLE);
        }

        ApiService apiService = ApiClient.INSTANCE.get(requireContext());
        String className = getClassName();
        String section = getSection();
        String campus = requireArguments().getString("campus");
        if (campus == null) {
            campus = "";
        }
        Call<FeeDefaultersResponse> call = apiService.feeDefaulters(className, section, campus);

        Context context = requireContext();
        // Cache key from the same three values: class 5, section A and campus Main give
        // "fee_defaulters:5|A|Main", and a missing campus leaves the key ending in a bar.
        StringBuilder cacheKeyBuilder = new StringBuilder("fee_defaulters:");
        String className2 = getClassName();
        cacheKeyBuilder.append(className2).append('|');
        String section2 = getSection();
        cacheKeyBuilder.append(section2).append('|');
        String campus2 = requireArguments().getString("campus");
        if (campus2 == null) {
            campus2 = "";
        }
        cacheKeyBuilder.append(campus2);
        String cacheKey = cacheKeyBuilder.toString();

        // The handler gets the application context, which outlives this fragment, along with the
        // cache key and the fragment.
        Context appContext = context.getApplicationContext();
        call.enqueue(new ApiCallbackHandler(appContext, cacheKey, this,
                4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentFeeDefaultersBinding binding =
                FragmentFeeDefaultersBinding.inflate(inflater, container);
        this.binding = binding;
        FrameLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views and makes showError skip results that
        // arrive afterwards.
        this.binding = null;
    }
}
