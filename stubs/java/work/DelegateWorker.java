// Stand-in for androidx.work.ListenableWorker (invented name work.DelegateWorker).
package work;

public class DelegateWorker {

    public futures.PendingResult startWork() {
        // Returns null; the library returns a future.
        return null;
    }
}
