/*
 * Wraps l, which the constructor receives as channel, and forwards the element, iteration and
 * handler calls to it unchanged. It ties l to this object's own completion. V calls l.g(null) on
 * normal completion. U passes a failure cause to l.g. Cancelling through a or r calls l.a before
 * this object's own q.
 */
package c2;

import E1.F_2;

import a2.P_2;
import a2.V_2;

import java.util.concurrent.CancellationException;

public final class q_2 extends a2.a_2 implements r_2, h {
    public final h l;

    public q_2(K1.i parentContext, d channel) {
        super(parentContext, true);
        this.l = channel;
    }

    @Override
    public final void U(Throwable cause, boolean handled) {
        // l.g runs on every call, even when handled is true. a2.v_2.f gets k and the cause only if
        // l.g returned false and handled is false.
        if (!l.g(cause) && !handled) {
            a2.v_2.f(k, cause);
        }
    }

    @Override
    public final void V(Object value) {
        l.g(null);
    }

    @Override
    public final void a(CancellationException cause) {
        Object state = E();
        // nothing to do once completed or already cancelling
        if (!(state instanceof a2.m_2) && (!(state instanceof V_2) || !((V_2) state).d())) {
            // A null cause is replaced by a P_2 built from u() and this object, so r always
            // receives a non-null exception.
            r(cause == null ? new P_2(u(), null, this) : cause);
        }
    }

    @Override
    public final void c(F_2 handler) {
        l.c(handler);
    }

    @Override
    public final Object e() {
        return l.e();
    }

    @Override
    public final boolean g(Throwable cause) {
        return l.g(cause);
    }

    @Override
    public final Object h(Object element) {
        return l.h(element);
    }

    @Override
    public final a_2 iterator() {
        return l.iterator();
    }

    @Override
    public final Object j(H1.v_2 element, e2.c_2 continuation) {
        return l.j(element, continuation);
    }

    @Override
    public final Object l(K1.d continuation) {
        return l.l(continuation);
    }

    @Override
    public final boolean m() {
        return l.m();
    }

    @Override
    public final void r(CancellationException cause) {
        // l receives the cause first, then q(cause) runs on this object.
        l.a(cause);
        q(cause);
    }
}
