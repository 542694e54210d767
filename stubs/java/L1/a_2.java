// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons as renamed by R8 (L1.a_2).
package L1;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
