/*
 * A Runnable that BackgroundTask posts to the main handler to invoke a Function0 once. Both mode
 * branches perform the same check and the same invocation, so the mode value does not change
 * behaviour. A null callback fails at the check rather than at the invocation.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Runnable {
    public final int mode;
    public final Function0 callback;

    public CallbackRunner(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    Function0 callback = this.callback;
                    T1.i.e(callback, "$tmp0");
                    callback.invoke();
                    return;
                }
            default:
                {
                    Function0 callback = this.callback;
                    T1.i.e(callback, "$tmp0");
                    callback.invoke();
                    return;
                }
        }
    }
}
