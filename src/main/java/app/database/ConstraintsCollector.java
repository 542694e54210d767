/*
 * Receives each emitted value, casts it to ConstraintsState and passes it, with the work spec
 * fixed at construction, to the listener. Any other value type throws ClassCastException.
 */
package app.database;

import H0.o;

public final class ConstraintsCollector implements d2.g_2 {
    public final ConstraintsListener listener;
    public final o workSpec;

    public ConstraintsCollector(ConstraintsListener listener, o workSpec) {
        this.listener = listener;
        this.workSpec = workSpec;
    }

    @Override
    public final Object a(Object value, K1.d continuation) {
        ConstraintsState state = (ConstraintsState) value;
        this.listener.onConstraintsChanged(this.workSpec, state);
        return G1.k_2.a;
    }
}
