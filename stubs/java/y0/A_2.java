// Stand-in for an R8-merged static outline class (y0.A_2): f = kotlin.ranges.RangesKt.coerceAtMost, O = kotlinx UndispatchedKt.startUndispatchedOrReturn.
package y0;

import kotlin.ranges.RangesKt;

public final class A_2 {

    public static int f(int value, int maximumValue) {
        return RangesKt.coerceAtMost(value, maximumValue);
    }

    // startUndispatchedOrReturn(ScopeCoroutine, receiver, block), reached only from library copies.
    public static Object O(Object coroutine, Object receiver, Object block) {
        return null;
    }
}
