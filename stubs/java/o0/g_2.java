// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (R8-renamed o0.g_2; i_2 context, j name, k callback, l useNoBackupDirectory, m allowDataLossOnRecovery, o writeAheadLoggingEnabled).
package o0;

import android.content.Context;

public class g_2 implements n0.b_2 {
    public Context i_2;
    public String j;
    public Object k;
    public boolean l;
    public boolean m;
    public boolean o;

    public g_2() {
    }

    // FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery) - added by g3 (MultiCallbackAdapter).
    public g_2(Context context, String name, E.d callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.i_2 = context;
        this.j = name;
        this.k = callback;
        this.l = useNoBackupDirectory;
        this.m = allowDataLossOnRecovery;
    }
}
