// Stand-in for a SharedSQLiteStatement of androidx.work.impl.model.WorkTagDao_Impl (R8-merged, kind-numbered), for library copies.
package app.sync2;

public class DatabaseStatement {
    public DatabaseStatement(WorkDatabase database, int kind) {
    }
}
