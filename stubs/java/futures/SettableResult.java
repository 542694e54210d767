// Stand-in for androidx.work.impl.utils.futures.SettableFuture (invented name futures.SettableResult).
package futures;

import java.util.concurrent.Executor;

public class SettableResult {
    public Object value;

    public boolean set(Object result) {
        // Stores nothing and returns false; the library completes the future and returns true the
        // first time.
        return false;
    }

    public void addListener(Runnable listener, Executor executor) {
    }
}
