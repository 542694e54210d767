// Stand-in for kotlin.collections.CollectionsKt (R8 outline class H1.j_2); hands every call on to the real CollectionsKt.
package H1;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {

    public static Set B0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static Object s0(List list) {
        return CollectionsKt.first(list);
    }

    public static Object t0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    // joinToString$default: mask bit 1 = separator, 2 = prefix, 4 = postfix, 32 = transform left at their defaults.
    public static String w0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        // Limit and truncated stay at the defaults -1 and "...", and a transform that is not a
        // Function1 is dropped.
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 || !(transform instanceof Function1) ? null : (Function1) transform);
    }

    public static List z0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
