// Stand-in for androidx.arch.core.internal.SafeIterableMap's iterator as renamed by R8 (n.b_2), for library copies.
package n;

import java.util.Iterator;

public class b_2 implements Iterator {
    public boolean hasNext() {
        // Always false, so iteration yields nothing.
        return false;
    }

    public Object next() {
        return null;
    }
}
