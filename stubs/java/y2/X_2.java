// Stand-in for retrofit2.Utils as renamed by R8 (y2.X_2: r = throwIfFatal), for library copies.
package y2;

public final class X_2 {
    /**
     * Rethrows nothing, unlike retrofit's throwIfFatal.
     */
    public static void r(Throwable throwable) {
    }
}
