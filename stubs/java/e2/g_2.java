// Stand-in for kotlinx.coroutines.flow.internal.FlowCoroutine (internal; R8-renamed e2.g_2), for library copies.
package e2;

public class g_2 {

    public g_2(K1.d continuation, K1.i context) {
    }
}
