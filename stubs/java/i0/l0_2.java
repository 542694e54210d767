// Stand-in for androidx.recyclerview.widget.ViewInfoStore.InfoRecord as renamed by R8 (i0.l0_2: a = flags, b = preInfo, c = postInfo, d = its pool, a() = obtain), for library copies.
package i0;

import O.p_2;

public class l0_2 {
    public static final Pool d = new Pool();
    public int a;
    public p_2 b;
    public p_2 c;

    public static l0_2 a() {
        // Always allocates a new record and never takes one from the pool.
        return new l0_2();
    }

    public static class Pool {
        public boolean c(Object instance) {
            // Keeps nothing and always returns false.
            return false;
        }
    }
}
