/*
 * A Runnable that performs one of three sync jobs and then reports back on the main thread. A
 * non-null onFlushed takes precedence over mode: it replays pending mutations and posts the three
 * counts. Otherwise mode picks a DataSync job. Any exception from that job goes to a.a_2.t instead
 * of leaving run, and the callback is posted afterwards whether or not the sync succeeded.
 */
package app.sync;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Mode 0 runs DataSync.syncSchoolData and any other mode runs DataSync.syncBulkStudents. The callback is
 * optional.
 */
public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Function0 callback;
    public final Context appContext;
    public final Function3 onFlushed;

    public BackgroundTask(int mode, Function0 callback, Context appContext) {
        this.mode = mode;
        this.callback = callback;
        this.appContext = appContext;
        // Leaving onFlushed null makes run take the DataSync branch selected by mode.
        this.onFlushed = null;
    }

    /**
     * Replays the offline saves with PendingMutationSync.syncPending, then hands the synced,
     * remaining and failed counts to onFlushed on the main thread. A failed replay counts nothing.
     */
    public BackgroundTask(Context appContext, int mode, Function3 onFlushed) {
        this.mode = mode;
        // mode is only read if onFlushed turns out to be null; in that case run behaves like the
        // other constructor with no callback.
        this.callback = null;
        this.appContext = appContext;
        this.onFlushed = onFlushed;
    }

    @Override
    public final void run() {
        Function0 callback = this.callback;
        Context appContext = this.appContext;
        Function3 onFlushed = this.onFlushed;
        if (onFlushed != null) {
            SyncResult counted;
            try {
                counted = PendingMutationSync.syncPending(appContext);
            } catch (Throwable e) {
                counted = new SyncResult(0, 0, 0);
            }
            // Copied into a single-assignment local so the lambda below can capture it.
            SyncResult result = counted;
            PendingMutationSync.mainHandler.post(() -> onFlushed.invoke(result.synced, result.remaining, result.failed));
            return;
        }
        switch (mode) {
            case 0:
                {
                    ExecutorService executor = DataSync.executor;
                    try {
                        T1.i.b(appContext);
                        DataSync.syncSchoolData(appContext);
                    } catch (Throwable e) {
                        a.a_2.t(e);
                    }
                    if (callback != null) {
                        // CallbackRunner gets mode 1 here and mode 0 in the other branch; both of
                        // its modes invoke the callback the same way.
                        DataSync.mainHandler.post(new CallbackRunner(callback, 1));
                    }
                    return;
                }
            default:
                {
                    ExecutorService executor = DataSync.executor;
                    try {
                        T1.i.b(appContext);
                        DataSync.syncBulkStudents(appContext);
                    } catch (Throwable e) {
                        a.a_2.t(e);
                    }
                    if (callback != null) {
                        DataSync.mainHandler.post(new CallbackRunner(callback, 0));
                    }
                    return;
                }
        }
    }
}
