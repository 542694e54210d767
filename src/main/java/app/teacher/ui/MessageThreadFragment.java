/*
 * Shows one message thread in a list that stacks from the bottom, fetching messages through
 * ApiClient and handing each response to a MessagesCallback with a reset flag. onCreateView builds
 * the binding, and onViewCreated reads the thread ID and title from the arguments, wires the list,
 * refresh and compose buttons, and starts a full load. Incremental loads ask only for IDs above
 * the highest one already in the adapter. The poller lives on the main-thread handler between
 * onResume and onPause, and onDestroyView releases the temp file and the binding.
 */
package app.teacher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.model.ChatMessage;

import app.binding.MessageThreadBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One message thread. A poller is posted 20 s after the screen resumes and
 * removed again when it pauses.
 */
public final class MessageThreadFragment extends Fragment {

    public MessageThreadBinding binding;
    public final MessageAdapter messageAdapter = new MessageAdapter();
    public int threadId;
    public boolean isLoading;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posted on the main-looper handler by onResume and removed by onPause and onDestroyView, so a
     * pending run is cancelled whenever the screen leaves the foreground or loses its view.
     */
    public final TaskRunnable poller = new TaskRunnable(0, this);

    public File tempFile;
    public String pendingText;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started; the GetContent result goes to a PhotoPickCallback that holds
     * this fragment.
     */
    public final ActivityResultLauncher<String> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new PhotoPickCallback(this));

    /**
     * @param reset true for the full first load, false to ask only for messages
     *              after the newest one already shown
     */
    public final void loadMessages(boolean reset) {
        // An after value of 0 requests the whole thread; it stays 0 on reset and when the adapter
        // holds no messages.
        int after = 0;
        if (!reset) {
            // Scans every item for the largest ID instead of taking the last one, so the list's
            // order has no effect; for example, IDs 3, 7, 5 give after = 7.
            Iterator iterator = ((ArrayList) messageAdapter.items).iterator();
            Integer newest;
            if (!iterator.hasNext()) {
                newest = null;
            } else {
                newest = ((ChatMessage) iterator.next()).getId();
                while (iterator.hasNext()) {
                    Integer next = ((ChatMessage) iterator.next()).getId();
                    if (newest.compareTo(next) < 0) {
                        newest = next;
                    }
                }
            }
            // newest is null only for an empty list, which leaves after at 0 and so requests
            // everything.
            if (newest != null) {
                after = newest;
            }
        }
        // The request is enqueued and answered asynchronously; MessagesCallback receives the same
        // reset flag that chose the after value.
        ApiClient.INSTANCE.get(requireContext()).messages(threadId, after).enqueue(
                new MessagesCallback(this, reset));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The 20000 ms delay makes the first poll come 20 s after each resume rather than at once.
        handler.postDelayed(poller, 20000L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the pending poller keeps it from firing while the fragment is paused.
        handler.removeCallbacks(poller);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.message_thread, container, false);
        // missingId is set to each view ID just before that view is looked up, so when a lookup
        // returns null the exception below names the first absent view; all eight views must be
        // present.
        int missingId = 2131296362;
        MaterialButton attachButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131296362);
        if (attachButton != null) {
            missingId = 2131296368;
            MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131296368);
            if (sendButton != null) {
                missingId = 2131296536;
                EditText messageInput = (EditText) ViewBindings.findChildViewById(root, 2131296536);
                if (messageInput != null) {
                    missingId = 2131296699;
                    RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(root, 2131296699);
                    if (messageList != null) {
                        missingId = 2131296773;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, 2131296773);
                        if (swipeRefresh != null) {
                            missingId = 2131296790;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131296790);
                            if (firstText != null) {
                                missingId = 2131296797;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131296797);
                                if (secondText != null) {
                                    missingId = 2131296834;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(root, 2131296834);
                                    if (thirdText != null) {
                                        // The layout's root must be a LinearLayout, because the
                                        // binding is built around it and it is returned as the
                                        // fragment's view.
                                        LinearLayout layout = (LinearLayout) root;
                                        binding = new MessageThreadBinding(layout, attachButton, sendButton, messageInput,
                                                messageList, swipeRefresh, firstText, secondText, thirdText);
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the ID is resolved to its resource name for the
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Bundle.getInt returns 0 when the key is absent, and a thread ID of 0 skips the initial
        // load below.
        threadId = args.getInt("thread");
        // A missing title shows as an empty string.
        binding.title.setText(args.getString("title", ""));

        LinearLayoutManager lm = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps the newest messages, and any short thread, at the bottom of
        // the list.
        lm.setStackFromEnd(true);
        ((RecyclerView) binding.messageList).setLayoutManager(lm);
        ((RecyclerView) binding.messageList).setAdapter(messageAdapter);

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new PhotoPickCallback(this));

        ((MaterialButton) binding.attachButton).setOnClickListener(new ComposeClickListener(this, 0));
        ((MaterialButton) binding.sendButton).setOnClickListener(new ComposeClickListener(this, 1));

        // Full load with reset true, so after stays 0 and every message of the thread is
        // requested.
        if (threadId != 0) loadMessages(true);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending poll again before the view-bound state is released.
        handler.removeCallbacks(poller);
        // Deletes the temp file, if one was created, when the view goes away.
        if (tempFile != null) tempFile.delete();
        // Nulling the binding drops references to the destroyed views; any code that reads binding
        // after this point gets null.
        binding = null;
    }
}
