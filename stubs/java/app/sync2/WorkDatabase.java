// Stand-in for androidx.work.impl.WorkDatabase as the library copies in this package call it (R8 names: b = assertNotSuspendingTransaction, c = beginTransaction, p = setTransactionSuccessful, k = endTransaction, n = query). Kept out of androidx.work.impl so the real class stays on the class path.
package app.sync2;

import android.database.Cursor;
import android.os.CancellationSignal;

public abstract class WorkDatabase {
    public void b() {
    }

    public void c() {
    }

    public void p() {
    }

    public void k() {
    }

    /**
     * Returns null, whereas Room's query returns a Cursor.
     */
    public Cursor n(j0.k_2 query, CancellationSignal signal) {
        return null;
    }
}
