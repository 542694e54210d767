// Stand-in for kotlin.jvm.functions.Function1 as renamed by R8 (S1.l_2; h = invoke); hands invoke on to h.
package S1;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1 {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
