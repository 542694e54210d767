// Stand-in for androidx.work.impl.WorkManagerImpl (invented name workmanager.WorkManagerInstance).
package workmanager;

import android.content.Context;

public class WorkManagerInstance {
    public Database workDatabase;
    public app.sync2.AttendanceItemBinding trackers;
    public TaskExecutor workTaskExecutor;

    /**
     * Always gives null, whereas WorkManagerImpl.getInstance returns the process's WorkManager.
     */
    public static WorkManagerInstance getInstance(Context context) {
        return null;
    }

    // androidx.work.impl.WorkDatabase.
    public static class Database {
        public app.sync2.RecordDao recordDao() {
            return null;
        }
    }

    // androidx.work.impl.utils.taskexecutor.TaskExecutor.
    public static class TaskExecutor {
        public Object taskCoroutineDispatcher;
    }
}
