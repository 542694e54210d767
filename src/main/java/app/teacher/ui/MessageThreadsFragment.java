/*
 * Shows the list of message threads with pull-to-refresh and fetches them from ApiClient each time
 * the fragment resumes. The adapter lives as long as the fragment, but the binding exists only
 * between onCreateView and onDestroyView, so every method that touches views needs a live view. A
 * refresh gesture reaches loadMessageThreads through MultiCallbackAdapter kind 5, and the response
 * goes to SyncCallback kind 3. showError empties the list and shows a message in its place.
 */
package app.teacher.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.sync2.SyncCallback;
import app.widget.FragmentMessageThreadsBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.model.MessageThreadsResponse;
import com.lorvazo.teacherapp.R;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class MessageThreadsFragment extends Fragment {
    /**
     * Created with the fragment rather than its view, so it survives view recreation; row taps go
     * to ResultHandler kind 1.
     */
    public final ConversationAdapter adapter = new ConversationAdapter(new ResultHandler(1, this));
    public FragmentMessageThreadsBinding binding;

    public static final void showError(MessageThreadsFragment fragment, String message) {
        EmptyList emptyList = EmptyList.INSTANCE;
        ConversationAdapter listAdapter = fragment.adapter;
        // Clearing the list first keeps stale threads from showing next to the error text.
        listAdapter.submit(emptyList);
        FragmentMessageThreadsBinding threadsBinding = fragment.binding;
        // Needs a live view; after onDestroyView this null check throws.
        Intrinsics.checkNotNull(threadsBinding);
        ((TextView) threadsBinding.errorText).setText(message);
        FragmentMessageThreadsBinding cardItemBinding2 = fragment.binding;
        Intrinsics.checkNotNull(cardItemBinding2);
        ((TextView) cardItemBinding2.errorText).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list whenever the user comes back to this
        // screen.
        loadMessageThreads();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentMessageThreadsBinding threadsBinding = this.binding;
        Intrinsics.checkNotNull(threadsBinding);
        ((MaterialButton) threadsBinding.button).setVisibility(View.GONE);
        ((RecyclerView) threadsBinding.recycler).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) threadsBinding.recycler).setAdapter(this.adapter);
        ((SwipeRefreshLayout) threadsBinding.refresh).setOnRefreshListener(new MultiCallbackAdapter(5, this));
    }

    public final void loadMessageThreads() {
        FragmentMessageThreadsBinding threadsBinding = this.binding;
        Intrinsics.checkNotNull(threadsBinding);
        ((SwipeRefreshLayout) threadsBinding.refresh).setRefreshing(true);
        Call<MessageThreadsResponse> call = ApiClient.INSTANCE.get(requireContext()).messageThreads();
        // The callback gets the application context, which is not tied to the activity that hosts
        // this fragment.
        Context applicationContext = requireContext().getApplicationContext();
        call.enqueue(new SyncCallback(applicationContext, 3, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_threads, container, false);
        // id is set before each lookup, so if a required view is missing the exception names the
        // resource that failed.
        int id = 2131296367;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296367);
        if (button != null) {
            id = 2131296699;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131296699);
            if (recycler != null) {
                id = 2131296773;
                SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131296773);
                if (refresh != null) {
                    id = 2131296813;
                    TextView errorText = (TextView) ViewBindings.findChildViewById(view, 2131296813);
                    if (errorText != null) {
                        id = 2131296834;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131296834);
                        if (titleText != null) {
                            FrameLayout root = (FrameLayout) view;
                            binding = new FragmentMessageThreadsBinding(root, button, recycler, refresh, errorText, titleText, 2);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy go; any later use of binding then fails its
        // null check.
        this.binding = null;
    }
}
