// Stand-in for androidx.work.CoroutineWorker as R8 left it (n = future, m = job), for TaskRunnable's library default case.
package standin.androidx.work;

public class CoroutineWorker {
    public futures.SettableResult n;
    public coroutines.CancellableJob m;
}
