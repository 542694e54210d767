// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as renamed by R8 (o0.c_2; b beginTransactionNonExclusive,
// V setTransactionSuccessful, z endTransaction, Q inTransaction), for library copies.
package o0;

public class c_2 {
    public void b() {
    }

    public void V() {
    }

    public void z() {
    }

    public boolean Q() {
        // Always false, even between b and z.
        return false;
    }
}
