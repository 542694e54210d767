// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (R8 name n0.b_2), for the library case of MultiCallbackAdapter.
package n0;

public interface b_2 {
}
