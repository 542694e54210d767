// Stand-in for kotlinx.coroutines.flow.DistinctFlowImpl (internal; R8-renamed d2.e_2), for library copies.
package d2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public class e_2 implements Flow {

    public e_2(f_2 upstream) {
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Always returns null without collecting the upstream or calling the collector, whereas
        // the library emits each upstream value that differs from the one before.
        return null;
    }
}
