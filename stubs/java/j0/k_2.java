// Stand-in for androidx.room.RoomSQLiteQuery as renamed by R8 (j0.k_2: a = acquire, v = bindNull, w = bindString, b = release), for library copies.
package j0;

public class k_2 {
    public static k_2 a(String query, int argumentCount) {
        // Always a new query, never pooled or bound.
        return new k_2();
    }

    public void v(int index) {
    }

    public void w(String value, int index) {
    }

    public void b() {
    }
}
