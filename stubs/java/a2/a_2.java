// Stand-in for kotlinx.coroutines.AbstractCoroutine as renamed by R8 (a2.a_2; k context, E state, u cancellationExceptionMessage, q cancelCoroutine, r cancelInternal, U onCancelled, V onCompleted), for library copies.
package a2;

import java.util.concurrent.CancellationException;

public abstract class a_2 {
    public K1.i k;

    /**
     * Ignores its arguments and leaves k null, whereas AbstractCoroutine derives its context from
     * parentContext.
     */
    public a_2(K1.i parentContext, boolean active) {
    }

    public Object E() {
        return null;
    }

    public String u() {
        return null;
    }

    public boolean q(Throwable cause) {
        return false;
    }

    public void r(CancellationException cause) {
    }

    public void U(Throwable cause, boolean handled) {
    }

    public void V(Object value) {
    }
}
