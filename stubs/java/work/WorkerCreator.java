// Stand-in for androidx.work.WorkerFactory (invented name work.WorkerCreator): createWorker = createWorkerWithDefaultFallback.
package work;

import android.content.Context;

import androidx.work.WorkerParameters;

public class WorkerCreator {

    public static DelegateWorker createWorker(Context context, String className, WorkerParameters workerParameters) {
        return null;
    }
}
