// Stand-in for androidx.sqlite.db.SupportSQLiteStatement as renamed by R8 (o0.i; b = executeUpdateDelete), for library copies.
package o0;

public class i {
    public int b() {
        // Always 0 rows, whatever the statement.
        return 0;
    }
}
