// Stand-in for R8-merged kotlinx.coroutines statics (a2.v_2): a CoroutineScope(), b Job(), f handleCoroutineException, i launch, for library copies.
package a2;

/**
 * Returns only null or does nothing, whereas kotlinx builds real scopes and jobs.
 */
public final class v_2 {

    public static t_2 a(Object context) {
        return null;
    }

    public static S_2 b() {
        return null;
    }

    public static void f(Object context, Throwable exception) {
    }

    public static Object i(t_2 scope, Object block) {
        return null;
    }
}
