// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery as R8 merged it under androidx.emoji2.text.p_2, for library copies.
package androidx.emoji2.text;

public class p_2 {
    public p_2(String query) {
    }
}
