// Stand-in for androidx.collection.ArraySet (R8-renamed r.c): only the capacity constructor the code uses (final in the library, so not extended).
package r;

import java.util.LinkedHashSet;

/**
 * Iterates in insertion order, unlike ArraySet.
 */
public final class c_2 extends LinkedHashSet {
    public c_2(int capacity) {
        super(capacity);
    }
}
