// Stand-in for androidx.collection.SimpleArrayMap as renamed by R8 (r.k_2: e = indexOfKey, i = removeAt, j = valueAt), for library copies.
package r;

public class k_2 {
    public Object getOrDefault(Object key, Object defaultValue) {
        return defaultValue;
    }

    public Object put(Object key, Object value) {
        // Stores nothing, so later lookups return defaults.
        return null;
    }

    public Object remove(Object key) {
        return null;
    }

    public int e(Object key) {
        return -1;
    }

    public Object i(int index) {
        return null;
    }

    public Object j(int index) {
        return null;
    }
}
