// Stand-in for com.google.common.util.concurrent.ListenableFuture (invented name futures.PendingResult).
package futures;

import java.util.concurrent.Executor;

public interface PendingResult {
    void addListener(Runnable listener, Executor executor);
}
