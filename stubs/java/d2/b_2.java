// Stand-in for kotlinx.coroutines.flow.CallbackFlowBuilder (internal; R8-renamed d2.b_2), for library copies.
package d2;

public class b_2 {

    public b_2(Object block, Object context, int capacity, int onBufferOverflow) {
    }
}
