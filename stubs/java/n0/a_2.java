// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (R8 name n0.a_2; f = create), for the library case of MultiCallbackAdapter.
package n0;

public interface a_2 {
    b_2 f(d1.a_2 configuration);
}
