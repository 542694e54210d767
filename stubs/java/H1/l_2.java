// Stand-in for kotlin.collections.CollectionsKt (R8 outline class H1.l_2): q0 = collectionSizeOrDefault(iterable, 10).
package H1;

import kotlin.collections.CollectionsKt;

public final class l_2 {

    public static int q0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
