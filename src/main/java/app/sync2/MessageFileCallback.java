/*
 * One callback class serves two requests, chosen by kind. Kind 1 reports an attendance save on its
 * fragment and, when the network call fails, queues the request for later replay. Any other kind
 * passes a directory lookup result, or null on any failure, to a one-argument function. owner and
 * state change type with kind, so each branch casts them before use. Each directory outcome
 * invokes the handler once.
 */
package app.sync2;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.sync.PendingMutationSync;
import app.teacher.ui.AttendanceFragment;
import app.teacher.util.AppUtils;
import app.widget.FragmentAttendanceBinding;

import com.google.gson.Gson;
import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.api.DirectoryResolveResponse;
import com.lorvazo.teacherapp.model.AttendanceSaveResponse;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 1: result of attendance_save.php for an AttendanceFragment (state = the request, queued
 * offline when the network fails); kind 2: result of the directory's resolve.php (owner = the
 * handler given the resolved school or null, state = the login screen).
 */
public final class MessageFileCallback<T> implements Callback<T> {
    public final Object owner;
    public final int kind;
    public final Object state;

    public MessageFileCallback(Object owner, int kind, Object state) {
        this.owner = owner;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // Any kind other than 1 takes the directory path, not only kind 2.
        switch (this.kind) {
            case 1: {
                AttendanceFragment fragment = (AttendanceFragment) this.owner;
                FragmentAttendanceBinding binding = fragment.binding;
                // The save button is re-enabled whenever views remain, and this happens before the
                // attachment check, so it runs even for a fragment that is no longer added.
                if (binding != null) {
                    binding.rightButton.setEnabled(true);
                }
                if (!fragment.isAdded()) {
                    return;
                }
                AttendanceSaveResponse body = (AttendanceSaveResponse) response.body();
                String message;
                // Message order is the success text, then the body's own error, then ApiErrors.
                // Retrofit leaves body null on non-2xx codes, so the body's error is only used for
                // a 2xx reply with ok false.
                if (response.isSuccessful() && body != null && body.getOk()) {
                    message = "Attendance saved.";
                } else if (body != null && body.getError() != null) {
                    message = body.getError();
                } else {
                    message = ApiErrors.INSTANCE.messageFrom(response);
                }
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Function1 handler = (Function1) this.owner;
                DirectoryResolveResponse body = (DirectoryResolveResponse) response.body();
                // A lookup only succeeds with a non-null API base URL; ok true without one is
                // treated as failure.
                if (response.isSuccessful() && body != null && body.getOk() && body.getApiBaseUrl() != null) {
                    handler.invoke(body);
                    return;
                }
                String message = body != null && body.getError() != null ? body.getError() : ApiErrors.INSTANCE.messageFrom(response);
                // state is cast to Context here, so for this kind it must be a Context.
                Toast.makeText((Context) this.state, message, Toast.LENGTH_LONG).show();
                // The handler gets null after the toast on every failed lookup, so it must accept
                // null.
                handler.invoke(null);
                return;
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        switch (this.kind) {
            case 1: {
                AttendanceFragment fragment = (AttendanceFragment) this.owner;
                FragmentAttendanceBinding binding = fragment.binding;
                if (binding != null) {
                    binding.rightButton.setEnabled(true);
                }
                // Offline: the save goes to the outbox, which the sync worker replays.
                Context context = fragment.getContext();
                // Without a Context, nothing is queued and no toast is shown.
                if (context == null) {
                    return;
                }
                // The queue and the scheduled sync use the application context rather than the
                // fragment's.
                Context appContext = context.getApplicationContext();
                // state is turned into JSON with Gson and queued under the attendance type, so its
                // fields must be serialisable by Gson.
                PendingMutationSync.enqueueMutation(appContext, "attendance", new Gson().toJson(this.state));
                AppUtils.scheduleOutboxSync(appContext);
                Toast.makeText(context, "No connection - attendance saved offline and will sync when online.", Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                // A transport failure also ends with the handler receiving null, matching the
                // failed-response path.
                Toast.makeText((Context) this.state, "No connection - could not reach the school directory. Please try again.", Toast.LENGTH_LONG).show();
                ((Function1) this.owner).invoke(null);
                return;
            }
        }
    }
}
