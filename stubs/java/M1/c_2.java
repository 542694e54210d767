// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl as renamed by R8 (M1.c_2; e = invokeSuspend), for library copies.
package M1;

public abstract class c_2 {

    public c_2(K1.d completion) {
    }

    public abstract Object e(Object result);
}
