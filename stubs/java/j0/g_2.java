// Stand-in for androidx.room.InvalidationTracker as renamed by R8 (j0.g_2; a_3 database, e pendingRefresh, g cleanupStatement,
// i_2 observerMap, a() ensureInitialization), for the library copy in app.teacher.ui.TaskRunnable.
package j0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class g_2 {
    public Database a_3;
    public AtomicBoolean e = new AtomicBoolean();
    public o0.i g;
    public List i_2 = new ArrayList();

    public boolean a() {
        return false;
    }

    // RoomDatabase: h readWriteLock, h() openHelper, n(query, signal) query.
    public static class Database {
        public ReentrantReadWriteLock h = new ReentrantReadWriteLock();

        public OpenHelper h() {
            return null;
        }

        public Cursor n(Object query, Object cancellationSignal) {
            // Returns null; the library returns a cursor.
            return null;
        }
    }

    // SupportSQLiteOpenHelper: G() writableDatabase.
    public static class OpenHelper {
        public o0.c_2 G() {
            return null;
        }
    }
}
