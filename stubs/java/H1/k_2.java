// Stand-in for kotlin.collections.CollectionsKt (R8 outline class H1.k_2): o0 = listOf(vararg).
package H1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {

    public static List o0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
