/*
 * Holds one h0_2 in field a, and toString prints it as WaiterEB(...).
 */
package c2;

import a2.h0_2;

public final class v_2 {
    public final h0_2 a;

    public v_2(h0_2 waiter) {
        this.a = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + a + ")";
    }
}
