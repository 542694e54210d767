// Stand-in for androidx.collection.LongSparseArray as renamed by R8 (r.e_2: h = size, i(int) = valueAt, k = values, i = garbage flag, m = DELETED), for library copies.
package r;

public class e_2 {
    public static final Object m = new Object();
    public Object[] k = new Object[0];
    public boolean i;

    public int h() {
        // Always 0, whatever is stored.
        return 0;
    }

    public Object i(int index) {
        return null;
    }
}
