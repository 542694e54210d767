package app.sync;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Mode 0 runs DataSync.syncAll and any other mode runs DataSync.syncPending. The callback is
 * optional.
 */
public final class BackgroundTask implements Runnable {
    public final int mode;
    public final S1.a_2 callback;
    public final Context appContext;

    public BackgroundTask(int mode, S1.a_2 callback, Context appContext) {
        this.mode = mode;
        this.callback = callback;
        this.appContext = appContext;
    }

    @Override
    public final void run() {
        S1.a_2 callback = this.callback;
        Context appContext = this.appContext;
        switch (mode) {
            case 0:
                {
                    ExecutorService executor = DataSync.executor;
                    try {
                        T1.i.b(appContext);
                        DataSync.syncAll(appContext);
                    } catch (Throwable e) {
                        // The error goes to a.a_2.t and is not rethrown, so the callback below
                        // still fires after a failure.
                        a.a_2.t(e);
                    }
                    if (callback != null) {
                        // The callback is posted to the main looper and is never invoked on this
                        // thread.
                        DataSync.mainHandler.post(new CallbackRunner(callback, 1));
                    }
                    return;
                }
            default:
                {
                    ExecutorService executor = DataSync.executor;
                    try {
                        T1.i.b(appContext);
                        DataSync.syncPending(appContext);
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
