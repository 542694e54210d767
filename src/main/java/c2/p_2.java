/*
 * Stores the value passed to e in m and sets the top bit of n. It then hands this object to
 * a.a_2.c with two null arguments and returns that call's result.
 */
package c2;

public final class p_2 extends M1.c_2 {
    public S1.a_2 l;
    public Object m;
    public int n;

    @Override
    public final Object e(Object result) {
        this.m = result;
        // mark the continuation as resumed
        n |= 0x80000000;
        return a.a_2.c(null, null, this);
    }

    public p_2(K1.d completion) {
        super(completion);
    }
}
