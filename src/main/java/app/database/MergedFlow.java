/*
 * Holds an array of flows. When collected, it runs an e2.f_2 over all of them together with a
 * DeferredFactory and a FirstMatchCoroutine. It returns the suspension marker when the work
 * suspends, and G1.k_2.a once it completes.
 */
package app.database;

public final class MergedFlow implements d2.f_2 {
    public final d2.f_2[] flows;

    public MergedFlow(d2.f_2[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object a(d2.g_2 flowCollector, K1.d continuation) {
        e2.g_2 scope = new e2.g_2(continuation, continuation.f());
        Object result = y0.A_2.O(scope, scope, new e2.f_2(this.flows, new DeferredFactory(0, this.flows), new FirstMatchCoroutine(3, null), flowCollector, null));
        return result == L1.a_2.COROUTINE_SUSPENDED ? result : G1.k_2.a;
    }
}
