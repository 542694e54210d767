// Stand-in for kotlin.collections.ArraysKt (R8 outline class H1.i); hands every call on to the real ArraysKt.
package H1;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class i {

    public static List P(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static byte[] S(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static List V(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }
}
