// Stand-in for kotlinx.coroutines.Job (invented name coroutines.CancellableJob): cancel(CancellationException).
package coroutines;

public interface CancellableJob {
    void cancel(java.util.concurrent.CancellationException cause);
}
