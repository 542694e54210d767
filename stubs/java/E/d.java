// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Callback (R8 name E.d), for the library case of MultiCallbackAdapter.
package E;

public class d {
}
