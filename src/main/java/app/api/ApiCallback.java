/*
 * Retrofit callback for a marks save started from MarksFragment. Both paths first turn the save
 * button back on. A response ends in a toast, while a failure queues state as JSON in the outbox
 * and schedules a sync.
 */
package app.api;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.MarksSaveResponse;

import app.databinding.MarksBinding;
import app.sync.PendingMutationSync;
import app.teacher.ui.MarksFragment;
import app.teacher.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 3: result of marks_save.php for a MarksFragment (state = the request). The save button is
 * turned back on; when the network fails the request goes to the outbox as type "marks", which
 * the sync worker replays.
 */
public final class ApiCallback<T> implements Callback<T> {
    public final MarksFragment fragment;
    public final int kind;
    public final Object state;

    public ApiCallback(MarksFragment fragment, int kind, Object state) {
        this.fragment = fragment;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        MarksFragment fragment = this.fragment;
        MarksBinding binding = fragment.binding;
        if (binding != null) {
            binding.saveButton.setEnabled(true);
        }
        // The button is re-enabled before the isAdded check, so a view that still exists is never
        // left disabled; requireContext below would throw on a detached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        MarksSaveResponse body = (MarksSaveResponse) response.body();
        String message;
        // The toast text is picked in order: a successful response with ok true, then the server's
        // error text, then a message built from the raw response.
        if (response.isSuccessful() && body != null && body.getOk()) {
            message = "Marks saved.";
        } else if (body != null && body.getError() != null) {
            message = body.getError();
        } else {
            message = ApiErrors.INSTANCE.messageFrom(response);
        }
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        MarksFragment fragment = this.fragment;
        MarksBinding binding = fragment.binding;
        if (binding != null) {
            binding.saveButton.setEnabled(true);
        }
        // Without a context the request is dropped and not queued. The application context is used
        // for queuing because it is not tied to the fragment.
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        PendingMutationSync.enqueueMutation(appContext, "marks", new Gson().toJson(this.state));
        AppUtils.scheduleOutboxSync(appContext);
        Toast.makeText(context, "No connection - marks saved offline and will sync when online.", Toast.LENGTH_LONG).show();
    }
}
