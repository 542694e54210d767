package app.sync;

/**
 * Both modes only invoke the callback. BackgroundTask posts this runner only when the callback is
 * non-null.
 */
public final class CallbackRunner implements Runnable {
    public final int mode;
    public final S1.a_2 callback;

    public CallbackRunner(S1.a_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    S1.a_2 callback = this.callback;
                    T1.i.e(callback, "$tmp0");
                    callback.invoke();
                    return;
                }
            default:
                {
                    S1.a_2 callback = this.callback;
                    T1.i.e(callback, "$tmp0");
                    callback.invoke();
                    return;
                }
        }
    }
}
