/*
 * Runs one of six deferred tasks, chosen by kind, on three untyped slots that run() casts to the
 * types that kind expects. Kind 0 copies a Uri to a file and posts the file, or null on failure,
 * through the fragment's handler; kind 1 starts emoji font loading on a given executor and reports
 * failures; kind 2 ends a view transition on a container; kinds 3 and 4 deliver a call's response
 * or failure to a callback; any other kind finishes a work item and notifies listeners.
 */
package app.teacher.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the task in run; what owner, target and value must hold depends on it, and a
     * mismatch fails at the cast.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object value;

    public MultiTaskRunnable(Object owner, Object target, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.value = value;
    }

    // Each kind runs a different deferred task on the fields it was built with.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                MessageThreadFragment messageThreadFragment = (MessageThreadFragment) this.owner;
                Intrinsics.checkNotNullParameter(messageThreadFragment, "this$0");
                Uri uri = (Uri) this.value;
                Intrinsics.checkNotNullParameter(uri, "$uri");
                Object o;
                try {
                    Intrinsics.checkNotNull(context);
                    // Any exception from the copy is wrapped as a failure value instead of being
                    // thrown out of run.
                    o = a.Checks.copyUriToFile(context, uri);
                } catch (Throwable e) {
                    o = a.Checks.createFailure(e);
                }
                // A failure result becomes a null file, so the posted task receives null rather
                // than an exception.
                File file = (File) (o instanceof G1.ResultFailure ? null : o);
                // Posted to the fragment's handler so the follow-up task runs on that handler's
                // thread.
                messageThreadFragment.handler.post(new A0.TaskRunnable(messageThreadFragment, 4, file));
                return;
            case 1:
                H.EmojiFontLoader emojiFontLoader = (H.EmojiFontLoader) this.owner;
                y0.ColorResolver colorResolver = (y0.ColorResolver) this.target;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.value;
                emojiFontLoader.getClass();
                try {
                    androidx.emoji2.text.g_2 config = q2.l_2.g(emojiFontLoader.context);
                    // A null config is turned into an exception so it takes the same failure path
                    // as any other error.
                    if (config != null) {
                        androidx.emoji2.text.r_2 metadataLoader = (androidx.emoji2.text.r_2) ((androidx.emoji2.text.j_2) config.b);
                        // The executor is assigned while holding the loader's d object as a lock.
                        synchronized (metadataLoader.d) {
                            metadataLoader.f = threadPoolExecutor;
                        }
                        ((androidx.emoji2.text.j_2) config.b).a(new androidx.emoji2.text.l_2(colorResolver, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable e) {
                    // On any failure the resolver is told and the executor is shut down.
                    colorResolver.onLoadFailed(e);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 2:
                ViewGroup viewGroup = (ViewGroup) this.owner;
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                androidx.fragment.app.f_2 fragmentEffect = (androidx.fragment.app.f_2) this.value;
                Intrinsics.checkNotNullParameter(fragmentEffect, "this$0");
                viewGroup.endViewTransition((View) this.target);
                fragmentEffect.c.a.c(fragmentEffect);
                return;
            case 3:
                y2.MainThreadCall call = (y2.MainThreadCall) ((H0.MessageFileCallback) this.owner).call;
                // Cancellation is checked when this runs, so a call canceled before delivery
                // reports a "Canceled" IOException instead of its response.
                boolean canceled = call.delegate.isCanceled();
                y2.ApiCallback apiCallback = (y2.ApiCallback) this.target;
                if (canceled) {
                    apiCallback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    apiCallback.onResponse(call, (y2.Response) this.value);
                    return;
                }
            case 4:
                y2.MainThreadCall failedCall = (y2.MainThreadCall) ((H0.MessageFileCallback) this.owner).call;
                ((y2.ApiCallback) this.target).onFailure(failedCall, (Throwable) this.value);
                return;
            default:
                z0.WorkProcessor workProcessor = (z0.WorkProcessor) this.owner;
                Future future = (s1.FutureResult) this.target;
                z0.WorkRunner workRunner = (z0.WorkRunner) this.value;
                workProcessor.getClass();
                boolean reschedule = true;
                try {
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                    // reschedule stays true when the result is unavailable
                }
                // Worker removal, logging and listener notification all happen while holding the
                // processor's lock.
                synchronized (workProcessor.lock) {
                    H0.ExamResultInfo resultInfo = app.teacher.util.AppUtils.toResultInfo(workRunner.workSpec);
                    String workId = resultInfo.id;
                    // The entry is removed only if it still maps to this runner, so a different
                    // runner registered under the same id is left in place.
                    if (workProcessor.findWorker(workId) == workRunner) {
                        workProcessor.removeWorker(workId);
                    }
                    y0.WorkLogger.get().debug(z0.WorkProcessor.TAG, z0.WorkProcessor.class.getSimpleName() + " " + workId + " executed; reschedule = " + reschedule);
                    // Every listener is told the outcome and reschedule flag, whether or not the
                    // runner was removed.
                    for (z0.ExecutionListener listener : (ArrayList<z0.ExecutionListener>) workProcessor.listeners) {
                        listener.onExecuted(resultInfo, reschedule);
                    }
                }
                return;
        }
    }
}
