// Stand-in for androidx.work.impl.utils.futures.SettableFuture as renamed by R8 (J0.k_2; k = setException), for library copies.
package J0;

public class k_2 {
    public boolean isDone() {
        return false;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    /**
     * Always false, whereas SettableFuture.setException would complete the future.
     */
    public boolean k(Throwable throwable) {
        return false;
    }

    public boolean j(Object value) {
        return false;
    }
}
