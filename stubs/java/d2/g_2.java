// Stand-in for kotlinx.coroutines.flow.FlowCollector as renamed by R8 (d2.g_2; a = emit); hands emit on to a.
package d2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface g_2 extends FlowCollector {
    Object a(Object value, K1.d continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return a(value, (K1.d) continuation);
    }
}
