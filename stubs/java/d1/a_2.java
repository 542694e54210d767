// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (R8 name d1.a_2; d name, e callback), for the library case of MultiCallbackAdapter.
package d1;

public class a_2 {
    public Object d;
    public Object e;
}
