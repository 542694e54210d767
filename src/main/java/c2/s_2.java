/*
 * Adapts an a2.e_2 to h0_2 by passing each a(segment, index) call straight to it.
 */
package c2;

import a2.h0_2;

public final class s_2 implements h0_2 {
    public final a2.e_2 i;

    public s_2(a2.e_2 continuation) {
        this.i = continuation;
    }

    @Override
    public final void a(f2.u_2 segment, int index) {
        this.i.a(segment, index);
    }
}
